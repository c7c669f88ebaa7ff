/*
 * Insets each vertical list row 16dp at the sides with 8dp below it.
 */
package app.chartlist.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * Vertical song list: 16dp at the sides and 8dp between rows.
 */
class ChildSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = dpToPx(parent.context, 16f)
        // Only position 0 gets 8dp on top, matching the 8dp gaps between rows.
        val top = if (parent.getChildAdapterPosition(view) == 0) dpToPx(parent.context, 8f) else 0
        outRect.set(side, top, side, dpToPx(parent.context, 8f))
    }
}
