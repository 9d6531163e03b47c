/*
 * Shows the profile of the employee whose id is stored in preferences, by posting a login request
 * built from those preferences and copying the first returned record into the form fields.
 * onCreateView inflates the layout and starts getData. Its asynchronous callback calls setData
 * only after checking that the fragment still has a view, so every field write happens on a live
 * view. Failures show up only as a toast with the exception message.
 */
package com.milaro.srpfgrx.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.LoginRequest
import com.milaro.srpfgrx.services.response.LoginResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageEMPFragment : Fragment() {

    private val TAG = ManageEMPFragment::class.java

    companion object {
        /**
         * Takes no arguments, so the fragment carries no Bundle state and reads everything it
         * needs from preferences.
         */
        fun newInstance(): ManageEMPFragment {
            return ManageEMPFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_manage_emp, container, false)
        // The request starts before the view is returned, so setData can only run once the
        // response arrives, by which time the view exists unless the screen was left.
        getData()
        return view
    }

    fun getData() {
        // Both ids are read from the same preference key with the same default, so the request
        // always carries two equal values.
        val sevarthId = SharedPreferenceUtil(activity!!).getString(Constant.SEVARTH_ID, "sevarth")
        val loginSevarthId = SharedPreferenceUtil(activity!!).getString(Constant.SEVARTH_ID, "sevarth")
        val request = LoginRequest(sevarthId, loginSevarthId, Constant.HEADER_VALUE)
        ApiUtils.apiService.login(request).enqueue(object : Callback<LoginResponse> {
            override fun onResponse(
                call: Call<LoginResponse>,
                response: Response<LoginResponse>
            ) {
                // getView() is null once the fragment's view is destroyed; returning here keeps
                // the callback from touching views or the activity after the user leaves the
                // screen.
                if (view == null) return
                if (response.isSuccessful) {
                    // Compares the text form of status with "200", so any other status is dropped
                    // without feedback, as is an unsuccessful HTTP response.
                    if (response.body()!!.status.toString() == "200") {
                        setData(response.body()!!.login)
                    }
                }
            }

            override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
                if (view == null) return
                Toast.makeText(activity, t.message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun setData(body: List<LoginResponse.Login>?) {
        // Only the first login record is displayed; if the list is null, body stays null and each
        // setText below receives null, which leaves that field empty.
        var body = body?.get(0)
        // editText is null when the TextInputLayout holds no EditText, and in that case the ?.
        // skips the write.
        requireView().findViewById<TextInputLayout>(R.id.tvName).editText?.setText(body?.fname)
        requireView().findViewById<TextInputLayout>(R.id.tvMiddle).editText?.setText(body?.mname)
        requireView().findViewById<TextInputLayout>(R.id.tvLast).editText?.setText(body?.lname)
        requireView().findViewById<TextInputLayout>(R.id.tvGender).editText?.setText(body?.gender)
        requireView().findViewById<TextInputLayout>(R.id.tvMobile).editText?.setText(body?.mobile_no)
        requireView().findViewById<TextInputLayout>(R.id.tvGmail).editText?.setText(body?.email_id)
        requireView().findViewById<TextInputLayout>(R.id.tvBuckleNo).editText?.setText(body?.buckle_no)
        requireView().findViewById<TextInputLayout>(R.id.tvAddharNo).editText?.setText(body?.adhar_no)
        requireView().findViewById<TextInputLayout>(R.id.tvPanNo).editText?.setText(body?.pan_no)
        requireView().findViewById<TextInputLayout>(R.id.tvDOB).editText?.setText(body?.dob)
        requireView().findViewById<TextInputLayout>(R.id.tvJOD).editText?.setText(body?.joining_date)
        requireView().findViewById<TextInputLayout>(R.id.tvSevarthId).editText?.setText(body?.sevarth_id)
        requireView().findViewById<TextInputLayout>(R.id.tvReqId).editText?.setText(body?.recruitment_type_id)
        requireView().findViewById<TextInputLayout>(R.id.tvAddress).editText?.setText(body?.address)
    }

}
