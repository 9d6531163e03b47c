/*
 * Shared body of auth_key and emp_id for the employee record lookup endpoints.
 */
package com.milaro.srpfgrx.services.request

data class Request (
         val auth_key: String?,
         val emp_id: String?
)
