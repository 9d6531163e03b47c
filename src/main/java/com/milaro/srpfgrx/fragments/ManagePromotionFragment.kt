/*
 * Fetches the stored employee's promotions and shows them in a RecyclerView backed by
 * promotionDetailsList. The adapter is created over that list in onViewCreated before the request
 * starts. The callback clears and refills the same list, then notifies the adapter. Before any of
 * that, the callback checks that the view still exists, and it then shows or hides the no-data
 * label according to the outcome.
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
import com.milaro.srpfgrx.adapter.PromotionAdapter
import com.milaro.srpfgrx.services.ApiUtils
import com.milaro.srpfgrx.services.request.Request
import com.milaro.srpfgrx.services.response.PromotionDetailsResponse
import com.milaro.srpfgrx.utils.Constant
import com.milaro.srpfgrx.utils.SharedPreferenceUtil
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Lists the signed-in employee's promotions, sharing its layout with the posting screen.
 */
class ManagePromotionFragment : Fragment() {

    private val TAG = ManagePromotionFragment::class.java
    /**
     * Shared by reference with promotionAdapter; reassigning it would detach the adapter from
     * later updates.
     */
    private var promotionDetailsList = ArrayList<PromotionDetailsResponse.PramotionDetail>()
    private var promotionAdapter: PromotionAdapter? = null

    companion object {
        fun newInstance(): ManagePromotionFragment {
            return ManagePromotionFragment()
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
        promotionAdapter = PromotionAdapter(activity!!, promotionDetailsList)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = promotionAdapter
        // Runs after the adapter is attached, because the callback force-unwraps promotionAdapter.
        getPromotionDetails()
    }

    private fun getPromotionDetails() {
        // An absent EMP_ID falls back to an empty string, which is still sent in the request.
        val empId = SharedPreferenceUtil(activity!!).getString(Constant.EMP_ID, "")

        val request = Request(Constant.HEADER_VALUE, empId)
        ApiUtils.apiService.promotion(request).enqueue(object : Callback<PromotionDetailsResponse> {
            override fun onResponse(
                call: Call<PromotionDetailsResponse>,
                response: Response<PromotionDetailsResponse>
            ) {
                // Returning when getView() is null keeps requireView() from throwing after the
                // screen is left.
                if (view == null) return
                // Only a successful HTTP response is handled; other codes leave the screen
                // unchanged.
                when (response.isSuccessful) {
                    true -> {
                        // Unlike the posting screen, a non-200 status shows the body's msg as a
                        // toast.
                        if (response.body()!!.status == 200) {
                            requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.GONE
                            promotionDetailsList.clear()
                            // Null entries are dropped before adding, so [p1, null] produces a
                            // single row.
                            promotionDetailsList.addAll(response.body()!!.pramotion_details!!.filterNotNull())
                            promotionAdapter!!.notifyDataSetChanged()
                            // A 200 response with no promotions shows again the label hidden
                            // above.
                            if (promotionDetailsList.isEmpty()) requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
                        } else {
                            // The list keeps its previous rows here, and the no-data label keeps
                            // its previous visibility.
                            Toast.makeText(activity, response.body()!!.msg, Toast.LENGTH_SHORT).show()
                        }
                    }
                    else -> {}
                }
            }

            override fun onFailure(call: Call<PromotionDetailsResponse>, t: Throwable) {
                if (view == null) return
                // On failure only the label changes; rows from an earlier successful load stay in
                // the list.
                requireView().findViewById<TextView>(R.id.txtNoData).visibility = View.VISIBLE
            }
        })
    }
}
