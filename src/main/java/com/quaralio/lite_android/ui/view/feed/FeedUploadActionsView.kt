/*
 * Inflates FeedCountersBinding into this layout and exposes the binding, so callers reach the
 * child views directly.
 */
package com.quaralio.lite_android.ui.view.feed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.FeedCountersBinding

class FeedUploadActionsView(context: Context, set: AttributeSet?) :
    ConstraintLayout(context, set, 0, 0) {

    lateinit var binding: FeedCountersBinding

    init {
        binding = FeedCountersBinding.inflate(LayoutInflater.from(context), this, true)
    }

}
