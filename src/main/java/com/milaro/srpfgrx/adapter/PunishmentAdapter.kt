/*
 * Shows punishment records in a RecyclerView, with one row per entry of the list passed in.
 * onCreateViewHolder inflates the row layout, and the ViewHolder looks up its five text views
 * once. onBindViewHolder then copies one record's fields into those views, while getItemCount
 * takes its size from the same list. The adapter holds that list by reference, so clear() empties
 * the caller's list as well before asking for a full redraw.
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
import com.milaro.srpfgrx.services.response.PunishmentDetailsResponse

import java.util.ArrayList

class PunishmentAdapter(
    context: Context,
    val arrayList: ArrayList<PunishmentDetailsResponse.PunishmentDetail>
) : RecyclerView.Adapter<PunishmentAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_punishment, viewGroup, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // Any exception here is printed and skipped, such as a position past the end or a
            // missing view making !! throw. Calls made before it stay applied, and a recycled row
            // keeps its old text in the fields after it.
            val detail: PunishmentDetailsResponse.PunishmentDetail = arrayList[position]
            holder.tvPunishmentType!!.setText(detail.punishment_type)
            holder.tvPunishmentName!!.setText(detail.punishment_name)
            holder.tvOrderDate!!.setText(detail.gazette_date)
            holder.tvDesignation!!.setText(detail.designation_name)
            holder.tvOrderNo!!.setText(detail.gazette_no)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun clear() {
        arrayList.clear()
        // The list was changed directly, so every row is redrawn; with an empty list getItemCount
        // now returns 0.
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n") constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvPunishmentType: TextView? = null
        var tvPunishmentName: TextView? = null
        var tvOrderNo: TextView? = null
        var tvOrderDate: TextView? = null
        var tvDesignation: TextView? = null


        /**
         * Views are looked up once per holder so binding does not search the tree each time. An id
         * absent from the inflated layout leaves its field null.
         */
        init {
            tvPunishmentType = itemView.findViewById(R.id.tvPunishmentType)
            tvPunishmentName = itemView.findViewById(R.id.tvPunishmentName)
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo)
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate)
            tvDesignation = itemView.findViewById(R.id.tvDesignation)
        }
    }
}
