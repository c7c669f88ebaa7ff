/*
 * End action for a fade-out: hides the view, resets its alpha to 1, detaches the skeleton from the
 * layout, and then runs onHidden.
 */
package com.quaralio.lite_android.ui.view.util

import android.view.View

class HideAndRemoveRunnable(
        private val view: View,
        private val layout: LoadingSkeletonLayout,
        private val skeleton: View,
        private val onHidden: (() -> Unit)?
) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.alpha = 1f
        layout.removeView(skeleton)
        onHidden?.invoke()
    }
}
