/*
 * A text view that shows sticker text under a background span built from EditableStyles, and hands
 * its touches to MotionEntity handling.
 */
package app.video.motion.model

import android.annotation.SuppressLint
import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.createBackgroundSpan
import app.preview.textedit.EditableStyles

@SuppressLint("ViewConstructor")
class StickerTextView(
    context: Context, override var layer: Layer,
    styles: EditableStyles
) : AppCompatTextView(context, null, 0), MotionEntity {

    var styles: EditableStyles = styles

    override val view: View = this

    init {
        applyStyles(styles)
    }

    /**
     * The styles are stored even when their text is empty, but then the shown text is left as it
     * was.
     */
    fun applyStyles(styles: EditableStyles) {
        this.styles = styles
        val span = createBackgroundSpan(styles, true)
        if (styles.text.isNotEmpty()) {
            val stringObject = SpannableString(styles.text)
            // The span runs from 0 to the string's length, and EXCLUSIVE_EXCLUSIVE keeps it from
            // spreading over text inserted at either end.
            stringObject.setSpan(span, 0, stringObject.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            this.setText(stringObject)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        return false
    }
}
