/*
 * Displays reward entries, each with its name, gazette number and date, amount and GST. One row
 * layout is inflated per holder, and the ViewHolder finds its five text views a single time. Each
 * bind then fills them from the list entry at that position. The list is the caller's own object,
 * so clear() removes its items for both sides and redraws.
 */
package com.milaro.srpfgrx.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.services.response.RewardsDetailsResponse

import java.util.ArrayList

class RewardAdapter(
    context: Context,
    val arrayList: ArrayList<RewardsDetailsResponse.RewardDetail>
) : RecyclerView.Adapter<RewardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_reward, viewGroup, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // The entry's amount and GST are passed to setText like the other fields. Errors
            // anywhere in this block, including a null view behind !!, are only printed, and the
            // row stays partly or wholly stale.
            val detail: RewardsDetailsResponse.RewardDetail = arrayList[position]
            holder.tvRewardName!!.setText(detail.reward_name)
            holder.tvGazzateNo!!.setText(detail.gazette_no)
            holder.tvGazzateDate!!.setText(detail.gazette_date)
            holder.tvAmt!!.setText(detail.reward_amount)
            holder.tvGst!!.setText(detail.gst)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun clear() {
        arrayList.clear()
        // After the direct removal, a full redraw keeps the shown rows in step with the now empty
        // list.
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n") constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvRewardName: TextView? = null
        var tvGazzateNo: TextView? = null
        var tvGazzateDate: TextView? = null
        var tvAmt: TextView? = null
        var tvGst: TextView? = null


        init {
            // The name field is looked up under the id tvReward, while each of the other four
            // fields uses an id matching its own name.
            tvRewardName = itemView.findViewById(R.id.tvReward)
            tvGazzateNo = itemView.findViewById(R.id.tvGazzateNo)
            tvGazzateDate = itemView.findViewById(R.id.tvGazzateDate)
            tvAmt = itemView.findViewById(R.id.tvAmt)
            tvGst = itemView.findViewById(R.id.tvGst)
        }
    }
}
