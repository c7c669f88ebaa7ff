/*
 * Text view that shows a layer's styled text and acts as a MotionEntity for gesture-driven
 * hit-testing, moving, scaling and rotating. Construction applies the given EditableStyles, and
 * applyEditableStyles can run again later to restyle the view and replace the stored styles. The
 * geometry members forward to the same app.common extensions that LayerImageView uses, and layer
 * is a var so it can be reassigned.
 */
package app.preview.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.text.SpannableString
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.common.applyLayerToView
import app.common.createTextStyle
import app.common.handleTouch
import app.common.transformedBounds
import app.common.layerHeightFraction
import app.common.layerWidthFraction
import app.common.moveLayerBy
import app.common.computeParentHeight
import app.common.computeParentWidth
import app.common.rotateLayerBy
import app.common.scaleLayerBy
import app.common.toLayerPosition
import app.textedit.widgets.EditableStyles

@SuppressLint("ViewConstructor")
class LayerTextView(
    context: Context,
    override var layer: Layer,
    var styles: EditableStyles
) : AppCompatTextView(context, null, 0), MotionEntity {
    override val view: View = this

    init {
        // Uses the same path as later restyling, so a new view and a restyled one look alike.
        applyEditableStyles(styles)
    }

    /**
     * Coordinates are truncated to Int first, so y = 4.7 checks row 4.
     */
    override fun containsPoint(x: Float, y: Float): Boolean =
        getTransformedRect().contains(x.toInt(), y.toInt())


    fun applyEditableStyles(styles: EditableStyles) {
        // Stored before the text check, so the new styles are kept even when their text is empty.
        this.styles = styles

        val span = createTextStyle(styles, true)
        // When the text is empty the view keeps whatever text it already shows.
        if (styles.text.isNotEmpty()) {
            val spannableString = SpannableString(styles.text)
            spannableString.setSpan(span, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            // Assigning the SpannableString makes the view draw the text with the span applied.
            text = spannableString
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // Returning false leaves the event unconsumed, so the parent still receives it.
        return false
    }

    override fun toPoint(x: Int, y: Int): Point = toLayerPosition(x, y)

    override fun getAxisValue(axis: Int): Float = layerWidthFraction(axis)

    override fun getAxisOffset(axis: Int): Float = layerHeightFraction(axis)

    /**
     * The getter runs again on every read, so no value is cached.
     */
    override val parentWidth: Int get() = computeParentWidth()

    override val parentHeight: Int get() = computeParentHeight()

    override fun scaleBy(scale: Float) = scaleLayerBy(scale)

    override fun rotateBy(angle: Float) = rotateLayerBy(angle)

    override fun moveBy(dx: Float, dy: Float) = moveLayerBy(dx, dy)

    override fun updateGraphicProperties() = applyLayerToView()

    override fun getTransformedRect(): Rect = transformedBounds()
}
