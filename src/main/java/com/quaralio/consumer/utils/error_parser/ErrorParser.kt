/*
 * Holds the two error formatters and, on first use, reads the first locale of the app's resource
 * configuration, which is used to capitalize messages.
 */
package com.quaralio.consumer.utils.error_parser

import android.content.Context
import androidx.core.os.ConfigurationCompat
import app.validation.messages.ErrorFormatter
import java.util.Locale

class ErrorParser(
    private val context: Context,
    val generalErrorLocalizer: ErrorFormatter,
    val preciseErrorLocalizer: ErrorFormatter
) {
    val locale: Locale by lazy {
        ConfigurationCompat.getLocales(context.resources.configuration).get(0)
    }
}
