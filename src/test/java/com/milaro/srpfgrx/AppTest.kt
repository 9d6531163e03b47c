package com.milaro.srpfgrx

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.milaro.srpfgrx.stub.StubServer
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.fakes.RoboMenu
import java.io.InputStreamReader
import java.time.Duration

/** Runs the app under Robolectric against a fresh stub server, and reads its screens. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    /**
     * A new stub for each test, so no replies or counters carry over between tests.
     */
    lateinit var stub: StubServer

    @Before
    fun startStub() {
        stub = startStubServer()
    }

    @After
    fun stopStub() = stub.close()

    /** Stores the ids as sign-in does, so the screens ask for this employee. */
    fun signedIn(empId: String, sevarthId: String) {
        // The same store the app reads in onCreate, so this must run before launch.
        val preferences = SharedPreferenceUtil(RuntimeEnvironment.getApplication())
        preferences.setBoolean(Constant.IS_LOGGED_IN, true)
        preferences.setString(Constant.EMP_ID, empId)
        preferences.setString(Constant.SEVARTH_ID, sevarthId)
    }

    /** The stub's records of one kind for one employee, each as the texts of the named fields. */
    fun records(key: String, empId: String, vararg fields: String): List<List<String>> =
        stubData.getAsJsonArray(key).map { it.asJsonObject }.filter { it.get("emp_id").asString == empId }
            .map { record -> fields.map { record.get(it)?.asString ?: "" } }

    companion object {
        /**
         * Parsed once for all tests. The file must be on the test classpath, or the !! throws.
         */
        val stubData: JsonObject = JsonParser().parse(
            InputStreamReader(AppTest::class.java.getResourceAsStream("/stub-data.json")!!, Charsets.UTF_8)
        ).asJsonObject

        /**
         * Sets base.url to this stub's address. Each start overwrites the previous value.
         */
        fun startStubServer() = StubServer().also { System.setProperty("base.url", it.url) }

        /**
         * setup takes the activity through create, start and resume, so the requests made in
         * onCreate are already queued when this returns.
         */
        fun <T : Activity> launch(activityClass: Class<T>): T = Robolectric.buildActivity(activityClass).setup().get()

        /** Chooses the options-menu item with this title, as a tap on it would. */
        fun choose(activity: Activity, title: String) {
            pick(activity, title)
            idle()
        }

        /** Selects the options-menu item with this title, and runs nothing else on the main looper. */
        fun pick(activity: Activity, title: String) {
            // A fresh menu each time, inflated as the activity inflates its own.
            val menu = RoboMenu(activity)
            activity.onCreateOptionsMenu(menu)
            // first throws when no item has this title.
            val item = (0 until menu.size()).map { menu.getItem(it) }.first { it.title == title }
            activity.onOptionsItemSelected(item)
        }

        /**
         * Runs only the tasks due within the next 20 ms of looper time.
         */
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

        /** Runs the main looper until the stub has answered every request and has been quiet a while. */
        fun settle(stub: StubServer) {
            val start = System.nanoTime()
            // Ten seconds at most. The result is not checked, so a timeout simply proceeds.
            waitUntil(10_000_000_000) {
                // Example: with the last reply at 1.0 s, settling ends no earlier than 1.3 s,
                // provided no request is still open.
                stub.inFlight == 0 && System.nanoTime() - maxOf(start, stub.lastReplyAt) >= 300_000_000
            }
            idle()
        }

        /** Runs the main looper until the condition holds, for five seconds unless told otherwise. */
        fun waitUntil(timeoutNanos: Long = 5_000_000_000, condition: () -> Boolean): Boolean {
            val end = System.nanoTime() + timeoutNanos
            while (!condition() && System.nanoTime() < end) {
                idle()
                // The pause lets network threads deliver replies between looper runs.
                Thread.sleep(20)
            }
            // Checked once more, so a condition met right at the deadline still returns true.
            return condition()
        }

        /** The visible text views under the view, in layout order. */
        fun textViews(view: View): List<TextView> = when {
            // A hidden view hides its whole subtree.
            view.visibility != View.VISIBLE -> emptyList()
            view is TextView -> listOf(view)
            view is ViewGroup -> (0 until view.childCount).flatMap { textViews(view.getChildAt(it)) }
            else -> emptyList()
        }

        fun texts(view: View): List<String> = textViews(view).map { it.text.toString() }

        /** The rows of the list on the screen, each as its texts. */
        fun rows(activity: Activity): List<List<String>> {
            val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
            // Only attached children are read, so rows scrolled out of view are not included.
            return (0 until list.childCount).map { texts(list.getChildAt(it)) }
        }
    }
}
