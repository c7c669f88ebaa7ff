/*
 * IOException for an unexpected server response, identified only by its integer code.
 */
package com.quaralio.lite_android.network.adapter.error

import java.io.IOException

open class ServerError(val code: Int) : IOException("Unexpected server error with code: $code")
