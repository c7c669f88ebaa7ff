package com.quaralio.consumer.ui.pile_on

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/**
 * Only an AT_MOST height is replaced; EXACTLY and UNSPECIFIED height specs reach super unchanged.
 */
class ZenroFenViewPager(context: Context, attributeSet: AttributeSet) : ViewPager(context, attributeSet) {
    var childIndex = 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // wrap the height to the child at childIndex
        var spec = heightMeasureSpec
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
            val view = getChildAt(childIndex) ?: run {
                val size = MeasureSpec.getSize(widthMeasureSpec)
                // With no child at childIndex, height becomes two fifths of width: 1000 px gives 400.
                // Super still runs: it makes the pages that came before the window was attached.
                super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size / 5 * 2, MeasureSpec.EXACTLY))
                return
            }
            // An unspecified height lets the child report its full height.
            view.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED))
            val h = view.measuredHeight
            spec = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, spec)
    }
}
