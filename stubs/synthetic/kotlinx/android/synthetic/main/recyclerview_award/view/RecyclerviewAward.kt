// Stand-in for the kotlinx.android.synthetic accessors of recyclerview_award: the Kotlin Android Extensions
// plugin no longer runs on this Kotlin, so each accessor is a findViewById of the same id.
package kotlinx.android.synthetic.main.recyclerview_award.view

import android.view.View
import android.widget.TextView
import com.milaro.srpfgrx.R

val View.tvAwardType: TextView? get() = findViewById(R.id.tvAwardType)
val View.tvAwardDate: TextView? get() = findViewById(R.id.tvAwardDate)
val View.tvOrderNo: TextView? get() = findViewById(R.id.tvOrderNo)
val View.tvOrderDate: TextView? get() = findViewById(R.id.tvOrderDate)
val View.tvDesignation: TextView? get() = findViewById(R.id.tvDesignation)
