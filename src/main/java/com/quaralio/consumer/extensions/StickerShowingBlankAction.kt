package com.quaralio.consumer.extensions

/**
 * Callers must not expect invoke to return; every call throws.
 */
class StickerShowingBlankAction : () -> Unit {
    override fun invoke() {
        // The target view is not available here, so this always fails
        throw NullPointerException()
    }
}
