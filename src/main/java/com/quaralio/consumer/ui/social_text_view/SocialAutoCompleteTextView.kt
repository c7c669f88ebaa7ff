package com.quaralio.consumer.ui.social_text_view

import android.content.Context
import android.util.AttributeSet

/**
 * The consumer screens' hashtag and mention input: the shared social input (coloured tags, the
 * hashtag and mention suggestion adapters and their query flows), which can also put a tag
 * symbol in at the cursor, as the customize screen's '#' and '@' buttons do.
 */
open class SocialAutoCompleteTextView(context: Context, attrs: AttributeSet?) :
    com.quaralio.lite_android.commonToMainProject.ui.social_text_view.SocialAutoCompleteTextView(context, attrs) {

    /**
     * Inserts the symbol at the cursor, or in place of the selected text.
     */
    fun insertSymbol(symbol: Char) {
        if (selectionStart == selectionEnd)
            editableText.insert(selectionEnd, symbol.toString())
        else
            editableText.replace(selectionStart, selectionEnd, symbol.toString())
    }

    /**
     * Puts the picked hashtag or mention in place of the tag being typed after its '#' or '@'.
     */
    fun insertSuggestion(suggestion: String?) = replaceText(suggestion.orEmpty())
}
