/*
 * Function object that throws NullPointerException on every invocation, never returning.
 */
package com.quaralio.consumer.utils

class BindToEnabledThrowingProvider protected constructor() : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
