/*
 * Inflates the embedded reaction question layout into this ConstraintLayout on construction and
 * adds no behavior beyond that.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.quaralio.R

class EmbeddedReactionQuestionView(context: Context, set: AttributeSet?): ConstraintLayout(context, set, 0) {
  init {
    inflate(context, R.layout.view_embedded_reaction_question, this)
  }
}
