/*
 * Defines fixed string constants that are reachable through the companion object without creating
 * an instance.
 */
package com.milaro.srpfgrx.utils

class Constant {
    companion object{
        const val HEADER_VALUE = "milaro"
        const val IS_LOGGED_IN = "is_logged_in"
        const val SEVARTH_ID = "sevarth_id"
        const val EMP_ID = "emp_id"


    }
}
