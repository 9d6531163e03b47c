/*
 * Drives MainActivity under Robolectric against the stub server: each test signs an employee in
 * with signedIn, launches the activity, opens a menu item and compares what the screen shows with
 * the records that records() takes from the stub data for that employee. showsRecords holds the
 * common path for the eleven list screens. The other tests cover the profile, screens whose
 * employee has no records, screens left before their reply, and a server that refuses connections.
 */
package com.milaro.srpfgrx

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast
import java.net.ServerSocket

/** Each record screen, chosen from MainActivity's menu, lists the signed-in employee's records. */
class RecordScreensTest : AppTest() {

    /**
     * key names the list in the stub data. Fields are given in the order their texts appear in a
     * row, because rows(activity) is compared as an ordered list.
     */
    private fun showsRecords(title: String, key: String, vararg fields: String) {
        signedIn("101", "MHSRPF1001")
        val activity = launch(MainActivity::class.java)
        choose(activity, title)
        val expected = records(key, "101", *fields)
        // Without this check a screen that shows nothing would pass, since an empty expected list
        // equals an empty rows list.
        assertTrue(expected.isNotEmpty())
        // The wait is only on the row count, and then the whole lists are compared. A wrong row
        // therefore fails with both lists in the message, not as a silent timeout; waitUntil
        // returns a boolean rather than throwing.
        waitUntil { rows(activity).size == expected.size }
        assertEquals(expected, rows(activity))
        // With rows present, the no-data label must stay hidden.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.txtNoData).visibility)
    }

    @Test
    fun profileShowsTheSignedInEmployee() {
        signedIn("101", "MHSRPF1001")
        val activity = launch(MainActivity::class.java)
        // single() fails the test unless the data holds exactly one employees record for 101. Its
        // fields, in this order, are the texts expected in the container.
        val expected = records(
            "employees", "101", "fname", "mname", "lname", "gender", "mobile_no", "email_id", "buckle_no",
            "adhar_no", "pan_no", "dob", "joining_date", "sevarth_id", "recruitment_type_id", "address"
        ).single()
        waitUntil { texts(activity.findViewById(R.id.container)) == expected }
        assertEquals(expected, texts(activity.findViewById(R.id.container)))
    }

    @Test
    fun postings() = showsRecords(
        "Postings", "posting_details", "posting_at", "from_date", "to_date", "designation_name", "type"
    )

    @Test
    fun promotions() = showsRecords("Promotions", "pramotion_details", "joining_date", "from_date", "designation_name")

    @Test
    fun training() = showsRecords(
        "Training", "training_details", "training_type", "training_date", "training_result", "designation_name"
    )

    @Test
    fun suspension() = showsRecords(
        "Suspension", "suspension_details", "punishment_name", "comments", "from_date", "to_date",
        "gazette_no", "gazette_date", "order_by", "designation_name"
    )

    @Test
    fun termination() = showsRecords(
        "Termination", "service_termination_details", "termination_type", "termination_for", "doj", "date"
    )

    @Test
    fun reinstatement() = showsRecords(
        "Reinstatement", "service_reinstate_details", "reinstate_date", "new_buckle_no", "order_by",
        "gazette_date", "designation_name"
    )

    @Test
    fun awards() = showsRecords(
        "Awards", "award_details", "award_type_name", "award_date", "order_no", "order_date", "designation_name"
    )

    @Test
    fun rewards() = showsRecords(
        "Rewards", "reward_details", "reward_name", "gazette_no", "gazette_date", "reward_amount", "gst"
    )

    @Test
    fun punishments() = showsRecords(
        "Punishments", "punishment_details", "punishment_type", "punishment_name", "gazette_no", "gazette_date",
        "designation_name"
    )

    @Test
    fun acrRemarks() = showsRecords("ACR remarks", "remark_details", "year", "acr_remarks", "comments", "designation_name")

    @Test
    fun departmentalEnquiries() = showsRecords(
        "Departmental enquiries", "departmental_enquiry_details", "enquiry_for", "enquiry_type", "comments",
        "from_date", "to_date", "gazette_no", "gazette_date", "order_by"
    )

    @Test
    fun aKindWithNoRecordsShowsNoRows() {
        signedIn("102", "MHSRPF1002")
        val activity = launch(MainActivity::class.java)
        // withIndex gives shown, the number of screens already visited. Each screen adds exactly
        // one toast, so at "Termination" (index 2) the count must reach 3. The title is passed as
        // the assert message so a failure names the screen.
        for ((shown, title) in listOf(
            "Training", "Suspension", "Termination", "Reinstatement", "Rewards", "Punishments", "Departmental enquiries"
        ).withIndex()) {
            choose(activity, title)
            // each of these screens answers a status other than 200 with a toast
            assertTrue(title, waitUntil { ShadowToast.shownToastCount() == shown + 1 })
            // For an employee with no records, the stub answers with HTTP 200 and a body status of
            // 404. That reply must leave the list empty and the no-data label hidden, unlike the
            // connection failure in the last test.
            assertEquals(title, emptyList<List<String>>(), rows(activity))
            assertEquals(title, View.GONE, activity.findViewById<View>(R.id.txtNoData).visibility)
        }
    }

    @Test
    fun leavingAScreenBeforeItsReplyArrivesLeavesTheNextOneWorking() {
        signedIn("101", "MHSRPF1001")
        val activity = launch(MainActivity::class.java)
        // each screen is built and left before the main looper runs any reply
        for (title in listOf(
            "Profile", "Postings", "Promotions", "Training", "Suspension", "Termination", "Reinstatement", "Awards",
            "Rewards", "Punishments", "ACR remarks", "Departmental enquiries"
        )) {
            pick(activity, title)
            activity.supportFragmentManager.executePendingTransactions()
        }
        pick(activity, "Termination")
        // settle is given the stub so it can wait for every open request, including those of the
        // screens already left. Their late replies arrive while Termination is shown.
        settle(stub)
        val expected = records("service_termination_details", "101", "termination_type", "termination_for", "doj", "date")
        // Equality with exactly the termination records shows that no left screen's reply changed
        // the current one.
        assertEquals(expected, rows(activity))
    }

    @Test
    fun anUnreachableServerShowsNoDataFound() {
        // ServerSocket(0) takes a free port and use closes it again, so connecting to it is
        // refused rather than answered.
        val closedPort = ServerSocket(0).use { it.localPort }
        // The property is set before signing in and launching. The port showing up in the toast
        // below confirms the calls went to this address.
        System.setProperty("base.url", "http://127.0.0.1:$closedPort/")
        signedIn("101", "MHSRPF1001")
        val activity = launch(MainActivity::class.java)
        // the profile toasts the error's message
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast()?.contains("$closedPort") == true })
        choose(activity, "Termination")
        // On a failed call, unlike a non-200 reply, the screen toasts this fixed text and makes
        // the no-data label visible.
        assertTrue(waitUntil { ShadowToast.getTextOfLatestToast() == "No data found" })
        assertEquals(emptyList<List<String>>(), rows(activity))
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.txtNoData).visibility)
    }
}
