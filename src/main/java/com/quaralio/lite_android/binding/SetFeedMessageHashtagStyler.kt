/*
 * Declares a no-argument function object whose declared return type is Any.
 */
package com.quaralio.lite_android.binding

class SetFeedMessageHashtagStyler : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }

}
