package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.media.setVisibility
import com.quaralio.R

class PermissionDescriptionView : ConstraintLayout {

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        inflate(context, R.layout.permission_description_layout, this)

        // Index 1 is the description text and index 0 the check flag, which defaults to hidden.
        context.theme.obtainStyledAttributes(attributeSet, R.styleable.PermissionDescriptionView, 0, 0).apply {
            try {
                // A missing description becomes an empty string.
                findCachedView<AppCompatTextView>(R.id.permissionDescription).text = getString(1).orEmpty()
                findCachedView<AppCompatImageView>(R.id.ivCheck).setVisibility(getBoolean(0, false))
            } finally {
                // Recycled in finally so the TypedArray is returned even if a lookup throws.
                recycle()
            }
        }
    }

    /**
     * True shows the check, grays the text and disables this view; false shows hot pink text and
     * re-enables clicks.
     */
    fun setViewState(isEnabled: Boolean) {
        findCachedView<AppCompatImageView>(R.id.ivCheck).setVisibility(isEnabled)
        findCachedView<AppCompatTextView>(R.id.permissionDescription).setTextColor(context.getColor(if(isEnabled) R.color.gray else R.color.hot_pink))
        isClickable = !isEnabled
        // this. is needed because the parameter shadows the property.
        this.isEnabled = !isEnabled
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
