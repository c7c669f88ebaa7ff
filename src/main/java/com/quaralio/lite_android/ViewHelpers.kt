package com.quaralio.lite_android

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.Toast
import app.BindingAdapters
import com.bumptech.glide.request.RequestOptions
import com.quaralio.R

/*
 * View helpers of the sticker chest's detail screen, in the forms it calls them.
 */

/** An avatar slot with no nominator to show: a plain white disc whose elevation casts its round shadow. */
fun applyElevationOutline(view: View) {
    view.setBackgroundResource(R.drawable.lite_bg_circle_white)
    view.outlineProvider = ViewOutlineProvider.BACKGROUND
}

/** Loads the picture at [url] into this view; none for a null url. */
fun ImageView.loadImageUrl(url: String?) =
    BindingAdapters.loadImage(this, url, null as Drawable?, null as RequestOptions?)

fun Activity.showToast(message: String?) = app.common.showToast(this, message, Toast.LENGTH_SHORT)
