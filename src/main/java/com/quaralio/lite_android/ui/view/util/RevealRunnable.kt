/*
 * End action for a fade-in that fixes alpha at 1.
 */
package com.quaralio.lite_android.ui.view.util

import android.view.View

class RevealRunnable(
        private val view: View
) : Runnable {
    override fun run() {
        view.alpha = 1f
    }
}
