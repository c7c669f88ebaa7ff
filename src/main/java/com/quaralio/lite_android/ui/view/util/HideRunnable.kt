/*
 * End action for a fade-out that hides the view and restores full alpha.
 */
package com.quaralio.lite_android.ui.view.util

import android.view.View

class HideRunnable(
        private val view: View
) : Runnable {
    override fun run() {
        view.visibility = View.GONE
        view.alpha = 1f
    }
}
