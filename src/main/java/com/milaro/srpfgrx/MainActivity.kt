package com.milaro.srpfgrx

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.milaro.srpfgrx.fragments.ManageEMPFragment
import com.milaro.srpfgrx.fragments.ManagePostingFragment
import com.milaro.srpfgrx.fragments.ManagePromotionFragment
import com.milaro.srpfgrx.fragments.ManageTrainingFragment
import com.milaro.srpfgrx.fragments.NotificationFragment
import com.milaro.srpfgrx.fragments.ServiceReinstateDetailsFragment
import com.milaro.srpfgrx.fragments.ServiceTerminationDetailsFragment
import com.milaro.srpfgrx.fragments.SuspensionDetailsFragment

/**
 * Hosts the record screens in one container; the options menu switches between them. The
 * profile is shown first.
 */
class MainActivity : AppCompatActivity(), NotificationFragment.OnFragmentInteractionListener {

    companion object {
        var notificationList: ArrayList<String>? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        notificationList = ArrayList()
        if (savedInstanceState == null) {
            show(ManageEMPFragment.newInstance())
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
            R.id.menu_notifications -> show(NotificationFragment.newInstance())
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    private fun show(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }

    override fun onFragmentInteraction() {
    }
}
