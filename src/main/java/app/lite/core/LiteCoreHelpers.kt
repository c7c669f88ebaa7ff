package app.lite.core

import android.widget.ImageView
import app.BindingAdapters

/*
 * Top-level helpers that lite views import from app.lite.core.
 */

/** Plays the image's frame animation once, then runs [onEnd]. */
fun ImageView.playDrawableAnimation(onEnd: () -> Unit) = BindingAdapters.startDrawableAnimation(this, onEnd)
