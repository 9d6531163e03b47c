/*
 * Lists the notifications held in MainActivity.notificationList and empties that list when the
 * fragment pauses, then tells the adapter to refresh. The hosting context must implement
 * OnFragmentInteractionListener. onAttach stores the host as listener, and onDetach calls
 * onFragmentInteraction on it before releasing it.
 */
package com.milaro.srpfgrx.fragments

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.milaro.srpfgrx.MainActivity
import com.milaro.srpfgrx.R
import com.milaro.srpfgrx.adapter.NotificationAdapter

class NotificationFragment : Fragment() {
    private val TAG = NotificationFragment::class.java

    private var listener: OnFragmentInteractionListener? = null
    private var notificationAdapter: NotificationAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_recycler_view, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val layoutManager = LinearLayoutManager(activity)

        // Setting the layout as Linear for vertical orientation
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager

        // MainActivity.notificationList must be non-null by the time the view is created, or the
        // !! throws.
        notificationAdapter =
            NotificationAdapter(activity!!, MainActivity.notificationList!!)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = notificationAdapter
    }

    override fun onPause() {
        super.onPause()
        // Clearing on pause means notifications seen once are gone on return.
        MainActivity.notificationList!!.clear()
        // The safe call is used because onPause can in principle run without onViewCreated having
        // assigned the adapter.
        notificationAdapter?.notifyDataSetChanged()
    }

    /**
     * The host implements this, and onFragmentInteraction is called once each time this fragment
     * detaches.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to a context without the interface fails at once with a RuntimeException, so
        // listener is always set when onDetach runs.
        if (context is OnFragmentInteractionListener) {
            listener = context
        } else {
            throw RuntimeException("$context must implement OnFragmentInteractionListener")
        }
    }


    override fun onDetach() {
        // The host is notified before listener is set to null, because listener!! would throw
        // after it is cleared.
        listener!!.onFragmentInteraction()
        super.onDetach()
        listener = null
    }

    companion object {
        fun newInstance(): NotificationFragment {
            return NotificationFragment()
        }
    }
}
