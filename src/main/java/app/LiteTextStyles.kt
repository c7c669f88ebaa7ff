package app

import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import app.preview.textedit.EditableStyles
import app.video.edit.style.RoundedBackgroundSpan
import com.quaralio.R
import com.quaralio.lite_android.ui.video.preview.text_edit.TextAlign
import com.quaralio.lite_android.ui.video.preview.text_edit.TextBackground

/*
 * The look of a lite text sticker, in the editor and on the video: font, colour and alignment go
 * on the view, the rounded background is a span over the text.
 */

/**
 * Styles the view and gives the background span; with [fullSize] the style's text is set too,
 * without it the text stays as typed (the editor's own text watcher calls it so).
 */
fun TextView.createBackgroundSpan(styles: EditableStyles, fullSize: Boolean): RoundedBackgroundSpan {
    // A plain float size is in sp.
    textSize = 26f
    val padding = resources.getDimensionPixelSize(R.dimen.dim_8_dp)
    val span = RoundedBackgroundSpan(padding, resources.getDimensionPixelSize(R.dimen.dim_5_dp), Color.WHITE, styles.textAlign, 0)
    setShadowLayer(padding.toFloat(), 0f, 0f, 0)
    setPadding(padding, 0, padding, 0)
    if (fullSize) text = styles.text
    // -1 is the classic font; a font that does not load falls back to plain sans serif.
    typeface = (if (styles.fontId == -1) null else ResourcesCompat.getFont(context, styles.fontId))
        ?: Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    gravity = when (styles.textAlign) {
        TextAlign.LEFT -> Gravity.START
        TextAlign.CENTER -> Gravity.CENTER
        TextAlign.RIGHT -> Gravity.END
    }
    val color = Color.parseColor(styles.colorId)
    // Without a background the text takes the colour; on one it is black on white, else white.
    val textOnBackground = if (styles.colorId.equals("#FFFFFF", ignoreCase = true)) Color.BLACK else Color.WHITE
    when (styles.textBackground) {
        TextBackground.WITHOUT -> {
            setTextColor(color)
            span.setColorAlpha(0, 0f)
        }
        TextBackground.FILL -> {
            setTextColor(textOnBackground)
            span.setColorAlpha(color, 1f)
        }
        TextBackground.ALPHA -> {
            setTextColor(textOnBackground)
            span.setColorAlpha(color, 0.7f)
        }
    }
    return span
}

/** Styles the field; its text gets the background span in place of the one it had. */
fun EditText.applyStyles(selectedStyle: EditableStyles, fullSize: Boolean) {
    val span = createBackgroundSpan(selectedStyle, fullSize)
    text.getSpans(0, text.length, RoundedBackgroundSpan::class.java).forEach { text.removeSpan(it) }
    if (text.isNotEmpty()) text.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
