/*
 * Holds a status code, a message and a promotion list in which both the list and each element may
 * be null.
 */
package com.milaro.srpfgrx.services.response

data class PromotionDetailsResponse(
    val msg: String?,
    val pramotion_details: List<PramotionDetail?>?,
    val status: Int?
) {
    /**
     * All fields are nullable strings, and dates stay unparsed text here.
     */
    data class PramotionDetail(
        val added_by: String?,
        val added_date: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val from_date: String?,
        val id: String?,
        val joining_date: String?,
        val to_date: String?
    )
}
