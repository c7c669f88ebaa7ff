package com.quaralio.lite_android.utils

import java.io.IOException

/**
 * The exception that is thrown when a JSON response cannot be parsed or interpreted, indicating
 * that the data is malformed or otherwise unreadable.
 * @param message Message to be passed to super class.
 */
class JsonMalformedException(
    message: String = "",
    cause: Throwable? = null
) : IOException(message, cause)
