package com.quaralio.lite_android.utils

import androidx.lifecycle.LifecycleCoroutineScope
import app.animation.ScopedTimeout

/**
 * Counts two clicks within the timeout (300 ms) as a double click; a later click starts a new pair.
 */
abstract class DoubleClickListener(scope: LifecycleCoroutineScope) : ScopedTimeout(scope, 0L, 2) {

    abstract fun onDoubleClick()

    fun onClick() {
        val now = System.currentTimeMillis()
        if (now - lastTime <= timeout) {
            lastTime = 0L
            onDoubleClick()
        } else {
            lastTime = now
        }
    }
}
