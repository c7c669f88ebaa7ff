/*
 * Inflates its sticker-motion layout into itself when built and finds child views by id through a
 * lazily created map, so repeat lookups skip findViewById.
 */
package com.quaralio.lite_android.ui.video.preview.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.video.motion.model.MotionEntity
import com.quaralio.R
import java.util.HashMap

class StickersMotionView(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0) {
    private var viewCache: HashMap<Int, View?>? = null
    @JvmField var stickerPresenter: MotionEntity? = null

    init {
        inflate(context, R.layout.lite_view_sticker_motion_view, this)
    }

    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = hashMapOf()
        var view = viewCache!![id]
        // A cached null counts as a miss, so an id with no view is searched again on each call.
        if (view == null) {
            view = findViewById<View>(id)
            viewCache!![id] = view
        }
        return view
    }
}
