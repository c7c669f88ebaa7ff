package lite.mobile.app.views

import android.text.SpannableString
import android.widget.TextView
import app.ui.bindings.setUpSpannableText as setUpSpannable

/** Sets the text that [createSpannable] builds on [view], with its clickable spans live. */
fun setUpSpannableText(view: TextView, createSpannable: () -> CharSequence) =
    view.setUpSpannable { SpannableString(createSpannable()) }
