/*
 * Models a service-reinstatement reply as a status, a message and a nullable list of
 * ServiceReinstateDetail entries that may themselves be null.
 */
package com.milaro.srpfgrx.services.response

data class ServiceReinstateDetailsResponse(
    val msg: String?,
    val service_reinstate_details: List<ServiceReinstateDetail?>?,
    val status: Int?
) {
    /**
     * Every field, dates and ids included, is a nullable String, so any conversion is left to
     * callers.
     */
    data class ServiceReinstateDetail(
        val added_by: String?,
        val added_date: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val gazette_date: String?,
        val id: String?,
        val new_buckle_no: String?,
        val order_by: String?,
        val reinstate_date: String?
    )
}
