/*
 * Lists saved surprise drafts in a RecyclerView, grouped under section header rows. Each
 * DraftHolder's type field supplies both the view type and the layout to inflate, so one list can
 * mix header rows and draft rows. A draft row shows a video frame and the message with mention
 * spans. Assigning list forwards the old and new lists to autoNotify, and taps or long presses
 * report the row's draft id to the owner's callbacks.
 */
package com.quaralio.consumer.ui.video.send.draft

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import app.feature.common.DiffDispatcher
import app.common.autoNotify
import app.common.loadFrame
import app.common.onClick
import app.common.onLongClick
import app.hashtag.span.MentionSpanner
import com.quaralio.consumer.ui.social_text_view.SocialTextView
import app.surprise.draft.model.DraftHolder
import kotlin.properties.Delegates

class SurpriseDraftAdapter(
    private val mentionStyler: MentionSpanner,
    private val onDraftClicked: (String) -> Unit,
    private val onDraftLongPressed: (String) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DiffDispatcher {

    companion object {
        val draftLayout = R.layout.item_edit_surprise_draft
        val sectionLayout = R.layout.item_edit_draft_section
    }

    /**
     * Rows count as the same item when their hash values match.
     */
    var list: List<DraftHolder> by Delegates.observable(emptyList<DraftHolder>()) { _, oldList, newList ->
        autoNotify(oldList, newList) { old, new -> old.hash == new.hash }
    }

    override fun getItemCount(): Int = list.size

    // The view type is the layout resource of the item
    override fun getItemViewType(position: Int): Int = list[position].type

    /**
     * Any type other than sectionLayout gets a draft holder, so a draft row's type is expected to
     * be a layout that contains surpriseDraftIv and draftMessageTv.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == sectionLayout) {
            SectionViewHolder(view)
        } else {
            SurpriseDraftViewHolder(view, mentionStyler)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SurpriseDraftViewHolder) {
            list[position].draft?.let {
                holder.surpriseDraftIv.loadFrame(it.videoUri)
                val context = holder.draftMessageTv.context
                // An empty message shows the add_capture placeholder instead; otherwise mention
                // spans are applied, and null mentions are treated as none.
                val text = if (it.message.isEmpty()) {
                    context.getString(R.string.add_capture)
                } else {
                    val spannable = SpannableString(it.message)
                    val mentionModels = it.mentions ?: emptyList()
                    holder.mentionStyler.applyMentionSpans(spannable, mentionModels)
                }
                holder.draftMessageTv.text = text
            }
        } else if (holder is SectionViewHolder) {
            list[position].sectionName?.let {
                // The section name is the argument to the edited_draft format string.
                holder.sectionNameTv.text = holder.itemView.context.getString(R.string.edited_draft, it)
            }
        }
    }

    inner class SurpriseDraftViewHolder(view: View, val mentionStyler: MentionSpanner) :
        RecyclerView.ViewHolder(view) {

        val surpriseDraftIv = view.findViewById<AppCompatImageView>(R.id.surpriseDraftIv)
        val draftMessageTv = view.findViewById<SocialTextView>(R.id.draftMessageTv)

        init {
            // Both callbacks receive an empty id when the tapped row's draft is null.
            onClick(itemView) { position ->
                onDraftClicked(list[position].draft?.id.orEmpty())
            }
            onLongClick(itemView) { position ->
                onDraftLongPressed(list[position].draft?.id.orEmpty())
            }
        }
    }

    inner class SectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val sectionNameTv: AppCompatTextView = view.findViewById(R.id.sectionNameTv)
    }
}
