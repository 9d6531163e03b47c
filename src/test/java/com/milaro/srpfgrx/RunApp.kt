package com.milaro.srpfgrx

import android.app.Activity
import android.content.Intent
import android.widget.Button
import android.widget.EditText
import com.milaro.srpfgrx.AppTest.Companion.choose
import com.milaro.srpfgrx.AppTest.Companion.settle
import com.milaro.srpfgrx.AppTest.Companion.startStubServer
import com.milaro.srpfgrx.AppTest.Companion.textViews
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The start command: mvn -B test -Dtest=RunApp [-Duser=… -Dpassword=…] [-Dscreen=<menu item title>].
 * Starts the stub server, launches the manifest's launcher activity under Robolectric, signs in when
 * given a user, opens the named menu item, follows any activity that either starts, waits for the replies and prints the texts on the screen
 * as shown, top to bottom, and the toast shown last.
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {

    @Test
    fun run() {
        // The server is closed once the screen has been printed, even if a step throws.
        startStubServer().use { stub ->
            val app = RuntimeEnvironment.getApplication()
            // The manifest must declare a launcher activity, or this throws.
            var activity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
            settle(stub)
            // Follows one hop only, replacing activity with the one it started, and waits for its
            // replies.
            fun follow() = shadowOf(activity).nextStartedActivity?.let {
                activity = start(it)
                settle(stub)
            }
            val user = System.getProperty("user")
            // Without a user the sign-in form is left alone; a stored sign-in may still have
            // started MainActivity, which follow takes.
            if (!user.isNullOrEmpty()) {
                activity.findViewById<EditText>(R.id.etUserId).setText(user)
                activity.findViewById<EditText>(R.id.etPassword).setText(System.getProperty("password", ""))
                activity.findViewById<Button>(R.id.btnSignIn).performClick()
                settle(stub)
            }
            follow()
            val screen = System.getProperty("screen")
            if (!screen.isNullOrEmpty()) {
                choose(activity, screen)
                settle(stub)
                follow()
            }
            println("--- ${activity.javaClass.simpleName}")
            // getLocationOnScreen fills x then y, so index 1 sorts by height; the transformation
            // shows a password field as it is drawn, not its raw text.
            textViews(activity.window.decorView).sortedBy { view -> IntArray(2).also { view.getLocationOnScreen(it) }[1] }
                .map { StringBuilder().append(it.transformationMethod?.getTransformation(it.text, it) ?: it.text).toString() }
                .filter { it.isNotBlank() }.forEach { println(it) }
            ShadowToast.getTextOfLatestToast()?.let { println("toast: $it") }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
}
