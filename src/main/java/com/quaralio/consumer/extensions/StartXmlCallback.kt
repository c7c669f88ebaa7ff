package com.quaralio.consumer.extensions

/**
 * Empty callback object; calling it has no effect at all.
 */
object StartXmlCallback : () -> Unit {
    override fun invoke() {}
}
