/*
 * Shared action that does nothing when invoked.
 */
package com.quaralio.consumer.utils

object NoOpClipAction : () -> Unit {
    override fun invoke() {
    }
}
