/*
 * Models a notification reply whose three fields, unlike the other replies here, are all non-null.
 */
package com.milaro.srpfgrx.services.response

data class NotificationResponse(
    val msg: String,
    val notification: Int,
    val status: Int
)
