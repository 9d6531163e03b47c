/*
 * Shows departmental enquiry records in a RecyclerView, one recyclerview_enquiry row per
 * DepartmentalEnquiryDetail. onBindViewHolder hands the item at each position to bindItems, which
 * copies eight text fields into the row using safe calls. The list is held by reference, so
 * clear() empties the caller's list too.
 */
package com.milaro.srpfgrx.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.services.response.DeptEnquiryDetailsResponse

import kotlinx.android.synthetic.main.recyclerview_enquiry.view.*

class EnquiryAdapter(context: Context, val arrayList: ArrayList<DeptEnquiryDetailsResponse.DepartmentalEnquiryDetail>) :
    RecyclerView.Adapter<EnquiryAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recyclerview_enquiry, viewGroup, false)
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

        fun bindItems(result: DeptEnquiryDetailsResponse.DepartmentalEnquiryDetail) {
            itemView.tvEnquiryFor?.text = result.enquiry_for
            itemView.tvEnquiryType?.text = result.enquiry_type
            itemView.tvComments?.text = result.comments
            itemView.tvToDate?.text = result.to_date
            itemView.tvFromDate?.text = result.from_date
            // The order date and order number views show the record's gazette date and gazette
            // number, not fields named after orders.
            itemView.tvOrderDate?.text = result.gazette_date
            itemView.tvOrderNo?.text = result.gazette_no
            itemView.tvOrderBy?.text = result.order_by
        }
    }

    fun clear() {
        this.arrayList.clear()
        // Without this call the RecyclerView would keep the old item count and could ask to bind
        // positions that are no longer in the emptied list.
        notifyDataSetChanged()
    }
}
