/*
 * A text view that sets the line count and the more-label text and color used by ExpandTextView.
 * It also styles hashtags and mentions with white spans from stylers resolved through Koin.
 * Mention clicks go from the mention styler to this view, which forwards them to callback. The
 * link movement method makes those spans tappable. Detaching clears callback, and that also
 * unregisters this view from the styler.
 */
package com.quaralio.lite_android.commonToMainProject.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import app.ui.util.getColor
import app.ui.util.getString
import d.a.a.r.y.a.mention.Highlighter
import d.a.a.r.y.a.mention.MentionSpanHost
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ExpandTextView
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.mention_parser.MentionStylerType
import com.quaralio.lite_android.io.model.feed.Mention
import org.koin.core.KoinComponent
import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Highlights hashtags in enclosed text.
 */
class VideoMessageView(
    context: Context,
    attrs: AttributeSet?
) : ExpandTextView(context, attrs), KoinComponent, MentionSpanHost.OnMentionClickListener {

    interface MentionCallback {
        fun onMentionClick(model: Mention)
    }

    override val moreText: String = getString(R.string.lite_feed_more)
    override val moreColor: Int = getColor(R.color.white)
    override var maxLineCount: Int = 4

    /**
     * Resolved on first use from the global Koin context with no locking, so it should be touched
     * from one thread only.
     */
    private val mentionStyler: MentionSpanHost by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<MentionSpanHost>(named(MentionStylerType.TO_FULL_NAME)) { parametersOf(getColor(R.color.white)) }
    }
    private val hashtagStyler: Highlighter by lazy(LazyThreadSafetyMode.NONE) {
        getKoin().get<Highlighter>(null) { parametersOf(getColor(R.color.white)) }
    }

    override fun getKoin() = KoinContextHandler.get()

    var callback: MentionCallback? = null
        set(value) {
            if (field == value) return
            field = value
            // Passes this view as listener only while a callback is set, and null otherwise; the
            // equality check above skips repeated assignments of the same value.
            mentionStyler.setOnMentionClickListener(value?.let { this })
        }

    override fun onMentionClick(model: Mention) {
        callback?.onMentionClick(model)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        callback = null
    }

    init {
        setTextAppearance(R.style.LiteVideoMessageViewAppearance)
        movementMethod = LinkMovementMethod.getInstance()
        // Transparent highlight hides the color LinkMovementMethod would paint behind a tapped
        // span.
        setHighlightColor(Color.TRANSPARENT)
    }

    /**
     * Sets [text], highlighting hashtags and mentions when [mentions] is not null.
     */
    fun setTextWithMentions(text: String, mentions: List<Mention>?) {
        // When mentions is null, hashtags are not highlighted either; an empty list still runs
        // both stylers.
        val formattedText: CharSequence = mentions?.let {
            val spannableString = SpannableString(text)
            val spannable = hashtagStyler.highlight(spannableString)
            return@let mentionStyler.apply(spannable, it)
        } ?: text
        setFormattedText(formattedText, true)
    }
}
