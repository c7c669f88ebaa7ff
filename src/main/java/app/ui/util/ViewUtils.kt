/*
 * Lets Kotlin callers use the view helpers as extensions; each passes its receiver as the first
 * argument to the matching ViewUtilsKt function, and the JvmName keeps this file's class apart
 * from ViewUtilsKt.
 */
@file:JvmName("ViewUtils")

package app.ui.util

import android.graphics.Bitmap
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/*
 * The extension form in which Kotlin callers use the view helpers of ViewUtilsKt.
 */

fun View.getColor(@ColorRes colorRes: Int): Int = ViewUtilsKt.getColor(this, colorRes)

fun View.dpToPx(dp: Float): Int = ViewUtilsKt.dpToPx(this, dp)

fun View.getString(@StringRes resId: Int): String = ViewUtilsKt.getString(this, resId)

fun View.getString2(@StringRes resId: Int): String = ViewUtilsKt.getString2(this, resId)

/**
 * Takes a Boolean, so `view.setVisibility(true)` calls this extension rather than View's member,
 * which takes an Int.
 */
fun View.setVisibility(isVisible: Boolean) = ViewUtilsKt.setVisibility(this, isVisible)

fun View.getSquareBitmapFromView(): Bitmap = ViewUtilsKt.getSquareBitmapFromView(this)
