/*
 * Shows a vertical list of training details fetched from the server for the employee id stored in
 * shared preferences. onViewCreated attaches a TrainingAdapter built over trainingDetailsList to
 * the RecyclerView and then calls getTrainingDetails. getTrainingDetails enqueues a Retrofit call
 * whose callbacks refill that list and notify the adapter, so the adapter must exist before the
 * request starts. A no-data label appears when the call fails or the returned list is empty.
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
import com.milaro.srpfgrx.adapter.TrainingAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.TrainingDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManageTrainingFragment : Fragment() {
    private val TAG = ManageTrainingFragment::class.java
    /**
     * Handed to the adapter at creation and afterwards only cleared and refilled, never
     * reassigned, so the callbacks update the same list object the adapter was given.
     */
    private var trainingDetailsList = ArrayList<TrainingDetailsResponse.TrainingDetail>()
    private var trainingAdapter: TrainingAdapter? = null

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

        // Must be assigned before getTrainingDetails runs, because onResponse dereferences
        // trainingAdapter with !!.
        trainingAdapter = TrainingAdapter(activity!!, trainingDetailsList)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = trainingAdapter
        getTrainingDetails()
    }

    private fun getTrainingDetails() {

        val empId = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")
        // The request pairs a fixed code string with the stored employee id.
        val request = Request("examplecode", empId)
        val call = ApiUtils.apiService.training(request)
        // enqueue runs the call asynchronously, and Retrofit on Android delivers the callbacks on
        // the main thread, so they can touch views directly.
        call.enqueue(object : Callback<TrainingDetailsResponse> {
            override fun onFailure(call: Call<TrainingDetailsResponse>, t: Throwable) {
                // The view may already be destroyed when the reply arrives, and requireView would
                // throw then, so the callback returns early.
                if (view == null) return
                requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<TrainingDetailsResponse>,
                response: Response<TrainingDetailsResponse>
            ) {
                if (view == null) return
                // A non-2xx HTTP reply falls through with no toast and no change to the label.
                if (response.isSuccessful) {
                    // Only status 200 counts as success; any other status shows a toast with the
                    // body's msg and leaves the list and no-data label unchanged.
                    if (response.body()!!.status != null && response.body()!!.status == 200) {
                        requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.GONE
                        trainingDetailsList.clear()
                        // filterNotNull drops null entries, so a reply of [a, null, b] gives two
                        // rows.
                        trainingDetailsList.addAll(response.body()!!.training_details!!.filterNotNull())
                        trainingAdapter!!.notifyDataSetChanged()
                        // The label was hidden above and is shown again only if nothing survived
                        // the filter.
                        if (trainingDetailsList.isEmpty()) requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE

                    } else
                        Toast.makeText(activity, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    companion object {
        fun newInstance(): ManageTrainingFragment {
            return ManageTrainingFragment()
        }
    }
}
