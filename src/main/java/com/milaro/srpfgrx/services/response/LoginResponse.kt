/*
 * Holds the reply to a login request as plain immutable values: a status number, a message and a
 * list of Login records, each carrying one person's profile, service, verification and account
 * fields. The classes have no logic of their own. As data classes they get equality, hashing, copy
 * and componentN from their constructor properties, so two replies holding the same values compare
 * equal.
 */
package com.milaro.srpfgrx.services.response

/**
 * Every property is nullable, so an instance can exist with any part absent. login may be null,
 * empty or hold several records, so callers must check it before taking an element.
 */
data class LoginResponse(
    val status: Number?,
    val msg: String?,
    val login:List<Login>?
    )
{
    /**
     * Declared without inner, so a Login holds no reference to an enclosing LoginResponse and can
     * be built on its own. Most fields are String? even where the value reads as a date, number or
     * flag, so any parsing falls to the caller. nominee_name, nominee_relation and emp_id are Any?
     * and accept a value of any type, which must be checked before use.
     */
    data class Login(
        val id: String?,
        val buckle_no: String?,
        val no_type: String?,
        val gpf_nps_no: String?,
        val sevarth_id: String?,
        val gender: String?,
        val fname: String?,
        val mname: String?,
        val lname: String?,
        val designation_id: String?,
        val parallel_reservtion_id: String?,
        val blood_group_id: String?,
        val native_place: String?,
        val dob: String?,
        val adhar_no: String?,
        val pan_no: String?,
        val joining_date: String?,
        val retirement_date: String?,
        val fiftyfive_yrs_service: String?,
        val thirty_yrs_service: String?,
        val cader_id: String?,
        val recruitment_type_id: String?,
        val batch_year: String?,
        val religion_id: String?,
        val birth_category_id: String?,
        val birth_caste: String?,
        val recruitment_category_id: String?,
        val driving_licen_type: String?,
        val computer_courses: String?,
        val computer_courses_id: String?,
        val height: String?,
        val chest: String?,
        val castevalidity: String?,
        val castevalidity_issued_by: String?,
        val castevalidity_validity_no: String?,
        val castevalidity_validity_date: String?,
        val characterverification: String?,
        val characterverification_issued_by: String?,
        val characterverification_validity_no: String?,
        val characterverification_validity_date: String?,
        val medicalverification: String?,
        val medicalverification_issued_by: String?,
        val medicalverification_validity_no: String?,
        val medicalverification_validity_date: String?,
        val inter_district: String?,
        val location_from: String?,
        val inter_district_joining_date: String?,
        val inter_district_reported_designation: String?,
        val nominee_name: Any?,
        val nominee_relation: Any?,
        val qualification_id: String?,
        val wtsapp_mobile_no: String?,
        val email_id: String?,
        val mobile_no: String?,
        val address: String?,
        val added_date: String?,
        val added_by: String?,
        val deleted: String?,
        val designation_name: String?,
        val parallel_reservtion_type: String?,
        val blood_group: String?,
        val cader_name: String?,
        val recruitment_type: String?,
        val religion_name: String?,
        val course_type: String?,
        val category_name: String?,
        val user_id: String?,
        val emp_id: Any?,
        val name: String?,
        val email: String?,
        val password: String?,
        val role: String?,
        val otp: String?,
        val modified_at: String?
    )


}
