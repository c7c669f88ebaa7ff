/*
 * Extends a multi-autocomplete text field so that typing '#' or '@' switches the suggestion list
 * to the hashtag or mention adapter. It also publishes query state on two conflated broadcast
 * channels: an empty string when a symbol is typed, null when a space or the start of the field
 * ends the token, and whatever the adapters' callbacks pass. The text watcher picks adapters on
 * inserts and deletions, while CharTokenizer splits tokens at whichever symbols the helper has
 * enabled. Colors, patterns, listeners and the hashtag and mention lists are forwarded to the
 * helper. Sends run as coroutines on the main dispatcher under one job, whose children are
 * cancelled on detach.
 */
package com.quaralio.lite_android.commonToMainProject.ui.social_text_view

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.MultiAutoCompleteTextView
import androidx.appcompat.widget.AppCompatMultiAutoCompleteTextView
import app.ui.util.AppDispatchers
import app.ui.util.LoggingExceptionHandler
import text.mention.MentionHashtagHandler
import text.mention.SocialViewHelper
import com.quaralio.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.launch
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext

open class SocialAutoCompleteTextView : AppCompatMultiAutoCompleteTextView, MentionHashtagHandler, CoroutineScope {

    /**
     * Rebuilt on every access from the main dispatcher, the shared job and a logging exception
     * handler, so every launch below is a child of job and is cancelled with it.
     */
    override val coroutineContext: CoroutineContext
        get() = AppDispatchers.mainDispatcher + job + LoggingExceptionHandler(CoroutineExceptionHandler)

    private val job = Job()

    private val helper: MentionHashtagHandler

