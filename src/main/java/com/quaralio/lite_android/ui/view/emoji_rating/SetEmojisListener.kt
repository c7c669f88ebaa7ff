/*
 * Handles an emoji pick by loading its icon into the preview, storing the number and notifying the
 * view.
 */
package com.quaralio.lite_android.ui.view.emoji_rating

import android.widget.ImageView
import app.core.common.loadImage
import app.ui.bindings.visible as show
import com.quaralio.R

class SetEmojisListener(
    private val reviewView: EmojiReviewView,
    private val emojiMap: Map<String, String>
) : (Any) -> Unit {

    override fun invoke(position: Any) {
        // A position that is not a Number throws ClassCastException; position 3 looks up key "3",
        // and with no match the preview keeps its old image yet is still shown.
        val number = (position as Number).toInt()
        val emojiUrl = emojiMap[number.toString()]

        if (emojiUrl != null) {
            val emojiIcon = reviewView.findViewById<ImageView>(R.id.ivSelectedEmoji)
            emojiIcon.loadImage(emojiUrl)
        }
        reviewView.selectedValue = number
        val emojiIcon = reviewView.findViewById<ImageView>(R.id.ivSelectedEmoji)
        emojiIcon.show()
        reviewView.onItemSelected?.invoke()
    }
}
