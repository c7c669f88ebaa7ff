/*
 * An image view that shows a sticker loaded from its url at construction and hands each touch
 * event to the MotionEntity handling for its layer.
 */
package app.video.motion.model

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.core.common.loadImage as loadUrl

@SuppressLint("ViewConstructor")
class StickerImageView2(
    context: Context,
    override val layer: Layer,
    val url: String
) : AppCompatImageView(context, null, 0), MotionEntity {

    override val view: View = this

    init {
        this.loadUrl(url)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        handleTouch(event)
        // Returning false leaves the event unconsumed, so Android does not send the rest of that
        // gesture to this view.
        return false
    }
}
