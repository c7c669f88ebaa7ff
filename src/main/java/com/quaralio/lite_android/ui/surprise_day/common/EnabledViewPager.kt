/*
 * ViewPager whose swiping can be switched off: while pageScrollEnabled is false, both touch hooks
 * return false, so the pager neither intercepts nor handles drags.
 */
package com.quaralio.lite_android.ui.surprise_day.common

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

class EnabledViewPager(context: Context, attrs: AttributeSet)
    : androidx.viewpager.widget.ViewPager(context, attrs) {

    var pageScrollEnabled = true

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return if (pageScrollEnabled) super.onInterceptTouchEvent(ev) else false
    }
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (pageScrollEnabled) super.onTouchEvent(ev) else false
    }
}
