/*
 * A zero-argument function object whose invoke does nothing and returns Unit.
 */
package com.quaralio.consumer.utils

class NoOpTranslateAnimationEnd : () -> Unit {
    override fun invoke() {
        // No-op
    }
}
