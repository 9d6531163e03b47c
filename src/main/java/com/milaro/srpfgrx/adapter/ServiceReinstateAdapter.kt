/*
 * Renders service reinstatement records, one per entry of the supplied list, with date, new buckle
 * number, gazette date, order_by and designation. onCreateViewHolder inflates the row, and its
 * ViewHolder caches five text views. onBindViewHolder then writes the chosen record into them.
 * Because the list is kept by reference, clear() empties the caller's copy and redraws every row.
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
import com.milaro.srpfgrx.services.response.ServiceReinstateDetailsResponse

import java.util.ArrayList

class ServiceReinstateAdapter(
    context: Context,
    val arrayList: ArrayList<ServiceReinstateDetailsResponse.ServiceReinstateDetail>
) : RecyclerView.Adapter<ServiceReinstateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_reinstate, viewGroup, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // Errors in this block are printed and then dropped. If the position is out of range,
            // or a view is null so that !! throws, some or all of the row's views keep their
            // previous values.
            val detail: ServiceReinstateDetailsResponse.ServiceReinstateDetail = arrayList[position]
            holder.tvReinstateDate!!.setText(detail.reinstate_date)
            holder.tvBuckleNo!!.setText(detail.new_buckle_no)
            holder.tvOrderDate!!.setText(detail.gazette_date)
            // The view named tvOrderNo receives the order_by field.
            holder.tvOrderNo!!.setText(detail.order_by)
            holder.tvDesignation!!.setText(detail.designation_name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun clear() {
        arrayList.clear()
        // A full refresh follows because the list was emptied outside the adapter's notify
        // methods.
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n") constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvReinstateDate: TextView? = null
        var tvBuckleNo: TextView? = null
        var tvOrderNo: TextView? = null
        var tvOrderDate: TextView? = null
        var tvDesignation: TextView? = null


        /**
         * Each lookup runs once per holder against the inflated row. A missing id leaves that
         * field null, and it fails only later at bind time.
         */
        init {
            tvReinstateDate = itemView.findViewById(R.id.tvReinstateDate)
            tvBuckleNo = itemView.findViewById(R.id.tvBuckleNo)
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate)
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo)
            tvDesignation = itemView.findViewById(R.id.tvDesignation)
        }
    }
}
