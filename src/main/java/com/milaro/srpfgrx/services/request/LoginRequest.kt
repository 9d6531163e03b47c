/*
 * Credentials body for the login POST; every field may be null.
 */
package com.milaro.srpfgrx.services.request

data class LoginRequest (
         val password: String?,
         val user_id: String?,
         val auth_key:String?
)
