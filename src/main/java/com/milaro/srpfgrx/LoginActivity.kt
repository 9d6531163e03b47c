package com.milaro.srpfgrx

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.LoginRequest
import com.milaro.srpfgrx.services.response.LoginResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Signs the employee in and stores the ids the record screens ask with; an employee who is already
 * signed in goes straight to MainActivity.
 */
class LoginActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check runs before setContentView, so a signed-in start never inflates the sign-in
        // layout.
        if (SharedPreferenceUtil(this).getBoolean(Constant.IS_LOGGED_IN, false)) {
            openMain()
            return
        }
        setContentView(R.layout.activity_login)
        findViewById<Button>(R.id.btnSignIn).setOnClickListener { login() }
    }

    private fun login() {
        val userId = findViewById<EditText>(R.id.etUserId).text.toString()
        val password = findViewById<EditText>(R.id.etPassword).text.toString()
        // LoginRequest takes the password first and the user id second.
        val request = LoginRequest(password, userId, Constant.HEADER_VALUE)
        ApiUtils.apiService.login(request).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
                if (response.isSuccessful) {
                    // The status is compared as text, and only the first entry of the login list
                    // is stored.
                    if (response.body()!!.status.toString() == "200") {
                        val login = response.body()!!.login!![0]
                        val preferences = SharedPreferenceUtil(this@LoginActivity)
                        // These three keys are what MainActivity and the record screens read.
                        // Sign-out clears them.
                        preferences.setBoolean(Constant.IS_LOGGED_IN, true)
                        preferences.setString(Constant.SEVARTH_ID, login.sevarth_id.toString())
                        preferences.setString(Constant.EMP_ID, login.emp_id.toString())
                        openMain()
                    } else {
                        Toast.makeText(this@LoginActivity, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                Toast.makeText(this@LoginActivity, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun openMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing removes this screen, so Back from MainActivity does not return to sign-in.
        finish()
    }
}
