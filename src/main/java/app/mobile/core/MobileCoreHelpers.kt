package app.mobile.core

import android.content.Context

/*
 * Top-level helpers that lite screens import from app.mobile.core.
 */

/** The display's height in pixels. */
fun Context.calcHeight(): Int = resources.displayMetrics.heightPixels
