/*
 * Holds a reply with a message, a status code and a list of suspension records, each a nested
 * SuspensionDetail.
 */
package com.milaro.srpfgrx.services.response

data class SuspensionDetailsResponse(
    val msg: String?,
    val status: Int?,
    val suspension_details: List<SuspensionDetail?>?
) {
    /**
     * Every field, dates included, is a nullable String, so callers must parse dates themselves
     * and null-check each value and each list entry.
     */
    data class SuspensionDetail(
        val added_by: String?,
        val added_date: String?,
        val comments: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val from_date: String?,
        val gazette_date: String?,
        val gazette_no: String?,
        val id: String?,
        val order_by: String?,
        val punishment_name: String?,
        val punishment_type: String?,
        val to_date: String?
    )
}
