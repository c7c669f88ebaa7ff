/*
 * Renders a feed message's text in an ExpandTextView capped at two lines, either as plain
 * formatted text or with mention spans and highlighting. setFeedMessage dispatches on the message
 * type. For a mentionable message, a Koin-resolved MentionSpanHost styles the mentions and a
 * Highlighter then processes the result. Mention taps come back through onMentionClick to
 * mentionClickCallback. Set withAtSymbol before setFeedMessage, because it is read only while the
 * spans are built.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.text.toSpannable

import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ExpandTextView
import com.quaralio.lite_android.di.toFullNameAtStyler
import com.quaralio.lite_android.di.toFullNameStyler
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.io.model.feed.Mention

import app.animation.SpanClickMovementMethod

import d.a.a.r.y.a.mention.Highlighter
import d.a.a.r.y.a.mention.MentionSpanHost

import org.koin.core.context.KoinContextHandler
import org.koin.core.parameter.parametersOf

class FeedStyleableExpandTextView(context: Context, attributeSet: AttributeSet) :
        ExpandTextView(context, attributeSet), MentionSpanHost.OnMentionClickListener {

    override val allowExpand: Boolean
        get() = false

    override val cancelJobOnDetach: Boolean
        get() = false

    override val moreText: String = context.getString(R.string.lite_continue_reading)

    override val moreColor: Int = context.getColor(R.color.text_feed_more)

    override var maxLineCount: Int = 2

    var withAtSymbol: Boolean = false

    var mentionClickCallback: MentionSpanHost.OnMentionClickListener? = null

    fun setFeedMessage(feedMessage: FeedMessage) {
        when (feedMessage) {
            is FeedMessage.Message -> {
                // Clears any movement method left by an earlier mentionable message, so plain text
                // gets no span click handling.
                setFormattedText(feedMessage.message, false)
                movementMethod = null
            }
            is FeedMessage.MentionableMessage -> {
                setMentionableMessage(feedMessage)
            }
            else -> {}
        }
    }

    private fun setMentionableMessage(feedMessage: FeedMessage.MentionableMessage) {
        // withAtSymbol picks both the Koin qualifier and the mention color: dark_gray for the @
        // styler, text otherwise.
        val qualifier = when(withAtSymbol) {
            true -> toFullNameAtStyler
            false -> toFullNameStyler
        }
        // A new span host is resolved on every call, and this view registers as its click
        // listener.
        val mentionSpanHost = KoinContextHandler.get().get<MentionSpanHost>(qualifier) {
            parametersOf(
                    if (withAtSymbol) {
                        context.getColor(R.color.dark_gray)
                    } else {
                        context.getColor(R.color.text)
                    })
        } as MentionSpanHost

        mentionSpanHost.setOnMentionClickListener(this)

        val highlighter = KoinContextHandler.get().get<Highlighter>(null) {
            parametersOf(context.getColor(R.color.brand_blue))
        } as Highlighter
        // Mentions are applied to the spannable first, then the highlighter runs over the
        // already-spanned text.
        val content = highlighter.highlight(mentionSpanHost.apply(feedMessage.message.toSpannable(), feedMessage.mentions))

        // Shared movement method instance, created on first use
        if (SpanClickMovementMethod.instance == null) {
            SpanClickMovementMethod.instance = SpanClickMovementMethod()
        }
        movementMethod = SpanClickMovementMethod.instance
        // These must come after the movementMethod assignment, because TextView makes itself
        // clickable, long-clickable and focusable when a non-null movement method is set.
        isClickable = false
        isLongClickable = false
        isFocusable = false
        setFormattedText(content, false)
    }

    override fun onMentionClick(mention: Mention) {
        mentionClickCallback?.onMentionClick(mention)
    }
}
