/*
 * IOException carrying a server message, its integer code, and optional field errors.
 */
package com.quaralio.lite_android.network.adapter.error

import java.io.IOException

open class FromServerError(
    override val message: String,
    val code: Int,
    cause: Throwable?,
    val errors: Map<String, Any>? = null
) : IOException(message, cause)
