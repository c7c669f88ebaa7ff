/*
 * Base ItemTouchHelper callback for swipe-left-to-delete in a DelegationAdapter list; subclasses
 * supply onSwiped. getMovementFlags asks swipeEnabledCondition about the item at the holder's
 * position and turns swiping off when it returns false. onChildDraw paints a colored background
 * and the delete icon into the area the item has uncovered. When the swipe is cancelled it draws
 * with a clearing paint instead. It then hands over to the default drawing. Dragging is off: no
 * drag directions are given and onMove refuses every move.
 */
package app.model.feed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.drawable.ColorDrawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import app.list.delegates.ListItem
import app.list.delegates.DelegationAdapter

abstract class SwipeToDeleteCallback(
    context: Context,
    @DrawableRes iconRes: Int = R.drawable.lite_ic_delete_white,
    @ColorRes backgroundColorRes: Int = R.color.radical_red,
    val swipeEnabledCondition: (ListItem) -> Boolean = { true }
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    // Throws at construction if the drawable can't be loaded.
    private val deleteIcon = context.getDrawable(iconRes)!!
    private val deleteBackground = ColorDrawable()
    private val iconWidth = deleteIcon.intrinsicWidth
    private val iconHeight = deleteIcon.intrinsicHeight
    private val backgroundColor = context.getColor(backgroundColorRes)
    private val clearPaint: Paint = Paint().apply { xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR) }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The RecyclerView's adapter must be a DelegationAdapter, and the holder's absolute
        // position must index into its item list.
        val adapter = recyclerView.adapter as DelegationAdapter
        val item = adapter.getItems<ListItem>()[viewHolder.absoluteAdapterPosition]
        // Returning 0 turns off both swiping and dragging for this item.
        val flags = if (swipeEnabledCondition(item)) {
            super.getMovementFlags(recyclerView, viewHolder)
        } else {
            0
        }
        return flags
    }

    override fun onChildDraw(
        canvas: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float, dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        val itemView = viewHolder.itemView
        val itemHeight = itemView.bottom - itemView.top
        // A swipe counts as cancelled when the user has let go and the item is back at offset 0.
        val isCanceled = (dX == 0f) && !isCurrentlyActive

        // A cancelled swipe clears the strip it had uncovered
        if (isCanceled) {
            canvas.drawRect(
                itemView.right + dX,
                itemView.top.toFloat(),
                itemView.right.toFloat(),
                itemView.bottom.toFloat(),
                clearPaint
            )
        } else {
            deleteBackground.color = backgroundColor
            // A left swipe has a negative dX, so the background runs from right + dX to right; for
            // example, right 1080 with dX -120 fills 960 to 1080.
            deleteBackground.setBounds(
                itemView.right + dX.toInt(),
                itemView.top,
                itemView.right,
                itemView.bottom
            )
            deleteBackground.draw(canvas)
            // The icon's margin from the right equals its top margin, (itemHeight - iconHeight) /
            // 2. For itemHeight 100 and a 48x48 icon the margin is 26, so the icon spans right-74
            // to right-26 and top+26 to top+74.
            deleteIcon.setBounds(
                /*left = */itemView.right - (itemHeight - iconHeight) / 2 - iconWidth,
                /*top = */itemView.top + (itemHeight - iconHeight) / 2,
                /*right = */itemView.right - (itemHeight - iconHeight) / 2,
                /*bottom = */itemView.top + (itemHeight - iconHeight) / 2 + iconHeight
            )
            deleteIcon.draw(canvas)
        }
        // The default implementation moves the item view by dX and dY.
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Returning false means the list never reorders.
        return false
    }
}
