/*
 * Models a training-details reply: a message, a status code and a list of training records, each
 * carrying emp_id and designation fields.
 */
package com.milaro.srpfgrx.services.response

data class TrainingDetailsResponse(
    val msg: String?,
    val status: Int?,
    val training_details: List<TrainingDetail?>?
) {
    /**
     * Every property is a nullable String, including dates and ids, so callers must null-check and
     * parse each one themselves.
     */
    data class TrainingDetail(
        val added_by: String?,
        val added_date: String?,
        val deleted: String?,
        val designation_id: String?,
        val designation_name: String?,
        val emp_id: String?,
        val id: String?,
        val training_date: String?,
        val training_name: String?,
        val training_result: String?,
        val training_type: String?
    )
}
