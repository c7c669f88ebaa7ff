/*
 * Inflates the embedded reaction layout into this ConstraintLayout and wires its sound button to a
 * SoundToggleClickListener that receives this view.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.surprise.embedded.SoundToggleClickListener
import com.quaralio.R
import kotlinx.android.synthetic.main.view_embedded_reaction_view.view.*

/**
 * Embedded reaction view with a sound toggle button.
 */
@SuppressLint("ViewConstructor")
class ViewEmbeddedReactionView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet
) : ConstraintLayout(context, attr, DEFAULT_STATE) {

    companion object {
        /**
         * Passed as defStyleAttr, so 0 means no default style attribute is looked up.
         */
        const val DEFAULT_STATE = 0
    }

    init {
        inflate(context, R.layout.view_embedded_reaction_view, this)
        btnSound.setOnClickListener(SoundToggleClickListener(this))
    }
}
