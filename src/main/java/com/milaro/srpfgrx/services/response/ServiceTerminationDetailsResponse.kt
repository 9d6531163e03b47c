/*
 * Holds a reply with a message, a status code and a list of service termination entries, each a
 * nested ServiceTerminationDetail.
 */
package com.milaro.srpfgrx.services.response

data class ServiceTerminationDetailsResponse(
    val msg: String?,
    val service_termination_details: List<ServiceTerminationDetail?>?,
    val status: Int?
) {
    /**
     * Every field may be null, and termination_for is typed Any?, so callers must check its type
     * before use.
     */
    data class ServiceTerminationDetail(
        val added_by: String?,
        val added_date: String?,
        val date: String?,
        val deleted: String?,
        val doj: String?,
        val emp_id: String?,
        val id: String?,
        val termination_for: Any?,
        val termination_type: String?
    )
}
