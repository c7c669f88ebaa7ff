/*
 * Provides a no-argument function object typed to return Any when invoked.
 */
package com.quaralio.lite_android.binding

class SetFeedMessageMentionStyler : () -> Any {
    override fun invoke(): Any {
        throw NullPointerException()
    }

}
