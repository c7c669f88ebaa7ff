package app.core.lib.common.locale

import android.content.Context

/**
 * The localizer the consumer providers register with the app's Context; nothing reads it yet.
 */
class ContextLocalizer(val context: Context)
