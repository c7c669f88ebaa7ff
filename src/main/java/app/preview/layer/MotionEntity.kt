package app.preview.layer

import android.graphics.Point
import android.graphics.Rect
import android.view.View

/**
 * Contract for an item the motion view can move, rotate, scale, hit-test and lay out from its
 * layer.
 */
interface MotionEntity {

    val parentWidth: Int

    val parentHeight: Int

    fun rotateBy(angle: Float)

    fun scaleBy(scale: Float)

    val layer: Layer

    val view: View

    fun getAxisValue(axis: Int): Float

    fun getAxisOffset(axis: Int): Float

    fun moveBy(dx: Float, dy: Float)

    fun getTransformedRect(): Rect

    fun containsPoint(x: Float, y: Float): Boolean

    fun toPoint(x: Int, y: Int): Point

    fun updateGraphicProperties()
}
