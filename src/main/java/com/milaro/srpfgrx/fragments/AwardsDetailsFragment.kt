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
import com.milaro.srpfgrx.adapter.AwardAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.AwardsDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the employee's awards; same load-once pattern as the other record screens.
 */
class AwardsDetailsFragment : Fragment() {
    private val TAG = AwardsDetailsFragment::class.java
    /**
     * The adapter keeps a reference to this list, so it is refilled in place rather than replaced.
     */
    private var awardDetailsList = ArrayList<AwardsDetailsResponse.AwardDetail>()
    private var awardAdapter: AwardAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The same layout, with recyclerView and txtNoData, serves every record screen.
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // Created before the request starts, because the success callback uses the adapter with !!.
        awardAdapter = AwardAdapter(activity!!, awardDetailsList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = awardAdapter
        // Runs on every onViewCreated, so returning to this screen fetches the awards again.
        getAwardDetails()
    }

    private fun getAwardDetails() {
        // The emp_id stored at sign-in. When nothing is stored, the empty string is sent as it is.
        val empId = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")
        val request = Request(Constant.HEADER_VALUE, empId)
        ApiUtils.apiService.awards(request).enqueue(object : Callback<AwardsDetailsResponse> {
            override fun onFailure(call: Call<AwardsDetailsResponse>, t: Throwable) {
                // The reply can arrive after the user has moved to another screen. With the view
                // gone requireView would throw, so the reply is dropped.
                if (view == null) return
                // A network failure shows the same no-data text as an empty list.
                requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
            }

            override fun onResponse(
                call: Call<AwardsDetailsResponse>,
                response: Response<AwardsDetailsResponse>
            ) {
                if (view == null) return
                // A non-2xx HTTP reply leaves the screen unchanged.
                if (response.isSuccessful) {
                    // Only a body status of 200 carries data; any other shows the body's msg.
                    if (response.body()!!.status == 200) {
                        awardDetailsList.clear()
                        // Null entries are dropped, so a list of only nulls shows txtNoData.
                        awardDetailsList.addAll(response.body()!!.award_details!!.filterNotNull())
                        awardAdapter!!.notifyDataSetChanged()
                        requireView().findViewById<TextView>(R.id.txtNoData).visibility =
                            if (awardDetailsList.isEmpty()) View.VISIBLE else View.GONE
                    } else
                        Toast.makeText(activity, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    companion object {
        /**
         * Takes no arguments: the employee is read from preferences when the request is made.
         */
        fun newInstance(): AwardsDetailsFragment {
            return AwardsDetailsFragment()
        }
    }
}
