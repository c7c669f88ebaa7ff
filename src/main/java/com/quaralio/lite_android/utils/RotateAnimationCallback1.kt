package com.quaralio.lite_android.utils

/**
 * Shared no-op singleton for any required () -> Unit callback.
 */
object RotateAnimationCallback1 : () -> Unit {
    override fun invoke() {
        // do nothing
    }
}
