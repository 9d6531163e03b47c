/*
 * Lists the stored employee's postings in a RecyclerView. onViewCreated attaches a PostingAdapter
 * over postingDetailsList and then fetches. The callback refills that same list in place, notifies
 * the adapter, and shows or hides a no-data label depending on the result. A network failure shows
 * the label but keeps any rows already in the list.
 */
package com.milaro.srpfgrx.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.adapter.PostingAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.PostingDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ManagePostingFragment : Fragment() {

    private val TAG = ManagePostingFragment::class.java
    /**
     * The adapter keeps this exact list instance, so updates must clear and refill it rather than
     * assign a new list.
     */
    private var postingDetailsList = ArrayList<PostingDetailsResponse.PostingDetail>()
    private var postingAdapter: PostingAdapter? = null

    companion object {
        fun newInstance(): ManagePostingFragment {
            return ManagePostingFragment()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val linearLayoutManager = LinearLayoutManager(activity)
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        postingAdapter = PostingAdapter(activity!!, postingDetailsList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = postingAdapter
        // Fetching only after the adapter is set ensures postingAdapter is non-null when the
        // callback dereferences it.
        getPostingDetails()
    }


    private fun getPostingDetails() {
        // Falls back to an empty employee id when none is stored; the request is still sent.
        val empId = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")

        val request = Request(Constant.HEADER_VALUE, empId)
        ApiUtils.apiService.posting(request).enqueue(object : Callback<PostingDetailsResponse> {
            override fun onResponse(
                call: Call<PostingDetailsResponse>,
                response: Response<PostingDetailsResponse>
            ) {
                if (view == null) return
                // An unsuccessful HTTP response is ignored, leaving the list and label as they
                // were.
                when (response.isSuccessful) {
                    true -> {
                        if (response.body()!!.status == 200) {
                            // The label is hidden first and shown again below only when the
                            // refreshed list is empty, so a 200 with no postings still shows it.
                            requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.GONE
                            postingDetailsList.clear()
                            // filterNotNull drops null entries, so a payload of [a, null, b]
                            // yields two rows.
                            postingDetailsList.addAll(response.body()!!.posting_details!!.filterNotNull())
                            postingAdapter!!.notifyDataSetChanged()
                            if (postingDetailsList.isEmpty()) requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
                        }
                    }
                    else -> {}
                }
            }

            override fun onFailure(call: Call<PostingDetailsResponse>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
            }
        })
    }
}
