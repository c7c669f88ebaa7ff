/*
 * The Boolean argument is ignored; each call runs the stored Runnable if present.
 */
package com.quaralio.lite_android.binding

class BindingLongFeedMessageAction(private val action: Runnable?) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        action?.run()
    }

}
