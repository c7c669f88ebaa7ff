package app.video.motion.model

import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quaralio.lite_android.ui.video.preview.view.MotionView
import kotlin.math.sqrt

/**
 * Entity that can be moved, scaled and rotated inside a parent whose size it reports.
 */
interface MotionEntity {

    val layer: Layer

    /** The layer's width, scaled and widened to its diagonal, on a canvas [x] wide. */
    fun getRelativeX(x: Int): Float = layer.scale * sqrt(2f) * x / parentWidth * layer.width

    fun getRelativeY(y: Int): Float = layer.scale * sqrt(2f) * y / parentHeight * layer.height

    /** The layer's top left corner on a canvas [x] by [y], shifted by the diagonal's margin. */
    fun toScreenPoint(x: Int, y: Int): Point {
        val margin = layer.scale * sqrt(2f) - 1f
        val left = (layer.x - margin * layer.width * 0.5f) * x / parentWidth
        val top = (layer.y - margin * layer.height * 0.5f) * y / parentHeight
        return Point(left.toInt(), top.toInt())
    }

    val parentWidth: Int get() = (view.parent as? ViewGroup)?.width ?: 0

    fun setScale(scale: Float) {
        view.scaleX = scale
        view.scaleY = scale
        layer.scale = scale
    }

    val view: View

    /** Lays the view out from its layer; a layer never placed (x of -1) is centred in the parent. */
    fun release() {
        view.layoutParams = FrameLayout.LayoutParams(layer.width, layer.height)
        view.pivotX = layer.width * 0.5f
        view.pivotY = layer.height * 0.5f
        view.rotation = layer.rotation
        view.scaleX = layer.scale
        view.scaleY = layer.scale
        if (layer.x == -1f) {
            layer.x = 0.5f * (parentWidth - layer.width)
            layer.y = 0.5f * (parentHeight - layer.height)
        }
        view.x = layer.x
        view.y = layer.y
    }

    fun setRotation(rotation: Float)

    fun setPosition(x: Float, y: Float) {
        view.x = x
        view.y = y
        layer.x = x
        layer.y = y
    }

    fun moveCenterBy(dx: Float, dy: Float) = setPosition(view.x + dx, view.y + dy)

    fun rotateBy(angle: Float) {
        val rotation = (view.rotation + angle) % 360f
        view.rotation = rotation
        layer.rotation = rotation
    }

    /** A touch that starts on the sticker selects it in its motion view. */
    fun handleTouch(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) (view.parent as? MotionView)?.selectEntity(this)
        return false
    }

    val parentHeight: Int get() = (view.parent as? ViewGroup)?.height ?: 0
}
