/*
 * Lists remark records, showing comments, remarks, year and designation for each entry of the
 * given list. Row views are inflated in onCreateViewHolder and their four text views are cached by
 * the ViewHolder. onBindViewHolder then reads the record at the bound position into those views.
 * The list is shared with whoever built the adapter, and clear() empties it in place before
 * redrawing.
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
import com.milaro.srpfgrx.services.response.RemarkDetailsResponse

import java.util.ArrayList

class RemarkAdapter(
    context: Context,
    val arrayList: ArrayList<RemarkDetailsResponse.RemarkDetail>
) : RecyclerView.Adapter<RemarkAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_remark, viewGroup, false)
        return ViewHolder(view)

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        try {
            // The whole bind is guarded: an out-of-range position or a null view surfacing through
            // !! is printed, and any views not yet set keep what the recycled row showed before.
            val detail: RemarkDetailsResponse.RemarkDetail = arrayList[position]
            holder.tvComment!!.setText(detail.comments)
            holder.tvACRRemark!!.setText(detail.acr_remarks)
            holder.tvYear!!.setText(detail.year)
            holder.tvDesignation!!.setText(detail.designation_name)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        // The count is read live from the shared list, so changes made elsewhere show only after a
        // notify call.
        return arrayList.size
    }

    fun clear() {
        arrayList.clear()
        // The redraw is needed because the items were removed directly rather than through the
        // adapter.
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n") constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var tvComment: TextView? = null
        var tvYear: TextView? = null
        var tvACRRemark: TextView? = null
        var tvDesignation: TextView? = null


        /**
         * The holder's fields start null and are filled here from the row's layout. A lookup that
         * finds no view stays null until binding.
         */
        init {
            tvComment = itemView.findViewById(R.id.tvComment)
            tvYear = itemView.findViewById(R.id.tvYear)
            tvACRRemark = itemView.findViewById(R.id.tvACRRemark)
            tvDesignation = itemView.findViewById(R.id.tvDesignation)
        }
    }
}
