package com.quaralio.lite_android.ui.surprise_day.main

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.ImageView
import app.core.utils.doOnEnd
import com.quaralio.R
import kotlinx.coroutines.delay
import m1.h.b.d_2

suspend fun BaseStickerAnimationDialog.startPinkLinesAnimation() {
    delay(100)
    // This cast requires the PINK_LINES drawable to be an AnimationDrawable.
    val pinkAnim = viewModel2.loadSurpriseAnimation(SurpriseAnimationType.PINK_LINES) as AnimationDrawable
    (findCachedView(R.id.ivPinkLines) as ImageView).setImageDrawable(pinkAnim)
    (findCachedView(R.id.ivPinkLines) as ImageView).visibility = View.VISIBLE
    (findCachedView(R.id.ivPinkLines) as ImageView).doOnEnd {
        (findCachedView(R.id.ivPinkLines) as ImageView?)?.let { d_2.J(it, false) }
    }
}
