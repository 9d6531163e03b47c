/*
 * Models a reply listing an employee's nominees with a message and status. Every field is
 * nullable, and nominee name and relation are untyped Any?.
 */
package com.milaro.srpfgrx.services.response

data class EmpNomineeDetailsResponse(
    val emp_nominee_details: List<EmpNomineeDetail>?,
    val msg: String?,
    val status: Int?
) {
    data class EmpNomineeDetail(
        val added_date: String?,
        val deleted: String?,
        val emp_id: String?,
        val id: String?,
        val nominee_name: Any?,
        val nominee_relation: Any?
    )
}
