/*
 * Exercises LoginActivity and MainActivity against the stub server, reading results from the app's
 * shared preferences, Robolectric's record of started activities and its toasts. signIn fills the
 * form and waits until the activity finishes or a toast appears. The notification test keeps an
 * activity controller so it can pause and resume the same MainActivity and watch the notices
 * disappear.
 */
package com.milaro.srpfgrx

import android.view.View
import android.widget.Button
import android.widget.EditText
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign in, sign out and the notifications that MainActivity gathers at its start. */
class SignInTest : AppTest() {

    /**
     * This is a getter, so each read builds a new SharedPreferenceUtil and sees whatever the app
     * has stored by then.
     */
    private val preferences get() = SharedPreferenceUtil(RuntimeEnvironment.getApplication())

    private fun signIn(userId: String, password: String): LoginActivity {
        val activity = launch(LoginActivity::class.java)
        activity.findViewById<EditText>(R.id.etUserId).setText(userId)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<Button>(R.id.btnSignIn).performClick()
        // Either outcome ends the wait: success finishes the activity, and a refusal shows a
        // toast.
        waitUntil { activity.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        return activity
    }

    /**
     * nextStartedActivity takes the intent out of Robolectric's queue, so a second call for the
     * same start gives null.
     */
    private fun startedActivity(activity: android.app.Activity) =
        shadowOf(activity).nextStartedActivity?.component?.className

    @Test
    fun signingInStoresTheIdsAndOpensMainActivity() {
        val activity = signIn("MHSRPF1001", "MHSRPF1001")
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
        assertTrue(preferences.getBoolean(Constant.IS_LOGGED_IN, false))
        // The user id entered is a Sevarth ID, yet EMP_ID must be 101, which can only come from
        // the server's reply.
        assertEquals("101", preferences.getString(Constant.EMP_ID, ""))
        assertEquals("MHSRPF1001", preferences.getString(Constant.SEVARTH_ID, ""))
    }

    @Test
    fun aWrongPasswordStaysOnSignInWithTheServersMessage() {
        val activity = signIn("MHSRPF1001", "MHSRPF1002")
        // The text equals the stub's 401 message exactly, so the app toasts the server's msg
        // unchanged.
        assertEquals("Invalid user id or password", ShadowToast.getTextOfLatestToast())
        assertNull(startedActivity(activity))
        assertFalse(activity.isFinishing)
        assertFalse(preferences.getBoolean(Constant.IS_LOGGED_IN, false))
    }

    @Test
    fun aSignedInStartGoesStraightToMainActivity() {
        signedIn("101", "MHSRPF1001")
        // With the signed-in state stored beforehand, LoginActivity must forward at once without
        // any form input.
        val activity = launch(LoginActivity::class.java)
        assertEquals(MainActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun signingOutClearsTheIdsAndReturnsToSignIn() {
        signedIn("101", "MHSRPF1001")
        val activity = launch(MainActivity::class.java)
        // settle lets the start-up requests finish before signing out, so sign-out is checked with
        // no reply still open.
        settle(stub)
        choose(activity, "Sign out")
        assertEquals(LoginActivity::class.java.name, startedActivity(activity))
        assertTrue(activity.isFinishing)
        assertFalse(preferences.getBoolean(Constant.IS_LOGGED_IN, false))
        // An empty string, given the "" default, means EMP_ID was removed or blanked.
        assertEquals("", preferences.getString(Constant.EMP_ID, ""))
    }

    @Test
    fun notificationsShowTheUnreadNoticesOnce() {
        // Expected notices come straight from the data: employee 101's messages not yet marked
        // read.
        val unread = stubData.getAsJsonArray("notifications").map { it.asJsonObject }
            .filter { it.get("emp_id").asString == "101" && !it.get("read").asBoolean }.map { it.get("msg").asString }
        // Guards against passing with nothing to show.
        assertTrue(unread.isNotEmpty())
        signedIn("101", "MHSRPF1001")
        // The controller is kept so that this same activity can be paused and resumed later.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // notificationList is reached through the class, so it is shared across instances. Waiting
        // for its size means every unread notice has been gathered.
        waitUntil { MainActivity.notificationList!!.size == unread.size }
        choose(activity, "Notifications")
        // Both sides are sorted so the order in which notices arrive does not matter. They are
        // flattened because each row holds one message.
        assertEquals(unread.sorted(), rows(activity).flatten().sorted())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txtNoData).visibility)
        // seen once: they are gone when the user comes back to the screen
        controller.pause().resume()
        // idle runs the main looper so the resumed screen is updated before rows is read.
        idle()
        assertEquals(emptyList<List<String>>(), rows(activity))

        choose(activity, "Profile")
        settle(stub)
        // A fresh MainActivity start must gather nothing, because the stub now holds these notices
        // as read. The shared list must end up empty, neither null nor refilled.
        launch(MainActivity::class.java)
        settle(stub)
        assertEquals(emptyList<String>(), MainActivity.notificationList)
    }
}
