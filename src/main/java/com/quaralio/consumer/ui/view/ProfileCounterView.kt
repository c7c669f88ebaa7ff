package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

class ProfileCounterView : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        inflate(context, R.layout.view_profile_counter, this)

        // Without attributes, the title and divider keep what the layout sets.
        attributeSet?.let {
            context.obtainStyledAttributes(it, R.styleable.ProfileCounterView, 0, 0).apply {
                try {
                    // A missing title becomes an empty string.
                    setTitle(getString(1).orEmpty())
                    // The divider shows unless the attribute is explicitly false.
                    findCachedView<View>(R.id.divider).visibility =
                        if (getBoolean(0, true)) View.VISIBLE else View.GONE
                } finally {
                    recycle()
                }
            }
        }
    }

    /**
     * Plain toString, no grouping or abbreviation: 1500 shows as "1500".
     */
    fun setCounter(counter: Int) {
        findCachedView<AppCompatTextView>(R.id.counterTv).text = counter.toString()
    }

    fun setTitle(title: String) {
        findCachedView<AppCompatTextView>(R.id.lableTv).text = title
    }

    private var viewsById: HashMap<Int, View?>? = null
    /**
     * Look for a child view with the given id.  If this view has the given
     * id, return this view.
     *
     * @param id The id to search for.
     * @return The view that has the given id in the hierarchy or null
     */
    @Suppress("UNCHECKED_CAST")
    fun <T: View> findCachedView(@IdRes id: Int): T {
        // The cache is made on first lookup; null results are looked up again on each call.
        if(viewsById == null) viewsById = HashMap()
        var view: View? = viewsById!![id]
        if (view == null) {
            view = findViewById(id)
            viewsById!![id] = view
        }
        return view as T
    }
}
