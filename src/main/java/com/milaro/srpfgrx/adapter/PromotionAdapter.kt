/*
 * Shows promotion records in a RecyclerView, one recyclerview_promotion row per PramotionDetail
 * from the supplied list. bindItems looks up its three text views again on every bind instead of
 * caching them in the holder, and clear() empties the shared list in place and notifies the view.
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
import com.milaro.srpfgrx.services.response.PromotionDetailsResponse

class PromotionAdapter(context: Context, val arrayList: ArrayList<PromotionDetailsResponse.PramotionDetail>) :
    RecyclerView.Adapter<PromotionAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_promotion, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindItems(arrayList[position])
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    // Inner Class
    inner class ViewHolder : RecyclerView.ViewHolder {
        @SuppressLint("SetTextI18n")
        constructor(itemView: View) : super(itemView) {}

        fun bindItems(result: PromotionDetailsResponse.PramotionDetail) {
            // Each !! throws a NullPointerException if the row layout lacks that id, and nothing
            // here catches it. The promotion date view is filled from the record's from_date.
            itemView.findViewById<TextView>(R.id.tvJoiningDate)!!.text = result.joining_date
            itemView.findViewById<TextView>(R.id.tvPromotionDate)!!.text = result.from_date
            itemView.findViewById<TextView>(R.id.tvDesignation)!!.text = result.designation_name
        }
    }

    fun clear() {
        this.arrayList.clear()
        notifyDataSetChanged()
    }
}
