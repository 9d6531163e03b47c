// Stand-in for the kotlinx.android.synthetic accessors of recyclerview_notification: the Kotlin Android Extensions
// plugin no longer runs on this Kotlin, so each accessor is a findViewById of the same id.
package kotlinx.android.synthetic.main.recyclerview_notification.view

import android.view.View
import android.widget.TextView
import com.milaro.srpfgrx.R

val View.tvNotification: TextView? get() = findViewById(R.id.tvNotification)
