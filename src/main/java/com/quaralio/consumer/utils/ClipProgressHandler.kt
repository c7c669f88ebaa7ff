/*
 * Shared progress callback that ignores every progress value it receives.
 */
package com.quaralio.consumer.utils

object ClipProgressHandler : (Float) -> Unit {
    override fun invoke(progress: Float) {
    }
}
