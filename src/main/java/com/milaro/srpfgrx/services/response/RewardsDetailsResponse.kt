/*
 * Models a reward-details reply as a status, a message and a nullable list of RewardDetail
 * entries, where each entry may itself be null.
 */
package com.milaro.srpfgrx.services.response

data class RewardsDetailsResponse(
    val msg: String?,
    val reward_details: List<RewardDetail?>?,
    val status: Int?
) {
    /**
     * Four fields are typed Any?, so readers must check their runtime type before using them.
     */
    data class RewardDetail(
        val added_by: String?,
        val added_date: Any?,
        val cnote_or_appreciation_letter: String?,
        val deleted: Any?,
        val designation_id: String?,
        val designation_name: Any?,
        val emp_id: String?,
        val gazette_date: String?,
        val gazette_no: String?,
        val gst: String?,
        val id: Any?,
        val reward_amount: String?,
        val reward_name: String?,
        val reward_type: String?
    )
}
