/*
 * Wraps one private SharedPreferences file for storing and reading strings, ints and booleans. The
 * file is opened in init, and each write gets a fresh editor and commits synchronously.
 */
package com.milaro.srpfgrx.utils

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceUtil(val context: Context) {
    private val PREF_NAME = "Police"
    val sharedPreferenceUtil: SharedPreferences
    /**
     * Each read of this property returns a new Editor, so every setter commits only its own
     * change.
     */
    val editor: SharedPreferences.Editor
        get() = sharedPreferenceUtil.edit()

    fun setString(KEY: String, value: String) {
        editor.putString(KEY, value).commit()
    }

    fun setInteger(KEY: String, value: Int) {
        editor.putInt(KEY, value).commit()

    }

    fun setBoolean(KEY: String, value: Boolean) {
        editor.putBoolean(KEY, value).commit()
    }

    fun getBoolean(KEY: String, defaultValue: Boolean): Boolean {
        return sharedPreferenceUtil.getBoolean(KEY, defaultValue)
    }

    fun getInteger(KEY: String, defaultValue: Int): Int {
        return sharedPreferenceUtil.getInt(KEY, defaultValue)
    }

    fun getString(KEY: String, defaultValue: String): String? {
        return sharedPreferenceUtil.getString(KEY, defaultValue)
    }

    fun clearAllPreferences() {
        // Wipes every key in the "Police" file.
        editor.clear().commit()
    }

    fun removePreference(KEY: String) {
        editor.remove(KEY).commit()
    }

    /**
     * Init runs after the property initializers above it, so PREF_NAME is already set here.
     */
    init {
        sharedPreferenceUtil =
            context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
    }
}
