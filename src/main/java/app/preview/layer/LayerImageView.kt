/*
 * Image view that shows a layer's picture loaded from a url and acts as a MotionEntity, so gesture
 * code can hit-test, move, scale and rotate it. Each MotionEntity member forwards to an app.common
 * extension, the same ones LayerTextView uses. searchQuery and doSearchPressed are only stored
 * here.
 */
package app.preview.layer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.common.applyLayerToView
import app.common.handleTouch
import app.common.transformedBounds
import app.common.layerHeightFraction
import app.common.layerWidthFraction
import app.common.loadImage
import app.common.moveLayerBy
import app.common.computeParentHeight
import app.common.computeParentWidth
import app.common.rotateLayerBy
import app.common.scaleLayerBy
import app.common.toLayerPosition
import com.quaralio.R

@SuppressLint("ViewConstructor")
class LayerImageView(
    context: Context,
    override val layer: Layer,
    val url: String,
    val searchQuery: String,
    val doSearchPressed: Boolean
) : AppCompatImageView(context), MotionEntity {

    override val view: View = this

    init {
        // Loading starts during construction, with ic_round_dash_line passed as the drawable
        // argument.
        loadImage(url, R.drawable.ic_round_dash_line)
    }

    /**
     * Coordinates are truncated to Int before the test, so x = 10.9 checks column 10.
     */
    override fun containsPoint(x: Float, y: Float): Boolean =
            getTransformedRect().contains(x.toInt(), y.toInt())

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // Returning false leaves the event unconsumed, so it passes on to the parent, and after an
        // unconsumed ACTION_DOWN this view gets no later events of that gesture.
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
