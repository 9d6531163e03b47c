/*
 * Lists plain strings in a RecyclerView, inflating one recyclerview_notification row per entry and
 * setting its single text view to that string. The adapter reads the list it was given directly,
 * so clear() empties that same list and then notifies the view.
 */
package com.milaro.srpfgrx.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.milaro.srpfgrx.R

import kotlinx.android.synthetic.main.recyclerview_notification.view.*

class NotificationAdapter(context: Context, val arrayList: ArrayList<String>) :
    RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.recyclerview_notification, viewGroup, false)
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

        fun bindItems(result: String) {
            // The safe call skips the assignment if the inflated row has no tvNotification view.
            itemView.tvNotification?.text = result
        }
    }

    fun clear() {
        this.arrayList.clear()
        notifyDataSetChanged()
    }
}