    private val textWatcher: TextWatcher

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = R.attr.autoCompleteTextViewStyle) : super(context, attrs, defStyleAttr) {

        // The helper is created before the watcher and tokenizer because CharTokenizer reads its
        // enabled flags in init.
        helper = SocialViewHelper(this, attrs)
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Rejects empty text and a start past the end, which deleting the last character
                // produces (deleting from "ab" leaves start 1 with length 1); s[start] below would
                // otherwise throw.
                if (!TextUtils.isEmpty(s) && start < s.length) {
                    when {
                        // Only the first inserted character is checked, so typing '#' alone (count
                        // 1) lands here, while pasting "a#" does not. The empty query marks a
                        // token that has just begun.
                        count > 0 && s[start] == '#' -> {
                            if (adapter != hashtagAdapter)
                                setAdapter(hashtagAdapter)
                            launch {
                                hashtagsQueryFlow.send("")
                            }

                        }
                        count > 0 && s[start] == '@' -> {
                            if (adapter != mentionAdapter)
                                setAdapter(mentionAdapter)
                            launch {
                                mentionsQueryFlow.send("")
                            }

                        }
                    }
                    // start + count - 1 is the last inserted character: typing a space after "#ab"
                    // gives 3 + 1 - 1 = 3, s[3] is ' ', and both queries are closed with null.
                    // Index 0 is excluded, so a leading space closes nothing.
                    with(start + count - 1) {
                        if (this > 0 && s[this] == ' ') {
                            launch { hashtagsQueryFlow.send(null) }
                            launch { mentionsQueryFlow.send(null) }
                        }
                    }
                }

                // Only deletions reach this. It compares the last '#' and the last '@' before
                // the edit, and whichever one sits later picks the adapter. For example, with "@a
                // #b", '@' is at 0 and '#' at 3, so the hashtag adapter is chosen. With neither
                // symbol present, suggestions are detached.
                if (before > count) {
                    with(s.subSequence(0, start)) {
                        val indexOfHashtag = lastIndexOf('#')
                        val indexOfMention = lastIndexOf('@')
                        if (indexOfHashtag == -1 && indexOfMention == -1) {
                            setAdapter(null)
                            return
                        }
                        if (indexOfHashtag > -1 && indexOfHashtag > indexOfMention) {
                            setAdapter(hashtagAdapter)
                            return
                        }

                        if (indexOfMention > -1 && indexOfMention > indexOfHashtag) {
                            setAdapter(mentionAdapter)
                            return
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
                onEditableChanged(s)
            }
        }

        addTextChangedListener(textWatcher)
        setTokenizer(CharTokenizer())
    }

    /**
     * inserts mention symbol ('@') at current cursor position
     */
    fun insertMentionSymbol() {
        // With no selection the symbol goes in at the cursor; otherwise it replaces the selection,
        // so selecting "bob" in "hi bob" gives "hi @".
        if (selectionStart == selectionEnd)
            editableText.insert(selectionEnd, "@")
        else
            editableText.replace(selectionStart, selectionEnd, "@")
    }

    /**
     * calls when text changed
     *
     * @param editable editable
     */
    open fun onEditableChanged(editable: Editable) {}

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancelling the job's children cancels pending sends. The job itself stays active, so
        // launches after the view is attached again still run.
        job.cancelChildren()
    }

    /**
     * separators are read from the helper once, when the tokenizer is built, so the enabled
     * setters install a new instance. With both flags off the list is empty and all text before
     * the cursor is one token.
     */
    private inner class CharTokenizer : MultiAutoCompleteTextView.Tokenizer {
        private val separators: MutableCollection<Char> = ArrayList()

        init {
            if (helper.isHashtagEnabled)
                separators.add('#')
            if (helper.isMentionEnabled)
                separators.add('@')
        }

        override fun findTokenStart(text: CharSequence, cursor: Int): Int {

            var i = cursor

            // Walks back to just after the nearest separator, then skips spaces: for "hi #ab" with
            // cursor 6 it stops at 4, so "ab" is the token.
            while (i > 0 && !separators.contains(text[i - 1])) {
                i--
            }
            while (i < cursor && text[i] == ' ') {
                i++
            }
            // Zero means no separator precedes the cursor and the text does not start with a
            // space, so both queries are closed.
            if (i == 0) {
                launch { hashtagsQueryFlow.send(null) }
                launch { mentionsQueryFlow.send(null) }
            }

            return i
        }

        override fun findTokenEnd(text: CharSequence, cursor: Int): Int {

            var i = cursor
            val len = text.length
            // Returns the first separator at or after cursor, else the text length; for "#ab #c"
            // with cursor 1 that is 4.
            while (i < len) {

                if (separators.contains(text[i]))
                    return i

                i++
            }

            return len
        }

        override fun terminateToken(text: CharSequence): CharSequence {
            // Trailing spaces are ignored when the last character is checked. A token ending in a
            // separator is returned as is; any other token gets one space appended, so "bob"
            // becomes "bob ".
            var i = text.length
            while (i > 0 && text[i - 1] == ' ') {
                i--
            }
            if (i > 0 && separators.contains(text[i - 1])) {
                return text
            }
            // For spanned input the spans are copied onto the padded copy at offset 0, so
            // formatting survives the replacement.
            return if (text is Spanned) {
                val sp = SpannableString("$text ")
                TextUtils.copySpansFrom(text, 0, text.length,
                        Any::class.java, sp, 0)
                sp
            } else {
                "$text "
            }
        }
    }

    /**
     * Always reports 1 to callers, whatever value setThreshold was given.
     */
    override fun getThreshold(): Int {
        return 1
    }

    /**
     * These interface members forward to the helper; only the two enabled setters do more, by
     * rebuilding the tokenizer.
     */
    override fun setHashtagColor(color: Int) {
        helper.hashtagColor = color
    }

    override fun isHashtagEnabled(): Boolean {
        return helper.isHashtagEnabled
    }

    override fun setHashtagEnabled(enabled: Boolean) {
        helper.isHashtagEnabled = enabled
        setTokenizer(CharTokenizer())
    }

    override fun setHashtagTextChangedListener(listener: MentionHashtagHandler.TextChangedListener?) {
        helper.setHashtagTextChangedListener(listener)
    }

    override fun setMentionColor(color: Int) {
        helper.mentionColor = color
    }

    override fun isMentionEnabled(): Boolean {
        return helper.isMentionEnabled
    }

    override fun setMentionEnabled(enabled: Boolean) {
        helper.isMentionEnabled = enabled
        setTokenizer(CharTokenizer())
    }

    override fun setMentionTextChangedListener(listener: MentionHashtagHandler.TextChangedListener?) {
        helper.setMentionTextChangedListener(listener)
    }

    override fun getHashtagColor(): Int {
        return helper.hashtagColor
    }

    override fun getHashtagColors(): ColorStateList {
        return helper.hashtagColors
    }

    override fun setHashtagColors(colors: ColorStateList) {
        helper.hashtagColors = colors
    }

    override fun setOnHashtagClickListener(listener: MentionHashtagHandler.ClickListener?) {
        helper.setOnHashtagClickListener(listener)
    }

    override fun getHashtagPattern(): Pattern {
        return helper.hashtagPattern
    }

    override fun setHashtagPattern(pattern: Pattern?) {
        helper.hashtagPattern = pattern
    }

    override fun getHashtags(): List<String> {
        return helper.hashtags
    }

    override fun getMentionColor(): Int {
        return helper.mentionColor
    }

    override fun getMentionColors(): ColorStateList {
        return helper.mentionColors
    }

    override fun setMentionColors(colors: ColorStateList) {
        helper.mentionColors = colors
    }

    override fun setOnMentionClickListener(listener: MentionHashtagHandler.ClickListener?) {
        helper.setOnMentionClickListener(listener)
    }

    override fun getMentionPattern(): Pattern {
        return helper.mentionPattern
    }

    override fun setMentionPattern(pattern: Pattern?) {
        helper.mentionPattern = pattern
    }

    override fun getMentions(): List<String> {
        return helper.mentions
    }

    /**
     * Conflated, so send never suspends and a new subscriber sees only the latest value: "" when
     * '#' is typed, null when a token ends, or the hashtag adapter's callback argument.
     */
    @ExperimentalCoroutinesApi
    val hashtagsQueryFlow = ConflatedBroadcastChannel<String?>()


    /**
     * Follows the same protocol as hashtagsQueryFlow, driven by '@' and the mention adapter.
     */
    @ExperimentalCoroutinesApi
    val mentionsQueryFlow = ConflatedBroadcastChannel<String?>()

    /**
     * Created on first access, which the watcher's comparison after '#' triggers. The first
     * callback publishes its argument as the query and the second publishes null. Subclasses may
     * override it with their own adapter.
     */
    open val hashtagAdapter: ArrayAdapter<*> by lazy {
        FakeAdapter(context, {
            launch {
                hashtagsQueryFlow.send(it)
            }
        }, {
            launch {
                hashtagsQueryFlow.send(null)
            }
        })
    }
    /**
     * Mirrors hashtagAdapter, feeding mentionsQueryFlow instead.
     */
    open val mentionAdapter: ArrayAdapter<*> by lazy {
        FakeAdapter(context, {
            launch {
                mentionsQueryFlow.send(it)
            }
        }, {
            launch {
                mentionsQueryFlow.send(null)
            }
        })
    }
}
