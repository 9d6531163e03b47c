/*
 * Models a reply carrying a list of departmental enquiry records with a message and a numeric
 * status. The list itself may be null, which is distinct from an empty list.
 */
package com.milaro.srpfgrx.services.response

data class DeptEnquiryDetailsResponse(
    val departmental_enquiry_details: List<DepartmentalEnquiryDetail>?,
    val msg: String?,
    val status: Int?
){
    /**
     * One enquiry record. Every property is nullable and several are typed Any?, so callers must
     * null-check and type-check them before use. Dates are kept as raw strings.
     */
    data class DepartmentalEnquiryDetail(
        val added_by: String?,
        val added_date: Any?,
        val comments: String?,
        val deleted: Any?,
        val designation_id: String?,
        val designation_name: Any?,
        val emp_id: String?,
        val enquiry_for: String?,
        val enquiry_type: String?,
        val from_date: String?,
        val gazette_date: String?,
        val gazette_no: String?,
        val id: Any?,
        val order_by: String?,
        val punishment_name: Any?,
        val punishment_type: Any?,
        val to_date: String?
    )
}
