/*
 * Binds training records into recyclerview_training rows of a RecyclerView. Its ViewHolder keeps
 * no view fields. Instead, bindItems looks up each of four TextViews with findViewById on every
 * bind and writes one field of the record into it, reusing a single local variable. clear()
 * empties the list supplied by the caller and triggers a full rebind.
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
import com.milaro.srpfgrx.services.response.TrainingDetailsResponse

/***
 * This class is used to display training details
 */
class TrainingAdapter(context: Context, val arrayList: ArrayList<TrainingDetailsResponse.TrainingDetail>) : RecyclerView.Adapter<TrainingAdapter.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.recyclerview_training, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView supplies a position below getItemCount, which here is the list size.
        val result = arrayList[position]
        holder.bindItems(result)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    fun clear() {
        arrayList.clear()
        notifyDataSetChanged()
    }

    inner class ViewHolder @SuppressLint("SetTextI18n")
    constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindItems(result: TrainingDetailsResponse.TrainingDetail) {
            var view: TextView? = null
            view = itemView.findViewById<TextView>(R.id.tvTrainingType)
            // The safe call skips this field when the id is absent from the layout, instead of
            // throwing.
            view?.text = result.training_type
            view = itemView.findViewById<TextView>(R.id.tvTrainingDate)
            view?.text = result.training_date
            view = itemView.findViewById<TextView>(R.id.tvTrainingResult)
            view?.text = result.training_result
            view = itemView.findViewById<TextView>(R.id.tvDesignation)
            view.text = result.designation_name
        }
    }
}
