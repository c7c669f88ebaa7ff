/*
 * Hosts an emoji list and remembers the picked emoji's number; each setEmojis call installs a
 * fresh EmojiAdapter whose picks go to SetEmojisListener, which sets selectedValue and then calls
 * onItemSelected.
 */
package com.quaralio.lite_android.ui.view.emoji_rating

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import emoji.EmojiAdapter
import com.quaralio.R

class EmojiReviewView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, 0) {

    var selectedValue: Int = 0

    val value: Int get() = selectedValue

    /**
     * Called after every pick, once the value is stored.
     */
    var onItemSelected: (() -> Unit)? = null

    /** Lists the emojis by position (their names and icons keyed "0", "1", ...); a pick goes to SetEmojisListener. */
    fun setEmojis(values: Map<String, String>, icons: Map<String, String>) {
        findViewById<RecyclerView>(R.id.rvEmojis).adapter = EmojiAdapter(values, icons, SetEmojisListener(this, icons))
    }

    init {
        View.inflate(context, R.layout.lite_view_emojis_review, this)

    }
}
