/*
 * Function object that returns null every time it is invoked.
 */
package com.quaralio.consumer.utils

class BindToEnabledNullProvider protected constructor() : () -> Any? {
    override fun invoke(): Any? {
        return null
    }
}
