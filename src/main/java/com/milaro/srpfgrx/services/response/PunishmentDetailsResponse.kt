/*
 * Models a response made of a numeric status, a message and a list of punishment records tied to
 * employees and designations.
 */
package com.milaro.srpfgrx.services.response

data class PunishmentDetailsResponse(
    val msg: String?,
    val punishment_details: List<PunishmentDetail>?,
    val status: Int?
){
    /**
     * Every field, dates included, is a nullable String, so callers null-check and parse values
     * themselves.
     */
    data class PunishmentDetail(
        val added_by: String?,
        val added_date: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val gazette_date: String?,
        val gazette_no: String?,
        val id: String?,
        val punishment_name: String?,
        val punishment_type: String?
    )

}
