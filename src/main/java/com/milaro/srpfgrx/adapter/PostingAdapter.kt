/*
 * Shows posting history in a RecyclerView, one recyclerview_postig row per PostingDetail. Unlike
 * the other adapters here, the ViewHolder looks up its five text views once in its constructor and
 * keeps them in fields, so a reused row only needs its text assigned. clear() empties the shared
 * list in place before notifying the view.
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
import com.milaro.srpfgrx.services.response.PostingDetailsResponse

class PostingAdapter(context: Context, val arrayList: ArrayList<PostingDetailsResponse.PostingDetail>) :
    RecyclerView.Adapter<PostingAdapter.ViewHolder>() {

    inner class ViewHolder : RecyclerView.ViewHolder {
        var tvPostingAt: TextView? = null
        var tvFromDate: TextView? = null
        var tvToDate: TextView? = null
        var tvDesignation: TextView? = null
        var tvType: TextView? = null

        @SuppressLint("SetTextI18n")
        constructor(itemView: View) : super(itemView) {
            // findViewById returns null for an id absent from the row layout; the field then stays
            // null and the matching !! in onBindViewHolder throws.
            tvPostingAt = itemView.findViewById(R.id.tvPostingAt)
            tvFromDate = itemView.findViewById(R.id.tvFromDate)
            tvToDate = itemView.findViewById(R.id.tvToDate)
            tvDesignation = itemView.findViewById(R.id.tvDesignation)
            tvType = itemView.findViewById(R.id.tvType)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_postig, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Any exception while binding is only printed, so a recycled row whose binding fails keeps
        // the text it showed for its previous item.
        try {
            val detail = arrayList[position]
            holder.tvPostingAt!!.text = detail.posting_at
            holder.tvFromDate!!.text = detail.from_date
            holder.tvToDate!!.text = detail.to_date
            holder.tvDesignation!!.text = detail.designation_name
            holder.tvType!!.text = detail.type
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun clear() {
        this.arrayList.clear()
        notifyDataSetChanged()
    }
}
