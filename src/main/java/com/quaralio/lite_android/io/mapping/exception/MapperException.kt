/*
 * Unchecked exception type, built either with no message or with one.
 */
package com.quaralio.lite_android.io.mapping.exception

class MapperException : RuntimeException {
    constructor() : super()
    constructor(message: String) : super(message)
}
