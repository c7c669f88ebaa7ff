/*
 * A button that enters a loading state when tapped: it shows a progress bar, clears its label and
 * calls onButtonClicked. Its text and enabled state can be set from XML attributes. Nothing here
 * ends the loading state, so callers restore it with setProgressBarVisibility and text or setText.
 */
package com.quaralio.consumer.ui.view_surprise.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.common.textViewText as textViewDelegate
import app.media.setVisibility
import app.media.visible
import com.quaralio.R
import kotlinx.android.synthetic.main.progress_button_view.view.*

class ProgressButtonView(
  context: Context,
  attributeSet: AttributeSet?,
) : ConstraintLayout(context, attributeSet) {

  var text: CharSequence by textViewDelegate { button }

  var onButtonClicked: (() -> Unit)? = null

  init {
    inflate(context, R.layout.progress_button_view, this)
    if (attributeSet != null) {
      val typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.ProgressButtonView, 0, 0)
      try {
        // Index 1: text resource, index 0: enabled state.
        val resourceId = typedArray.getResourceId(1, 0)
        if (resourceId != 0) {
          text = context.getString(resourceId)
        }
        // Stays enabled when the attribute is absent.
        button.isEnabled = typedArray.getBoolean(0, true)
      } finally {
        typedArray.recycle()
      }
    }

    button.setOnClickListener {
      // Ignores taps while the bar is showing, so the callback fires at most once per loading
      // cycle.
      if (progressBar.isVisible)
        return@setOnClickListener

      progressBar.visible()
      text = ""
      onButtonClicked?.invoke()
    }
  }

  fun setText(@StringRes textId: Int) {
    button.setText(textId)
  }

  fun setEnabledState(isEnabled: Boolean) {
    button.isEnabled = isEnabled
  }

  fun setProgressBarVisibility(isVisible: Boolean) {
    progressBar.setVisibility(isVisible)
  }
}
