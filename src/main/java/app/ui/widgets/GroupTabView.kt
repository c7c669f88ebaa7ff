/*
 * Builds a row of tinted icon tabs inside a constraint layout and tracks which one is selected.
 * createTabs must run first: it adds one image view per drawable resource and lays them out as a
 * packed horizontal chain, or centres a lone icon. setHairStyleTabs and setColorTabs then reset
 * visibility, selection and the first icon's drawable, and selectTab picks a tab by position.
 * Every change to selection goes through setColorToTab, so the tint always follows each view's
 * isSelected flag.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.setMargins
import app.media.dpToPx
import app.media.getDrawable
import app.media.setPadding
import com.quaralio.R

/**
 * Stays empty until createTabs adds children, and every other method walks those children by
 * index.
 */
class GroupTabView(context : Context, attrs : AttributeSet?, defStyleRes : Int) : ConstraintLayout(context, null) {

    private val iconSize by lazy { dpToPx(24f) }
    /**
     * Receives the drawable resource id a tab was created with and its index in the list given to
     * createTabs.
     */
    var onTabClicked: ((Int, Int) -> Unit)? = null
    private val iconMargin by lazy { dpToPx(4f) }


    /**
     * Children that are not image views are skipped. SRC_IN keeps the icon's shape and replaces
     * its pixels with the selected or unselected colour.
     */
    private fun setColorToTab(view: View) {
        (view as? AppCompatImageView)?.let {
            val color = if (it.isSelected) {
                R.color.tab_selected_color
            } else {
                R.color.tab_unselected_color
            }
            val colorResource = ContextCompat.getColor(it.context, color)
            it.setColorFilter(colorResource, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Exactly one child ends up selected, the one whose index equals position. An out-of-range
     * position leaves every tab unselected.
     */
    fun selectTab(position: Int) {
        children.forEachIndexed { index, View ->
            View.isSelected = index == position

            setColorToTab(View)
        }
    }

    init {
        background = getDrawable(R.drawable.bg_solterex_tab)
        setPadding(dpToPx(8f))
    }

    /**
     * Only the first tab stays visible and none is selected. With outerPosition 1, the first icon
     * also gets the hair style drawable.
     */
    fun setHairStyleTabs(outerPosition: Int) {
        children.forEachIndexed { index, view ->
            setTabDrawable(view, index, outerPosition, R.drawable.ic_bit_hair_style)
            view.visibility = if (index == 0) View.VISIBLE else View.GONE
            view.isSelected = false

            setColorToTab(view)
        }
    }

    /**
     * All tabs are shown. The first is selected when isRightDirection is true and the last when it
     * is false, so with 3 tabs and false, index 2 is selected.
     */
    fun setColorTabs(isRightDirection: Boolean, outerPosition: Int) {
        children.forEachIndexed { index, view ->
            setTabDrawable(view, index, outerPosition, R.drawable.ic_bit_color)
            view.visibility = View.VISIBLE
            view.isSelected = index == if (isRightDirection) 0 else childCount - 1

            setColorToTab(view)
        }
    }

    /**
     * The click handler marks only the clicked view as selected and leaves the other tabs as they
     * are until selectTab runs. Only the first new icon starts visible.
     */
    fun createTabs(outerPosition: Int, list: List<Int>) {
        list.forEachIndexed { index, item ->
            val icon = AppCompatImageView(context)
            icon.layoutParams = ConstraintLayout.LayoutParams(iconSize, iconSize).apply {
                setMargins(iconMargin)
            }
            icon.setImageDrawable(icon.getDrawable(item))
            icon.id = View.generateViewId()
            icon.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    onTabClicked?.invoke(item, index)
                    view.isSelected = true
                    setColorToTab(view)
                }
            })
            icon.visibility = if (index == 0) View.VISIBLE else View.GONE
            icon.isSelected = false
            addView(icon)
        }
        // Collects the ids of all children, including any left by earlier calls. It needs at least
        // one child, because first() throws on an empty array.
        val referenced = children.map { it.id }.toList().toIntArray()
        ConstraintSet().also {
            it.clone(this@GroupTabView)
            val count = referenced.size
            if (count > 1) {
                // A packed chain keeps the icons next to each other and centres the whole group
                // between the parent's edges.
                it.createHorizontalChain(
                    ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                    referenced, null, ConstraintSet.CHAIN_PACKED
                )
            } else {
                val viewId = referenced.first()
                // Pinning both sides to the parent centres a single icon horizontally.
                it.connect(viewId, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
                it.connect(viewId, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
            }
            it.applyTo(this)
        }
    }

    fun setTabDrawable(view: View, index: Int, outerPosition: Int, drawableRes: Int) {
        // Swaps only the first icon, and only when outerPosition is 1. Any other call leaves the
        // view unchanged.
        if (outerPosition == 1 && index == 0) (view as? AppCompatImageView)?.setImageDrawable(view.getDrawable(drawableRes))
    }



}
