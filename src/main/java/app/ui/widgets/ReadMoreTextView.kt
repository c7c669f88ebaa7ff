/*
 * Shows text that can be cut short with a bold, clickable label appended, and toggles between the
 * short and full forms when the label is tapped. setText stores the raw text and buffer type, and
 * every refresh passes through getDisplayableText to build the text that is actually shown. Mode 1
 * cuts by character count (trimLength). The default mode cuts at visibleLength, and only once the
 * layout has more lines than trimLines. One shared click span flips expanded and rebuilds the
 * text.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.quaralio.R

open class ReadMoreTextView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    companion object {
        
        const val DEFAULT_TRIM_MODE = 0
        
    }

    var onMoreClickListener: (() -> Unit)? = null

    /**
     * Keeps the caller's original text, because the view's own text holds the trimmed or labelled
     * version.
     */
    private var text: CharSequence? = null
    private var bufferType: TextView.BufferType? = null

    @JvmField var visibleLength = 0
    /**
     * While true, getDisplayableText builds the shortened form. While false, it builds the full
     * text.
     */
    var expanded = true
    var trimLength: Int = 240
        set(value) {
            field = value
            // The text is rebuilt as soon as the limit changes.
            updateText()
        }
    var trimCollapsedText: CharSequence
    var trimExpandedText: CharSequence
    @JvmField var trimLines: Int = 0
    var colorClickableText: Int = 0
    private val showMoreOnTrim: Boolean
    var trimMode: Int = DEFAULT_TRIM_MODE

    override fun setText(text: CharSequence, type: TextView.BufferType) {
        this.text = text
        this.bufferType = type
        updateText()
    }

    private fun getDisplayableText(): CharSequence? {
        val text = text
        return when {
            // In mode 1 with trimLength 240, text of 241 or more characters is shortened, and
            // shorter text is shown as it is.
            trimMode == 1 && text != null && text.length > trimLength -> {
                if (expanded) buildCollapsedText() else buildExpandedText()
            }
            // visibleLength stays 0 until something assigns it, and until then the full text is
            // shown.
            trimMode == DEFAULT_TRIM_MODE && text != null && visibleLength > 0 -> {
                if (expanded) {
                    if (layout.lineCount > trimLines) buildCollapsedText() else text
                } else buildExpandedText()
            }
            else -> text
        }
    }

    fun setClickSpan(spannableTextBuilder: SpannableStringBuilder?, textMore: CharSequence): CharSequence? {
        // Covers the last textMore.length characters, so the label must already be appended at the
        // very end.
        spannableTextBuilder?.setSpan(toggleSpan, spannableTextBuilder.length - textMore.length, spannableTextBuilder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableTextBuilder
    }

    fun updateText() {
        super.setText(getDisplayableText(), bufferType)
        // LinkMovementMethod makes the clickable span react to taps, and a transparent highlight
        // hides the tap colour.
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
    }

    fun buildCollapsedText(): CharSequence? {
        val text = text
        var trimEndIndex : Int? = text?.length
        when (trimMode) {
            // For example, trimLength 240 keeps 241 characters before the label.
            1 -> trimEndIndex = trimLength + 1
            DEFAULT_TRIM_MODE -> {
                // For example, with visibleLength 100 and a label of 8 characters, 93 characters
                // are kept so the label fits in roughly the visible space. A negative result falls
                // back to the mode 1 rule.
                trimEndIndex = visibleLength - trimCollapsedText.length + 1
                if (trimEndIndex < 0) {
                    trimEndIndex = trimLength + 1
                }
            }
        }
        var spannableStringBuilder: SpannableStringBuilder? = null
        trimEndIndex?.let { trimEndIndexObj ->
            spannableStringBuilder = SpannableStringBuilder(text, 0, trimEndIndexObj)
            spannableStringBuilder?.let {
                val moreSpan = StyleSpan(Typeface.BOLD)
                val moreTextLength = it.length
                it.append(trimCollapsedText)
                // The bold style covers only the appended label.
                it.setSpan(moreSpan, moreTextLength, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            }

        }

        setClickSpan(spannableStringBuilder, trimCollapsedText)
        return spannableStringBuilder
    }

    /**
     * A single instance is reused on each rebuilt text. The listener is called before expanded
     * flips.
     */
    private val toggleSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onMoreClickListener?.invoke()
            expanded = !expanded
            updateText()
        }

        override fun updateDrawState(ds: TextPaint) {
            // Gives the label the configured colour.
            ds.color = colorClickableText
        }
    }

    fun buildExpandedText(): CharSequence? {
        val textWithMore: CharSequence?
        if (showMoreOnTrim) {
            val text = text
            val spannableStringBuilder: SpannableStringBuilder? = if (text != null) {
                SpannableStringBuilder(text, 0, text.length).also {
                    val moreSpan = StyleSpan(Typeface.BOLD)
                    val moreTextLength = it.length
                    // The label is preceded by a space. Because setClickSpan counts only the
                    // label's length, the space is not clickable.
                    it.append(" $trimExpandedText")
                    it.setSpan(moreSpan, moreTextLength, it.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                }
            } else null
            textWithMore = spannableStringBuilder

            setClickSpan(spannableStringBuilder, trimExpandedText)
        } else textWithMore = text
        return textWithMore
    }


    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView)
        // The styled attributes are read by index. The defaults are 240 characters, 2 lines, a
        // white label colour, the label shown, and the default mode.
        trimLength = typedArray.getInt(4, 240)
        val resIdCollapsed = typedArray.getResourceId(2, R.string.feed_see_more)
        val resIdExpanded = typedArray.getResourceId(3, R.string.feed_hide)
        trimCollapsedText = resources.getString(resIdCollapsed)
        trimExpandedText = resources.getString(resIdExpanded)
        trimLines = typedArray.getInt(5, 2)
        colorClickableText = typedArray.getColor(0, ContextCompat.getColor(context, R.color.white))
        showMoreOnTrim = typedArray.getBoolean(1, true)
        trimMode = typedArray.getInt(6, DEFAULT_TRIM_MODE)
        typedArray.recycle()
        if (trimMode == DEFAULT_TRIM_MODE) {
            // Only the default mode registers the layout listener, which is given this view.
            viewTreeObserver.addOnGlobalLayoutListener(TextLayoutLineListener(this))
        }
        updateText()
    }
    
}
