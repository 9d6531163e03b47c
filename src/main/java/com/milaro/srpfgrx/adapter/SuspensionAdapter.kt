/*
 * Shows suspension records in a RecyclerView, one recyclerview_suspension row per record.
 * onCreateViewHolder inflates a row, and the ViewHolder looks up its eight TextViews once.
 * onBindViewHolder then copies the record at the given position into those views. The adapter
 * keeps the list it was given rather than a copy, so clear() also empties the caller's list and
 * redraws every row.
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
import com.milaro.srpfgrx.services.response.SuspensionDetailsResponse

class SuspensionAdapter(context: Context, val arrayList: ArrayList<SuspensionDetailsResponse.SuspensionDetail>) : RecyclerView.Adapter<SuspensionAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // Passing false for attachToRoot lets the RecyclerView attach the row itself, while the
        // parent still supplies the layout params.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recyclerview_suspension, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Any exception, such as a null view hitting "!!", is only printed. The fields after the
        // failing line keep whatever this holder showed before.
        try {
            val result = arrayList[position]
            holder.tvSuspensionFor!!.text = result.punishment_name
            holder.tvFromDate!!.text = result.from_date
            holder.tvToDate!!.text = result.to_date
            holder.tvDesignation!!.text = result.designation_name
            holder.tvType!!.text = result.comments
            holder.tvOrderNo!!.text = result.gazette_no
            holder.tvOrderDate!!.text = result.gazette_date
            holder.tvOrderBy!!.text = result.order_by
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * Empties the shared list in place, so it affects every holder of that list reference, not
     * only this adapter.
     */
    fun clear() {
        arrayList.clear()
        // The list is changed directly with no per-item notification, so a full data-set change is
        // the only signal the RecyclerView gets to rebind.
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n")
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * These are filled once in init and reused on every rebind of this holder.
         */
        var tvSuspensionFor: TextView? = null
        var tvFromDate: TextView? = null
        var tvToDate: TextView? = null
        var tvDesignation: TextView? = null
        var tvType: TextView? = null
        var tvOrderNo: TextView? = null
        var tvOrderDate: TextView? = null
        var tvOrderBy: TextView? = null

        init {
            // findViewById yields null if the id is absent from the layout; the "!!" in
            // binding then throws into the catch.
            tvSuspensionFor = itemView.findViewById(R.id.tvSuspensionFor)
            tvFromDate = itemView.findViewById(R.id.tvFromDate)
            tvToDate = itemView.findViewById(R.id.tvToDate)
            tvDesignation = itemView.findViewById(R.id.tvDesignation)
            tvType = itemView.findViewById(R.id.tvType)
            tvOrderNo = itemView.findViewById(R.id.tvOrderNo)
            tvOrderDate = itemView.findViewById(R.id.tvOrderDate)
            tvOrderBy = itemView.findViewById(R.id.tvOrderBy)
        }
    }
}
