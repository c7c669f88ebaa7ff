package app.chartlist.decor

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.dpToPx

/**
 * Horizontal grid of song rows: 16dp before each column, 8dp under each row.
 */
class SongItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(dpToPx(parent.context, 16f), 0, 0, dpToPx(parent.context, 8f))
    }
}
