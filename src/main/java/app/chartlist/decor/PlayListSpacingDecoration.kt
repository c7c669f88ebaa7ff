package app.chartlist.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * Search hints: 16dp at the sides, 12dp under each row.
 */
class PlayListSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val side = dpToPx(parent.context, 16f)
        outRect.set(side, 0, side, dpToPx(parent.context, 12f))
    }
}
