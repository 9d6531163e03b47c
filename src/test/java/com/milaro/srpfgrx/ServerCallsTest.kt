/*
 * Calls three ApiUtils.apiService routes synchronously with execute() and checks each reply body
 * against the stub data, or against the request that was sent.
 */
package com.milaro.srpfgrx

import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.ComplaintRequest
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.utils.Constant
import org.junit.Assert.assertEquals
import org.junit.Test

/** The calls that no screen makes, through ApiUtils.apiService against the stub server. */
class ServerCallsTest : AppTest() {

    /**
     * One request for employee 101 serves both detail calls.
     */
    private val request = Request(Constant.HEADER_VALUE, "101")

    @Test
    fun empNomineeListsTheEmployeesNominees() {
        // Retrofit's body() is null for a non-2xx HTTP reply, so !! turns such a reply into a test
        // failure.
        val reply = ApiUtils.apiService.empNominee(request).execute().body()!!
        assertEquals(200, reply.status)
        assertEquals(
            records("emp_nominee_details", "101", "nominee_name", "nominee_relation"),
            reply.emp_nominee_details!!.map { listOf(it.nominee_name, it.nominee_relation) }
        )
    }

    @Test
    fun gradiationListsTheEmployeesPromotions() {
        val reply = ApiUtils.apiService.gradiation(request).execute().body()!!
        assertEquals(200, reply.status)
        // Only designation and from date are compared, in this order, so records is asked for just
        // these two fields.
        assertEquals(
            records("pramotion_details", "101", "designation_name", "from_date"),
            reply.pramotion_details!!.map { listOf(it!!.designation_name, it.from_date) }
        )
    }

    @Test
    fun complaintIsTakenForAKnownSevarthId() {
        val issue = "My joining date is shown wrong"
        // MHSRPF1001 is a Sevarth ID present in the stub data. The reply must echo the issue text
        // back.
        val reply = ApiUtils.apiService.complaint(
            ComplaintRequest(Constant.HEADER_VALUE, "2026-12-12", issue, "MHSRPF1001")
        ).execute().body()!!
        assertEquals(200, reply.status)
        assertEquals(issue, reply.issue)
    }
}
