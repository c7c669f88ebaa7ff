/*
 * Always throws a NullPointerException whose message reports a failed cast to BaseResult.Success.
 */
package com.quaralio.lite_android.utils

object DispatchOrThrowMissingSuccess : () -> Unit {
    override fun invoke() {
        throw NullPointerException("null cannot be cast to non-null type com.quaralio.lite_android.utils.BaseResult.Success<T>")
    }
}
