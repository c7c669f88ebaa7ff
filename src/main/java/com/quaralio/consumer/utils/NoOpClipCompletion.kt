/*
 * Shared completion callback that does nothing when invoked.
 */
package com.quaralio.consumer.utils

object NoOpClipCompletion : () -> Unit {
    override fun invoke() {
    }
}
