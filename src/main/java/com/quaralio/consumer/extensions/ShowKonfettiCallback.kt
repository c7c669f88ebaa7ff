package com.quaralio.consumer.extensions

/**
 * Stateless singleton that does nothing when invoked as () -> Unit.
 */
object ShowKonfettiCallback : () -> Unit {
    override fun invoke() {}
}
