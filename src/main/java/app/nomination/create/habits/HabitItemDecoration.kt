/*
 * Sets horizontal and bottom offsets for habit tiles in a grid, mirrored between the first column
 * and the others.
 */
package app.nomination.create.habits

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.video.edit.style.ItemSpacing

class HabitItemDecoration(
    private val startSpacing: Int,
    private val bottomSpacing: Int,
    private val endSpacing: Int
) : ItemSpacing<RecyclerView.ViewHolder>() {
    override fun accepts(holder: RecyclerView.ViewHolder): Boolean {
        return holder is HabitDelegate.HabitViewHolder
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Only works under a GridLayoutManager; any other layout params fail this cast.
        val layoutParams = view.layoutParams as GridLayoutManager.LayoutParams

        // Example: start 8, end 16 gives the first column left 16 and right 8, and other columns
        // left 8 and right 16. Outer edges get 16 and the gap between two columns is 8 + 8.
        if (layoutParams.spanIndex == 0) {
            outRect.left = endSpacing
            outRect.right = startSpacing
        } else {
            outRect.left = startSpacing
            outRect.right = endSpacing
        }
        outRect.bottom = bottomSpacing
        super.getItemOffsets(outRect, view, parent, state)
    }
}
