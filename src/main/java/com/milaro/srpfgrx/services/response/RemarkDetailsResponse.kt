/*
 * Models a response made of a numeric status, a message and a list of yearly remark records for
 * employees.
 */
package com.milaro.srpfgrx.services.response

/**
 * Both the list and each entry in it may be null, so callers check both before reading a remark.
 */
data class RemarkDetailsResponse(
    val msg: String?,
    val remark_details: List<RemarkDetail?>?,
    val status: Int?
) {
    /**
     * The year is kept as a nullable String, not a number.
     */
    data class RemarkDetail(
        val acr_remark_id: String?,
        val acr_remarks: String?,
        val added_by: String?,
        val added_date: String?,
        val comments: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val id: String?,
        val year: String?
    )
}
