/*
 * Insets each RecyclerView item by 16dp and draws the given drawable as a divider below each
 * laid-out child except the last, skipping children that are TextViews.
 */
package app.surprise.draft

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

class DividerItemDecoration(private val divider: Drawable) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val padding = parent.context.dpToPx(16f)
        // Every item gets left, right and bottom insets, and only adapter position 0 also gets a
        // top inset, so the list does not stack double gaps.
        outRect.set(
                padding,
                if (parent.getChildAdapterPosition(view) == 0) padding else 0,
                padding,
                padding)
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        var top: Int
        var bottom: Int
        val padding = parent.context.dpToPx(16f)

        val left: Int = padding
        val right: Int = parent.width - padding

        val childCount = parent.childCount
        // Stopping at childCount - 1 leaves the last child without a divider, so with three
        // children dividers follow indices 0 and 1 only.
        for (index in 0 until childCount - 1) {
            val child = parent.getChildAt(index)

            var params = child.layoutParams as RecyclerView.LayoutParams
            // The divider sits half the padding below the child's bottom plus its bottom margin,
            // inside the bottom inset; a 48px padding with no margin puts it 24px below.
            top = child.bottom + padding / 2 + params.bottomMargin
            bottom = top + divider.intrinsicHeight

            divider.setBounds(left, top, right, bottom)

            if (child !is TextView)
                divider.draw(canvas)
        }
    }
}
