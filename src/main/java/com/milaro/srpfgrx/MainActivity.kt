package com.milaro.srpfgrx

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.milaro.srpfgrx.fragments.AwardsDetailsFragment
import com.milaro.srpfgrx.fragments.DeptEnquiryDetailsFragment
import com.milaro.srpfgrx.fragments.ManageEMPFragment
import com.milaro.srpfgrx.fragments.ManagePostingFragment
import com.milaro.srpfgrx.fragments.ManagePromotionFragment
import com.milaro.srpfgrx.fragments.ManageTrainingFragment
import com.milaro.srpfgrx.fragments.NotificationFragment
import com.milaro.srpfgrx.fragments.PunishmentDetailsFragment
import com.milaro.srpfgrx.fragments.RemarkDetailsFragment
import com.milaro.srpfgrx.fragments.RewardsDetailsFragment
import com.milaro.srpfgrx.fragments.ServiceReinstateDetailsFragment
import com.milaro.srpfgrx.fragments.ServiceTerminationDetailsFragment
import com.milaro.srpfgrx.fragments.SuspensionDetailsFragment
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.NotificationRequest
import com.milaro.srpfgrx.services.response.NotificationResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hosts the record screens in one container; the options menu switches between them. The
 * profile is shown first. At its start it asks the server for an unread notice of each record
 * screen, for the notification screen to show.
 */
class MainActivity : AppCompatActivity(), NotificationFragment.OnFragmentInteractionListener {

    companion object {
        /**
         * Replaced by a new empty list on every onCreate. The callbacks add to it in the order
         * replies arrive, not in the order of NOTIFICATION_TYPES.
         */
        var notificationList: ArrayList<String>? = null

        /** The short name of each record screen, as the notification calls name it. */
        private val NOTIFICATION_TYPES = arrayOf(
            "posting", "promotion", "training", "award", "reward", "punishment", "remark", "enquiry",
            "suspension", "termination", "reinstate"
        )
    }

    /**
     * Read once in onCreate. It is an empty string when nothing is stored, and that empty string
     * is still sent.
     */
    private var empId: String? = null
    /** The types whose notices are in notificationList, to be marked read once they are seen. */
    private val unreadTypes = ArrayList<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        notificationList = ArrayList()
        empId = SharedPreferenceUtil(this).getString(Constant.EMP_ID, "")
        // Only on a fresh start. After recreation the fragment manager restores the shown screen,
        // and adding the profile again would replace it.
        if (savedInstanceState == null) {
            show(ManageEMPFragment.newInstance())
        }
        // Runs on every onCreate, recreation included, so all eleven requests are sent again each
        // time.
        getNotifications()
    }

    private fun getNotifications() {
        // One request per type, eleven in all, all in flight together.
        for (type in NOTIFICATION_TYPES) {
            ApiUtils.apiService.notification(NotificationRequest(type, empId))
                .enqueue(object : Callback<NotificationResponse> {
                    override fun onResponse(
                        call: Call<NotificationResponse>,
                        response: Response<NotificationResponse>
                    ) {
                        // A notice counts only when the body's notification count is above zero.
                        // Failures and other replies add nothing and show no message.
                        if (response.isSuccessful && response.body()!!.notification > 0) {
                            notificationList!!.add(response.body()!!.msg)
                            unreadTypes.add(type)
                        }
                    }

                    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                    }
                })
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_main, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menu_profile -> show(ManageEMPFragment.newInstance())
            R.id.menu_postings -> show(ManagePostingFragment.newInstance())
            R.id.menu_promotions -> show(ManagePromotionFragment.newInstance())
            R.id.menu_training -> show(ManageTrainingFragment.newInstance())
            R.id.menu_suspension -> show(SuspensionDetailsFragment.newInstance())
            R.id.menu_termination -> show(ServiceTerminationDetailsFragment.newInstance())
            R.id.menu_reinstatement -> show(ServiceReinstateDetailsFragment.newInstance())
            R.id.menu_awards -> show(AwardsDetailsFragment.newInstance())
            R.id.menu_rewards -> show(RewardsDetailsFragment.newInstance())
            R.id.menu_punishments -> show(PunishmentDetailsFragment.newInstance())
            R.id.menu_remarks -> show(RemarkDetailsFragment.newInstance())
            R.id.menu_enquiries -> show(DeptEnquiryDetailsFragment.newInstance())
            R.id.menu_notifications -> show(NotificationFragment.newInstance())
            R.id.menu_sign_out -> signOut()
            else -> return super.onOptionsItemSelected(item)
        }
        // Every handled item returns true, so the event goes no further.
        return true
    }

    private fun show(fragment: Fragment) {
        // Replace with no back stack, so Back leaves the activity instead of returning to the
        // previous screen.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    private fun signOut() {
        // Clears every stored preference, not only the sign-in keys. LoginActivity then finds
        // IS_LOGGED_IN false and shows the form.
        SharedPreferenceUtil(this).clearAllPreferences()
        startActivity(Intent(this, LoginActivity::class.java))
        finish()
    }

    /** The notification screen is going: the notices it showed are marked read on the server. */
    override fun onFragmentInteraction() {
        // Only types whose notices were collected are marked read. A type whose reply lands after
        // this is kept for the next time.
        for (type in unreadTypes) {
            ApiUtils.apiService.updateNotification(NotificationRequest(type, empId))
                .enqueue(object : Callback<NotificationResponse> {
                    override fun onResponse(
                        call: Call<NotificationResponse>,
                        response: Response<NotificationResponse>
                    ) {
                    }

                    override fun onFailure(call: Call<NotificationResponse>, t: Throwable) {
                    }
                })
        }
        // Cleared without waiting for the replies, so each type is sent at most once per
        // collection.
        unreadTypes.clear()
    }
}
