/*
 * Lets a TextView report whether a touch landed on a link. LinkTouchMovement, when set as the
 * view's movement method, maps DOWN and UP events to a character offset. It highlights or clicks
 * the ClickableSpan at that offset and sets linkClicked on a TextViewWithLinkTouch. onTouchEvent
 * resets the flag before super runs the movement method, so the view claims the event only when a
 * link was hit and other touches can reach the parents.
 */
package com.quaralio.consumer.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.method.Touch
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView

class TextViewWithLinkTouch(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, 0) {

    /**
     * When false, the superclass result is returned instead of the link flag.
     */
    var consumeLinkTouch = true
    var linkClicked = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        linkClicked = false
        val res = super.onTouchEvent(event)
        return if (consumeLinkTouch) linkClicked else res
    }

    class LinkTouchMovement : LinkMovementMethod() {
        override fun onTouchEvent(
            widget: TextView,
            buffer: Spannable,
            event: MotionEvent
        ): Boolean {
            var result = false
            val action = event.action
            // Any other action, such as a move, goes straight to Touch for scrolling, and its
            // result is returned.
            if (action != MotionEvent.ACTION_UP &&
                action != MotionEvent.ACTION_DOWN
            ) {
                return Touch.onTouchEvent(widget, buffer, event)
            }
            // Converts view coordinates to layout coordinates. For example, x = 50 with a left
            // padding of 16 and scrollX 0 gives 34.
            var x = event.x.toInt()
            var y = event.y.toInt()
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY
            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())
            val link = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (link.isNotEmpty()) {
                if (action == MotionEvent.ACTION_UP) {
                    // Only the first span at the offset is used. UP fires it, while DOWN selects
                    // its range as feedback.
                    link[0].onClick(widget)
                } else {
                    Selection.setSelection(buffer, buffer.getSpanStart(link[0]), buffer.getSpanEnd(link[0]))
                }
                result = true
                (widget as? TextViewWithLinkTouch)?.let {
                    it.linkClicked = true
                }
            } else {
                // A miss clears any earlier highlight, still lets Touch scroll, and returns false.
                Selection.removeSelection(buffer)
                Touch.onTouchEvent(widget, buffer, event)
            }
            return result
        }
    }
}
