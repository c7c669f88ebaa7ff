package app.chartlist.decor

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

class DividerItemDecoration(val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // this block of code is for placing the divider below each item of the recycler view
        // 16dp padding on both sides
        val leftOffset = dpToPx(parent.context, 16f)
        // Right inset mirrors the left one, e.g. a 42px inset on a 1080px-wide list ends the
        // divider at 1038.
        val rightOffset = parent.width - leftOffset
        // no divider for the last row
        for (i in 0 until parent.childCount - 1) {
            val view: View = parent.getChildAt(i)
            // Adding the bottom margin places the divider below the item's margin rather than over
            // it.
            val top: Int = view.bottom + (view.layoutParams as RecyclerView.LayoutParams).bottomMargin
            val bottom = top + divider.intrinsicHeight
            divider.setBounds(leftOffset, top, rightOffset, bottom)
            divider.draw(canvas)
        }
    }
}
