/*
 * Waits 350 ms, then slides the boxes list in from the left over 350 ms with a decelerating
 * animation, making the list visible as the animation starts.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.view.animation.DecelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import app.orZero
import com.quaralio.R
import androidx.core.view.isVisible
import kotlinx.coroutines.delay

class ConveyorAppearanceAnimator(private val fragment: DorvoRaMainFragment) {

    suspend fun run() {
        delay(350)

        // Puts the list one full width to the left of its laid-out spot, e.g. a width of 1080 px
        // gives -1080.
        fragment.view
            ?.findViewById<RecyclerView>(R.id.surprise_main_boxes_list)?.translationX =
            fragment.view?.findViewById<RecyclerView>(R.id.surprise_main_boxes_list)?.width.orZero().toFloat() * -1f

        fragment.view?.findViewById<RecyclerView>(R.id.surprise_main_boxes_list)?.animate()
            ?.translationX(0f)?.setDuration(350L)?.setInterpolator(DecelerateInterpolator())
            ?.withStartAction {
                fragment.view
                    ?.findViewById<RecyclerView>(R.id.surprise_main_boxes_list)
                    ?.let { it.isVisible = true }
            }?.start()
    }
}
