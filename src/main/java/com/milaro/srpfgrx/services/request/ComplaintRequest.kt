/*
 * Body for submitIssue: auth key, date, issue text and sevarth_id, all nullable.
 */
package com.milaro.srpfgrx.services.request

data class ComplaintRequest (
         val auth_key: String?,
         val date: String?,
         val issue: String?,
         val sevarth_id: String?
)
