/*
 * Turns an optional Runnable into a callable function; null means no effect.
 */
package com.quaralio.lite_android.binding

class BindingFeedPrepareAnimationAction(private val action: Runnable?) : () -> Unit {
    override fun invoke() {
        action?.run()
    }

}
