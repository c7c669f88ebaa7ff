package com.quaralio.consumer.ui.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.media.getRect
import app.media.invisible
import app.media.visible
import app.preview.layer.MotionEntity
import app.ui.widgets.PreviewSurpriseRunnable
import com.quaralio.R

class PreviewPlaceholderView : ConstraintLayout {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.view_preview_placeholder, this)

        // Posted, so the runnable runs on the UI thread later, not during construction.
        post(PreviewSurpriseRunnable(this))
    }


    /**
     * Placeholders are made INVISIBLE rather than GONE, keeping the layout stable while the entity
     * moves.
     */
    fun updatePlaceholders(entity: MotionEntity) {
        val entityRect = entity.getTransformedRect()

        // Example: with rightRect left 800 and top 600, an entity ending at right 850, bottom 650
        // shows the right placeholder.
        if (entityRect.right > rightRect.left && entityRect.bottom > rightRect.top) {
            findCachedView<Group>(R.id.rightPlaceholder).visible()
        } else {
            findCachedView<Group>(R.id.rightPlaceholder).invisible()
        }

        if (entityRect.bottom > bottomRect.top) {
            findCachedView<Group>(R.id.bottomPlaceholder).visible()
        } else {
            findCachedView<Group>(R.id.bottomPlaceholder).invisible()
        }
    }
    /**
     * Computed on first access and kept for the life of the view, so a later resize is not
     * reflected.
     */
    private val rightRect: Rect by lazy {
        findCachedView<View>(R.id.rightRectView).getRect()
    }

    private val bottomRect: Rect by lazy {
        findCachedView<View>(R.id.bottomRectView).getRect()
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
