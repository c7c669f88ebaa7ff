/*
 * Inflates a comment and reaction bar and reconfigures it for one feed item. setType picks a
 * display mode, testing for a reaction first, then a surprise sticker, then allowComments. The
 * chosen mode sets the input hint, shows or hides the record button and rebinds click listeners.
 * Every listener is a ClickListener that forwards to one of three callback properties. The
 * constructor calls setType(null), so the bar starts in the DEFAULT mode.
 */
package com.quaralio.consumer.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.common.utils.hasReaction
import app.common.utils.hasSurpriseSticker
import app.ui.bindings.gone
import app.media.getString
import com.quaralio.R
import com.quaralio.consumer.io.model.FeedInstance

class ReactionCommentTextView : ConstraintLayout {

    /**
     * A null callback makes the matching click do nothing.
     */
    var onOpenCommentClicked: (() -> Unit)? = null
    var onViewReactionClicked: (() -> Unit)? = null
    var onRecordReactionClicked: (() -> Unit)? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        inflate(context, R.layout.view_reactions_comment, this)
        setType(null)
    }

    /**
     * The callback property is read when the click happens, so callbacks assigned after setType
     * still fire.
     */
    private inner class ClickListener(private val type: ClickListenerType) : View.OnClickListener {
        override fun onClick(view: View?) {
            when (type) {
                ClickListenerType.recordClick -> onRecordReactionClicked?.invoke()
                ClickListenerType.reactionClick -> onViewReactionClicked?.invoke()
                ClickListenerType.opeNComment -> onOpenCommentClicked?.invoke()
            }
        }
    }

    enum class ClickListenerType {
        recordClick, reactionClick, opeNComment,
    }

    fun setType(feedInstance: FeedInstance?) {
        // A reaction takes precedence. An item with both a reaction and a surprise sticker gets
        // TAP_TO_VIEW_REACTION whatever allowComments says.
        val type = if (feedInstance == null) {
            RecordCommentViewTypes.DEFAULT
        } else {
            when {
                hasReaction(feedInstance) -> RecordCommentViewTypes.TAP_TO_VIEW_REACTION
                // With a sticker, allowComments only chooses between writing and recording the
                // thank-you note.
                hasSurpriseSticker(feedInstance) -> {
                    if (feedInstance.allowComments) {
                        RecordCommentViewTypes.WRITE_THANK_NOTE
                    } else {
                        RecordCommentViewTypes.RECORD_THANK_NOTE
                    }
                }
                else -> {
                    if (feedInstance.allowComments) {
                        RecordCommentViewTypes.ADD_COMMENT
                    } else {
                        // With no reaction, no sticker and comments off, the whole bar is hidden.
                        RecordCommentViewTypes.GONE
                    }
                }
            }
        }
        // Branches set visibility and replace listeners, and DEFAULT leaves the inflated layout
        // untouched apart from being shown again.
        if (type != RecordCommentViewTypes.GONE) visibility = View.VISIBLE
        when (type) {
            RecordCommentViewTypes.RECORD_THANK_NOTE -> {
                // A missing sender or first name is formatted into the hint as an empty string.
                val senderFirstName = feedInstance?.sender?.firstName ?: ""
                findViewById<TextView>(R.id.input).hint =
                    context.getString(R.string.record_thank_video_for, senderFirstName)
                findViewById<TextView>(R.id.input).setOnClickListener(ClickListener(ClickListenerType.recordClick))
                findViewById<AppCompatImageView>(R.id.recordButton).visibility = View.VISIBLE
                // Both the input and the button lead to recording in this mode.
                findViewById<AppCompatImageView>(R.id.recordButton).setOnClickListener(ClickListener(ClickListenerType.recordClick))
            }
            RecordCommentViewTypes.TAP_TO_VIEW_REACTION -> {
                // A first name N becomes "N's". If any link in the chain is null, the argument is
                // an empty string.
                val senderFirstName = feedInstance?.surprise?.receiverUser?.firstName?.let {
                    it + "'s"
                }.orEmpty()
                findViewById<TextView>(R.id.input).hint =
                    context.getString(R.string.tap_here_to_watch_reactions, senderFirstName)
                // The button is hidden because an earlier call may have shown it.
                findViewById<AppCompatImageView>(R.id.recordButton).gone()
                findViewById<TextView>(R.id.input).setOnClickListener(ClickListener(ClickListenerType.reactionClick))
            }
            RecordCommentViewTypes.WRITE_THANK_NOTE -> {
                val senderFirstName = feedInstance?.sender?.firstName ?: ""
                findViewById<TextView>(R.id.input).hint =
                    context.getString(R.string.write_thank_note_for, senderFirstName)
                findViewById<AppCompatImageView>(R.id.recordButton).visibility = View.VISIBLE
                findViewById<TextView>(R.id.input).setOnClickListener(ClickListener(ClickListenerType.opeNComment))
                // In this mode, tapping the input opens comments while the button records.
                findViewById<AppCompatImageView>(R.id.recordButton).setOnClickListener(ClickListener(ClickListenerType.recordClick))

            }
            RecordCommentViewTypes.ADD_COMMENT -> {
                findViewById<TextView>(R.id.input).hint =
                    getString(R.string.add_comment)
                findViewById<AppCompatImageView>(R.id.recordButton).gone()
                findViewById<TextView>(R.id.input).setOnClickListener(ClickListener(ClickListenerType.opeNComment))
            }
            RecordCommentViewTypes.GONE -> {
                // A later call with any other mode makes the bar visible again through the
                // visibility check above the when.
                this.gone()
            }
            else -> Unit
        }

    }
}
