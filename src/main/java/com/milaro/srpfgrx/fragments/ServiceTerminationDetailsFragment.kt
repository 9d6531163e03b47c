/*
 * Shows a vertical list of service termination records for the employee whose ID is saved in
 * shared preferences. onViewCreated builds the RecyclerView and a TerminationAdapter over
 * terminationDetailsList, then starts an asynchronous request. The Retrofit callback refills that
 * same list object and notifies the adapter. A "no data" text view appears when the request fails
 * or the server returns no entries. Both callbacks return early once the fragment's view is gone.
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
import com.milaro.srpfgrx.adapter.TerminationAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.ServiceTerminationDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceTerminationDetailsFragment : Fragment() {

    /**
     * Set in onViewCreated before the request starts, so the response callback can dereference it
     * with !!.
     */
    private var terminationAdapter: TerminationAdapter? = null
    private val TAG = ServiceTerminationDetailsFragment::class.java
    /**
     * Given to the adapter at construction; the response handler refills this same object with
     * clear and addAll instead of assigning a new list.
     */
    private var terminationDetailsList =
            ArrayList<ServiceTerminationDetailsResponse.ServiceTerminationDetail>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?,
    ): View? {
        // The layout must contain the recyclerView and txtNoData ids, because both are looked up
        // later.
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView: RecyclerView = requireView().findViewById(R.id.recyclerView)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        recyclerView.setLayoutManager(linearLayoutManager)

        // activity!! throws if the fragment is not attached to an activity.
        terminationAdapter = TerminationAdapter(activity!!, terminationDetailsList)
        recyclerView.adapter = terminationAdapter

        // Runs each time a view is created, so returning to this fragment fetches the records
        // again and replaces the list.
        getTerminationDetails()
    }

    private fun getTerminationDetails() {

        // Falls back to an empty ID when none is stored, and the request is still sent with it.
        val empID = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")
        val request = Request(Constant.HEADER_VALUE, empID)
        // enqueue runs the call in the background, so the view may be destroyed before either
        // callback runs.
        ApiUtils.apiService.serviceTermination(request)
                .enqueue(object : Callback<ServiceTerminationDetailsResponse> {
                    override fun onFailure(
                            call: Call<ServiceTerminationDetailsResponse>,
                            t: Throwable
                    ) {
                        // Without this guard, requireView below would throw after the view has
                        // been destroyed.
                        if (view == null) return
                        Toast.makeText(activity, "No data found", Toast.LENGTH_SHORT).show()
                        requireView().findViewById<TextView>(R.id.txtNoData).visibility =
                                View.VISIBLE
                    }

                    override fun onResponse(
                            call: Call<ServiceTerminationDetailsResponse>,
                            response: Response<ServiceTerminationDetailsResponse>
                    ) {
                        if (view == null) return
                        // Non-2xx HTTP responses fall into the empty else branch, which leaves the
                        // list and no-data text unchanged.
                        when (response.isSuccessful) {
                            true -> {
                                // The body's status field is checked separately from the HTTP
                                // code; body()!! throws if a 2xx reply has no body.
                                when (response.body()!!.status == 200) {
                                    true -> {
                                        terminationDetailsList.clear()
                                        // A missing list field throws on !!, while null entries
                                        // are dropped, e.g. [a, null, b] becomes two rows.
                                        terminationDetailsList.addAll(
                                                response.body()!!.service_termination_details!!.filterNotNull()
                                        )
                                        terminationAdapter!!.notifyDataSetChanged()
                                        // The text is hidden again when rows arrive, which clears
                                        // one left visible by an earlier failure.
                                        requireView().findViewById<TextView>(R.id.txtNoData)
                                                .visibility =
                                                if (terminationDetailsList.isEmpty()) View.VISIBLE else View.GONE
                                    }
                                    else -> {
                                        // Shows the body's msg.
                                        Toast.makeText(
                                                activity,
                                                response.body()!!.msg,
                                                Toast.LENGTH_SHORT
                                        )
                                                .show()
                                    }
                                }
                            }
                            else -> {}
                        }
                    }
                })
    }

    companion object {
        fun newInstance() = ServiceTerminationDetailsFragment()
    }
}
