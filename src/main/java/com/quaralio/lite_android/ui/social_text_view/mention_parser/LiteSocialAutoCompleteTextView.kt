/*
 * An autocomplete text view that highlights chosen mentions with a background colour and keeps the
 * list of highlighted names across state save and restore. insertMention and applyMention swap
 * typed text for a full name and record a SpanInfo for it in spans. Each editable change reported
 * by the parent runs setSpans, which highlights every occurrence of each recorded name and drops
 * names no longer in the text. The view's tag doubles as a flag that keeps setSpans from being
 * re-entered. SavedState writes the recorded names as a count followed by the parcelables.
 */
package com.quaralio.lite_android.ui.social_text_view.mention_parser

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.View
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.SocialAutoCompleteTextView
import com.quaralio.lite_android.di.mentionReplacementQualifier
import org.koin.core.KoinComponent
import org.koin.core.inject

class LiteSocialAutoCompleteTextView(
    context: Context,
    attr: AttributeSet?
) : SocialAutoCompleteTextView(context, attr, R.attr.autoCompleteTextViewStyle), KoinComponent {

    /**
     * Text that applyMention searches for and replaces with the chosen full name.
     */
    private val mentionReplacement by inject<String>(mentionReplacementQualifier)

    /**
     * A set of data-class values, so adding the same name with the same colour twice keeps one
     * entry.
     */
    val spans = mutableSetOf<SpanInfo>()

    init {
        hashtagColor = context.getColor(R.color.cyan)
        // Mentions keep the normal text colour; their highlight comes from the background spans
        // applied in setSpans.
        mentionColor = textColors.defaultColor
    }

    /**
     * Replaces the first case-insensitive match of "@" plus query with the full name and a
     * trailing space. The query is matched literally. With no match it falls back to index
     * 0, so the start of the text is overwritten for the typed mention's length.
     */
    fun insertMention(mentionSuggest: MentionSuggest, query: String) {
        val text = text
        val fullText = text.toString()

        val mentionName = "@$query"

        // first case-insensitive occurrence of the typed mention, or the start of the text
        val firstFitIdx = Regex.escape(mentionName).toRegex(RegexOption.IGNORE_CASE)
            .findAll(fullText)
            .map { it.range.first }
            .firstOrNull()
            ?: 0

        val startMentionNameIdx = firstFitIdx
        // For query "ann", mentionName is "@ann" (length 4); in "hi @Ann" the match starts at 3,
        // so characters 3 to 7 are replaced by the full name and a space.
        val endMentionNameIdx = firstFitIdx + mentionName.length

        // Recorded before the text is edited, so change handling triggered by the replace already
        // sees the name.
        spans.add(
            SpanInfo(
                text = mentionSuggest.fullName,
                backgroundSpanColor = context.getColor(R.color.mentioned_background)
            )
        )

        text.replace(startMentionNameIdx, endMentionNameIdx, "${mentionSuggest.fullName} ")

    }

    /**
     * Scans each recorded name left to right, jumping past each match; in "Full Name and Full
     * Name" the name "Full Name" gets spans at 0–9 and 14–23. Names with no match are removed
     * through the iterator, which allows changing the set inside the loop.
     */
    private fun setSpans(s: Editable) {
        val previousTag = tag
        // marks that spans are being applied, so the change callback skips this pass
        tag = "tag_set_span"
        val each = spans.iterator()
        while (each.hasNext()) {
            val info = each.next()
            var idx = s.indexOf(info.text)
            if (idx >= 0) {
                while (idx >= 0) {
                    val span = BackgroundColorSpan(info.backgroundSpanColor)
                    s.setSpan(span, idx, idx + info.text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    idx = s.indexOf(info.text, idx + info.text.length)
                }
            } else {
                each.remove()
            }
        }
        // Puts back whatever tag the view had before, so the flag does not overwrite it.
        tag = previousTag
    }

    override fun onEditableChanged(s: Editable) {
        if (tag != "tag_set_span") {
            setSpans(s)
        }
    }

    /**
     * Replaces only the first occurrence of the injected text, with no trailing space; if it is
     * absent, neither the text nor spans change.
     */
    fun applyMention(mentionSuggest: MentionSuggest) {
        val text = text
        val startMentionNameIdx = text.indexOf(mentionReplacement)

        if (startMentionNameIdx > -1) {
            spans.add(
                SpanInfo(
                    text = mentionSuggest.fullName,
                    backgroundSpanColor = context.getColor(R.color.mentioned_background)
                )
            )

            text.replace(
                startMentionNameIdx,
                startMentionNameIdx + mentionReplacement.length,
                mentionSuggest.fullName
            )
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // State not written by this class goes straight to the parent.
        if (state !is SavedState) {
            super.onRestoreInstanceState(state)
            return
        }

        super.onRestoreInstanceState(state.superState)
        // A null list leaves the current names alone; otherwise the set is replaced and the
        // restored text is highlighted again.
        state.spanInfos?.let {
            spans.clear()
            spans.addAll(it)
            setSpans(text)
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        val superState = super.onSaveInstanceState()
        val savedState = SavedState(superState)
        savedState.spanInfos = spans.toList()
        return savedState
    }

    /**
     * Written as text then colour; createFromParcel must read in the same order.
     */
    data class SpanInfo(
        val text: String,
        val backgroundSpanColor: Int
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SpanInfo> {

                override fun createFromParcel(source: Parcel): SpanInfo =
                    SpanInfo(
                        source.readString()!!,
                        source.readInt()
                    )

                override fun newArray(size: Int): Array<out SpanInfo?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.run {
                writeString(text)
                writeInt(backgroundSpanColor)
            }
        }
    }

    class SavedState : View.BaseSavedState {

        var spanInfos: List<SpanInfo>? = null

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)

            val spanInfos = spanInfos
            out.run {
                if (spanInfos == null) {
                    // -1 marks an absent list, distinct from 0 for an empty one.
                    writeInt(-1)
                } else {
                    writeInt(spanInfos.size)
                    spanInfos.forEach {
                        writeParcelable(it, 0)
                    }
                }
            }
        }

        constructor(parcelIn: Parcel) : super(parcelIn) {
            val size = parcelIn.readInt()
            spanInfos = if (size < 0) {
                null
            } else {
                // Class loader needed so readParcelable can find SpanInfo's CREATOR.
                val cllParcelable = SpanInfo::class.java.classLoader
                parcelIn.let { parcel ->
                    MutableList(size) {
                        // Entries read back as null are dropped, so the list can be shorter than
                        // size.
                        parcel.readParcelable<SpanInfo>(cllParcelable)
                    }.filterNotNull()
                }
            }
        }

        constructor(superState: Parcelable?) : super(superState)

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(parcelIn: Parcel): SavedState =
                    SavedState(parcelIn)

                override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
            }
        }
    }

}
