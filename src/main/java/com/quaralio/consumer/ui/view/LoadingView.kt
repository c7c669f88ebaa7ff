/*
 * A full-screen spinner view whose rotateView turns one full circle every four seconds at constant
 * speed, without end. The animator is created in init but not started here, so the code that shows
 * the view must call start on rotateAnimator. The animator is cancelled on detach so that it does
 * not keep running.
 */
package com.quaralio.consumer.ui.view

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R
import java.util.HashMap

class LoadingView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * Null until the first lookup, which creates the map.
     */
    private var viewCache: HashMap<Int, View>? = null

    var rotateAnimator: ObjectAnimator? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.loading_view, this)

        // With a single value, the animation runs from the view's current rotation to 360 degrees.
        rotateAnimator = ObjectAnimator.ofFloat(findCachedView(R.id.rotateView), View.ROTATION, 360f).apply {
            duration = 4000L // 4 seconds for a full rotation
            repeatCount = ObjectAnimator.INFINITE
            interpolator = LinearInterpolator()
        }

    }

    override fun onDetachedFromWindow() {
        // Cancelled before the superclass detaches the view, so no frames are driven for a
        // detached view.
        rotateAnimator?.cancel()
        super.onDetachedFromWindow()
    }

    fun findCachedView(id: Int): View {
        // On the first call the map is null, so the elvis branch creates it and stores the
        // looked-up view.
        return viewCache?.getOrPut(id) { findViewById(id) } ?: let {
            viewCache = hashMapOf()
            viewCache!!.getOrPut(id) {
                findViewById(id)
            }
        }
    }
}
