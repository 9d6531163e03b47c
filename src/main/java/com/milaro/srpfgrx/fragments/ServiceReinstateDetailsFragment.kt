/*
 * Shows the service reinstatement details returned by the server for the employee id stored in
 * shared preferences. onViewCreated binds a ServiceReinstateAdapter over reinstateDetailsList to
 * the RecyclerView and then starts getReinstateDetails. That method enqueues a Retrofit call whose
 * callbacks refill the list, notify the adapter and set a no-data label. Both callbacks return
 * early once the fragment's view is gone.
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
import com.milaro.srpfgrx.adapter.ServiceReinstateAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.ServiceReinstateDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ServiceReinstateDetailsFragment : Fragment() {
    private val TAG = ServiceReinstateDetailsFragment::class.java
    /**
     * Cleared and refilled on each accepted reply rather than reassigned, so it stays the same
     * object the adapter was built with.
     */
    private var reinstateDetailsList = ArrayList<ServiceReinstateDetailsResponse.ServiceReinstateDetail>()
    private var reinstateAdapter: ServiceReinstateAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)

        // Setting the layout as Linear for vertical orientation
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // Created before getReinstateDetails runs because the success callback uses the adapter with
        // !!.
        reinstateAdapter = ServiceReinstateAdapter(activity!!, reinstateDetailsList)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = reinstateAdapter
        getReinstateDetails()
    }

    private fun getReinstateDetails() {

        val empId = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")
        // The request pairs a fixed code string with the stored employee id.
        val request = Request("examplecode",empId)

        val call = ApiUtils.apiService.service(request)
        // enqueue runs the call asynchronously, and the callbacks arrive on Android's main thread,
        // where views can be changed directly.
        call.enqueue(object : Callback<ServiceReinstateDetailsResponse> {
            override fun onFailure(call: Call<ServiceReinstateDetailsResponse>, t: Throwable) {
                // Returning when view is null keeps requireView from throwing if the view was
                // destroyed before the reply came, for example after the user navigates away.
                if (view == null) return
                // On a transport failure only the label is shown, and any rows from an earlier
                // load stay in the list.
                requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<ServiceReinstateDetailsResponse>,
                response: Response<ServiceReinstateDetailsResponse>
            ) {
                if (view == null) return
                // An unsuccessful HTTP status does nothing: there is no toast, and the label keeps
                // its current state.
                if (response.isSuccessful) {
                    // A body status of exactly 200 is required; null or any other value shows a
                    // toast with the body's msg and changes nothing else.
                    if (response.body()!!.status != null && response.body()!!.status == 200) {
                        reinstateDetailsList.clear()
                        // filterNotNull keeps only non-null entries, so a reply of [x, null]
                        // yields one row and the label is then hidden.
                        reinstateDetailsList.addAll(response.body()!!.service_reinstate_details!!.filterNotNull())
                        reinstateAdapter!!.notifyDataSetChanged()
                        // The no-data label is set only after the new rows are in place, and shows
                        // when the filtered list is empty.
                        requireView().findViewById<TextView>(R.id.txtNoData).visibility =
                            if (reinstateDetailsList.isEmpty()) View.VISIBLE else View.GONE

                    } else
                        Toast.makeText(activity, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    companion object {
        /**
         * Takes no arguments and sets no bundle, so everything the fragment needs comes from
         * shared preferences.
         */
        fun newInstance(): ServiceReinstateDetailsFragment {
            return ServiceReinstateDetailsFragment()
        }
    }
}
