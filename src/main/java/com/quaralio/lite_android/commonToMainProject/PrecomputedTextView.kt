package com.quaralio.lite_android.commonToMainProject

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.text.PrecomputedTextCompat

import java.util.concurrent.Executors

/**
 * A TextView that precomputes its text layout on a background executor through
 * [PrecomputedTextCompat] before showing it
 */
open class PrecomputedTextView(context: Context, attributeSet: AttributeSet?) :
    AppCompatTextView(context, attributeSet) {
  private val executor by lazy { Executors.newSingleThreadExecutor() }

  fun setTextCompute(text: CharSequence?) {
    if (text.isNullOrEmpty()) {
      setText(null)
      return
    }
    setTextFuture(PrecomputedTextCompat.getTextFuture(text, textMetricsParamsCompat, executor))
  }
}
