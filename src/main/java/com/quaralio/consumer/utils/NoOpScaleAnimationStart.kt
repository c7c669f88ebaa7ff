/*
 * A do-nothing zero-argument callback, with a shared instance in its companion object.
 */
package com.quaralio.consumer.utils

class NoOpScaleAnimationStart : () -> Unit {
    override fun invoke() {
        // No-op
    }
    
    companion object {
        val instance = NoOpScaleAnimationStart()
    }
}
