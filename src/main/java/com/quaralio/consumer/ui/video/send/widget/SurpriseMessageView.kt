/*
 * Provides a social autocomplete text field that passes its text to onTextChanged through
 * observeTextChanges, set up with 500L. It can also show a message with mention spans styled by
 * the injected MentionSpanner.
 */
package com.quaralio.consumer.ui.video.send.widget

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import app.common.observeTextChanges
import app.hashtag.span.MentionSpanner
import com.quaralio.consumer.io.model.MentionModel
import com.quaralio.consumer.ui.social_text_view.SocialAutoCompleteTextView
import org.koin.core.KoinComponent
import org.koin.core.inject
import org.koin.core.qualifier.named

class SurpriseMessageView(
    context: Context,
    attributeSet: AttributeSet?
) : SocialAutoCompleteTextView(context, attributeSet),
    KoinComponent {

    /**
     * Koin supplies this MentionSpanner, chosen by the "to_username" qualifier.
     */
    private val mentionStyler: MentionSpanner by inject(named("to_username"))
    private var mentionsApplied = false
    var onTextChanged: ((String) -> Unit)? = null

    init {
        observeTextChanges(500L) { value ->
            onTextChanged?.invoke(value)
        }
    }

    fun applyMentions(message: String, mentions: List<MentionModel>) {
        // Only the first call replaces the text; after that, mentionsApplied stays true and later
        // calls leave the field as it is.
        if (!mentionsApplied) {
            val mentionedText = mentionStyler
                .applyMentionSpans(SpannableString(message), mentions)
            setText(mentionedText)
        }
        mentionsApplied = true
    }
}
