/*
 * Shows a vertical list of suspension records for the employee whose ID is kept in shared
 * preferences. When the view is created, a SuspensionAdapter is attached over
 * suspensionDetailsList and one asynchronous request is sent. A 2xx reply with body status 200
 * replaces the list contents in place and refreshes the adapter. A failed call only reveals the
 * "no data" text, with no toast. Callbacks do nothing once the view has been destroyed.
 */
package com.milaro.srpfgrx.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.adapter.SuspensionAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.SuspensionDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuspensionDetailsFragment : Fragment() {

    /**
     * Assigned in onViewCreated, before getSuspensionDetails is called, so onResponse can use !!
     * on it.
     */
    private var suspensionAdapter: SuspensionAdapter? = null
    private val TAG = SuspensionDetailsFragment::class.java
    /**
     * The adapter receives this list object; onResponse mutates it instead of replacing it.
     */
    private var suspensionDetailsList =
            ArrayList<SuspensionDetailsResponse.SuspensionDetail>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // Uses the same layout as the termination screen, so the recyclerView and txtNoData ids
        // must exist there.
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.setLayoutManager(linearLayoutManager)

        // Throws if the fragment has no activity at this point.
        suspensionAdapter = SuspensionAdapter(activity!!, suspensionDetailsList)
        recyclerView.setAdapter(suspensionAdapter)

        // Called on every view creation, so each return to the screen reloads the data.
        getSuspensionDetails()
    }

    private fun getSuspensionDetails() {

        // An empty string is used as the ID when nothing is stored.
        val empID = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")
        val request = Request(Constant.HEADER_VALUE, empID)
        ApiUtils.apiService.suspensionDetails(request)
                .enqueue(object : Callback<SuspensionDetailsResponse> {
                    override fun onFailure(
                            call: Call<SuspensionDetailsResponse>,
                            t: Throwable
                    ) {
                        // The reply can arrive after the view is gone; returning here keeps
                        // requireView from throwing.
                        if (view == null) return
                        requireView().findViewById<TextView>(R.id.txtNoData).visibility =
                                View.VISIBLE
                    }

                    override fun onResponse(
                            call: Call<SuspensionDetailsResponse>,
                            response: Response<SuspensionDetailsResponse>
                    ) {
                        // HTTP errors pass this guard but reach the empty else branch below, so
                        // they show nothing.
                        if (view == null) return
                        when (response.isSuccessful) {
                            true -> {

                                // Compares the body's own status field, not the HTTP code;
                                // body()!! throws on a missing body.
                                when (response.body()!!.status == 200) {
                                    true -> {
                                        suspensionDetailsList.clear()
                                        // Throws if suspension_details is null; null items are
                                        // removed, e.g. three items with one null leave two rows.
                                        suspensionDetailsList.addAll(
                                                response.body()!!.suspension_details!!.filterNotNull()
                                        )
                                        // The adapter redraws from the refilled list.
                                        suspensionAdapter!!.notifyDataSetChanged()
                                        // Visible only when the new list is empty; otherwise
                                        // hidden, which also clears text shown by an earlier
                                        // failure.
                                        requireView().findViewById<TextView>(
                                                R.id.txtNoData
                                        ).visibility =
                                                if (suspensionDetailsList.isEmpty()) View.VISIBLE else View.GONE
                                    }
                                    else -> {
                                        // Shows the server's msg when the status is not 200; the
                                        // old list stays on screen.
                                        Toast.makeText(
                                                activity,
                                                response.body()!!.msg,
                                                Toast.LENGTH_SHORT
                                        ).show()
                                    }
                                }

                            }
                            else -> {}
                        }
                    }
                })
    }

    companion object {
        /**
         * Factory with no arguments; the fragment reads the employee ID itself.
         */
        fun newInstance() = SuspensionDetailsFragment()
    }
}
