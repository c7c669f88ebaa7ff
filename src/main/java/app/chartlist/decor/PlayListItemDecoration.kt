/*
 * Insets grid cells by column: 16dp at the grid's outer edges, half the 8dp gap on inner edges,
 * and 8dp below each cell.
 */
package app.chartlist.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * Playlist grid of spanCount columns: 16dp outer margins, 8dp between cells.
 */
class PlayListItemDecoration(private val spanCount: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val edge = dpToPx(parent.context, 16f)
        val gap = dpToPx(parent.context, 8f)
        // With spanCount 3, position 4 is column 1: it gets 4dp on each side, so neighbouring
        // cells sit 8dp apart.
        val column = position % spanCount
        outRect.left = if (column == 0) edge else gap / 2
        outRect.right = if (column == spanCount - 1) edge else gap / 2
        outRect.bottom = gap
    }
}
