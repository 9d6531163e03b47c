// Stand-in for the kotlinx.android.synthetic accessors of recyclerview_enquiry: the Kotlin Android Extensions
// plugin no longer runs on this Kotlin, so each accessor is a findViewById of the same id.
package kotlinx.android.synthetic.main.recyclerview_enquiry.view

import android.view.View
import android.widget.TextView
import com.milaro.srpfgrx.R

val View.tvEnquiryFor: TextView? get() = findViewById(R.id.tvEnquiryFor)
val View.tvEnquiryType: TextView? get() = findViewById(R.id.tvEnquiryType)
val View.tvComments: TextView? get() = findViewById(R.id.tvComments)
val View.tvToDate: TextView? get() = findViewById(R.id.tvToDate)
val View.tvFromDate: TextView? get() = findViewById(R.id.tvFromDate)
val View.tvOrderDate: TextView? get() = findViewById(R.id.tvOrderDate)
val View.tvOrderNo: TextView? get() = findViewById(R.id.tvOrderNo)
val View.tvOrderBy: TextView? get() = findViewById(R.id.tvOrderBy)
