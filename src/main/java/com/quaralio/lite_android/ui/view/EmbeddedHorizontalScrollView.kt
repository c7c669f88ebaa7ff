/*
 * Horizontal scroll view meant to sit inside another scrolling parent. On touch-down it asks its
 * ancestors not to intercept, so horizontal drags stay here, and on touch-up it drops that
 * request.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.HorizontalScrollView

class EmbeddedHorizontalScrollView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?
) : HorizontalScrollView(context, attrs, 0) {

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }

            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)
            }
        }

        return super.onInterceptTouchEvent(ev)
    }
}
