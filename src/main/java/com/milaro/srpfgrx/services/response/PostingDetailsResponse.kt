/*
 * Holds a status code, a message and an optional list of posting records; every property in both
 * classes is nullable, so callers must null-check each value before use.
 */
package com.milaro.srpfgrx.services.response

data class PostingDetailsResponse(
    val msg: String?,
    val posting_details: ArrayList<PostingDetail>?,
    val status: Int?
) {
    data class PostingDetail(
        val added_by: String?,
        val added_date: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val district: String?,
        val emp_id: String?,
        val from_date: String?,
        val id: String?,
        val posting_at: String?,
        val to_date: String?,
        val type: String?
    )
}
