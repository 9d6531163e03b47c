/*
 * Shows award records in a RecyclerView, one recyclerview_award row per AwardDetail in the
 * supplied list. onCreateViewHolder inflates a row, onBindViewHolder passes the item at that
 * position to the holder, and bindItems copies five text fields into the row. The adapter holds
 * the caller's ArrayList by reference, so clear() empties that same list and then asks the view to
 * redraw.
 */
package com.milaro.srpfgrx.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.services.response.AwardsDetailsResponse

import kotlinx.android.synthetic.main.recyclerview_award.view.*

class AwardAdapter(context: Context, val arrayList: ArrayList<AwardsDetailsResponse.AwardDetail>) :
    RecyclerView.Adapter<AwardAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recyclerview_award, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(arrayList[position])
    }

    override fun getItemCount(): Int {return arrayList.size}

    // Inner Class
    inner class ViewHolder : RecyclerView.ViewHolder {
        @SuppressLint("SetTextI18n")
        constructor(itemView: View) : super(itemView) {}

        fun bindItems(result: AwardsDetailsResponse.AwardDetail) {
            // Each view lookup uses a safe call, so a row layout without one of these ids leaves
            // that field unset instead of throwing.
            itemView.tvAwardType?.text = result.award_type_name
            itemView.tvAwardDate?.text = result.award_date
            itemView.tvOrderNo?.text = result.order_no
            itemView.tvOrderDate?.text = result.order_date
            itemView.tvDesignation?.text = result.designation_name
        }
    }

    fun clear() {
        this.arrayList.clear()
        notifyDataSetChanged()
    }
}
