/*
 * Holds an awards reply: a numeric status, a message and an optional list of nested award records.
 */
package com.milaro.srpfgrx.services.response

data class AwardsDetailsResponse(
    val award_details: List<AwardDetail>?,
    val msg: String?,
    val status: Int?
) {
    /**
     * One award entry; even ids and dates are nullable strings, so callers must null-check and
     * parse them.
     */
    data class AwardDetail(
        val added_by: String?,
        val added_date: String?,
        val award_date: String?,
        val award_type_name: String?,
        val award_type_id: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val id: String?,
        val order_date: String?,
        val order_no: String?
    )
}
