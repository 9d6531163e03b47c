/*
 * Carries a complaint reply: nullable issue text, message and numeric status.
 */
package com.milaro.srpfgrx.services.response

data class ComplaintResponse(
    val issue: String?,
    val msg: String?,
    val status: Int?
)
