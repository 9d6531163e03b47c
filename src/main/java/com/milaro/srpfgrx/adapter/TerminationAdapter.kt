/*
 * Lists service-termination records in a RecyclerView using the recyclerview_termination row
 * layout. Each ViewHolder resolves its four TextViews once, when it is constructed.
 * onBindViewHolder fills them from the record at the bound position inside a try block that only
 * prints failures. clear() empties the same list object passed to the constructor and asks for a
 * full redraw.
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
import com.milaro.srpfgrx.services.response.ServiceTerminationDetailsResponse

class TerminationAdapter(context: Context, val arrayList: ArrayList<ServiceTerminationDetailsResponse.ServiceTerminationDetail>) : RecyclerView.Adapter<TerminationAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recyclerview_termination, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // If any view is null, its "!!" throws and the catch prints the trace. Views assigned
        // after that point keep their earlier text.
        try {
            val result = arrayList[position]
            holder.tvJoiningDate!!.text = result.doj
            holder.tvTerminationType!!.text = result.termination_type
            // A missing termination_for leaves the field empty.
            holder.tvAddTermination!!.text = result.termination_for?.toString()
            holder.tvDate!!.text = result.date
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    /**
     * The list is the caller's own object, so clearing it here also clears it for the caller.
     */
    fun clear() {
        arrayList.clear()
        // Without this call, the RecyclerView would keep showing rows for items that are no longer
        // in the list.
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n")
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvTerminationType: TextView? = null
        var tvJoiningDate: TextView? = null
        var tvDate: TextView? = null
        var tvAddTermination: TextView? = null

        /**
         * Each view is looked up once per holder, so binding does no view searches.
         */
        init {
            tvTerminationType = itemView.findViewById(R.id.tvTerminationType)
            tvJoiningDate = itemView.findViewById(R.id.tvJoiningDate)
            tvDate = itemView.findViewById(R.id.tvDate)
            tvAddTermination = itemView.findViewById(R.id.tvAddTermination)
        }
    }
}
