package com.quaralio.consumer.utils

import java.io.IOException

/**
 * Thrown when the source JSON is invalid.
 */
class JsonMalformedException : IOException("", null)
