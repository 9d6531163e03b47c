/*
 * Body for both getNotification and updateNotification, pairing a type with emp_id.
 */
package com.milaro.srpfgrx.services.request

data class NotificationRequest (
         val type: String?,
         val emp_id: String?
)
