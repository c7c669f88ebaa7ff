/*
 * A padded row of 24dp tab icons that setGroup builds and lays out, then the select and show
 * methods restyle. Every method walks the children by index, so a child's position is its tab
 * number. Each select or show method calls setColorToTab after changing selection, so the tints
 * stay in step with the selected state.
 */
package app.ui.solterex

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.View

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children

import com.quaralio.R

import app.BindingAdapters

class GroupTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    /**
     * Lazy so the dp-to-pixel conversion runs on first use in setGroup; icons are square and get
     * equal margins on every side.
     */
    private val iconSize: Int by lazy { BindingAdapters.dpToPx(context, 24.0f) }
    private val iconMargin: Int by lazy { BindingAdapters.dpToPx(context, 4.0f) }

    init {
        background = AppCompatResources.getDrawable(context, R.drawable.lite_bg_solterex_tab)
        val padding = BindingAdapters.dpToPx(context, 8.0f)
        setPadding(padding, padding, padding, padding)
    }

    /**
     * Non-image children are left untouched; image children are tinted with the selected or
     * unselected colour.
     */
    private fun setColorToTab(view: View) {
        (view as? AppCompatImageView)?.apply {
            val tint = if (isSelected) {
                R.color.tab_selected_color
            } else {
                R.color.tab_unselected_color
            }
            setColorFilter(view.context.getColor(tint), PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Visibility is not changed, so a hidden child can be selected; a position beyond the last
     * child deselects all.
     */
    fun selectTab(position: Int) {
        children.forEachIndexed { index, view ->
            view.isSelected = index == position
            setColorToTab(view)
        }
    }

    /**
     * Clears every selection, so all icons, including the visible first one, take the unselected
     * tint.
     */
    fun showFirstTabOnly() {
        children.forEachIndexed { index, view ->
            view.visibility = if (index == 0) View.VISIBLE else View.GONE
            view.isSelected = false
            setColorToTab(view)
        }
    }

    fun selectByDirection(isRightDirection: Boolean) {
        children.forEachIndexed { index, view ->
            view.visibility = View.VISIBLE
            // Right selects the first child, left the last; with three tabs, false selects index
            // 2.
            view.isSelected = index == if (isRightDirection) 0 else this.childCount - 1
            setColorToTab(view)
        }
    }

    fun setGroup(list: List<Int>) {
        list.forEachIndexed { index, itemDrawableRes ->
            val iconView = AppCompatImageView(context)
            val lp = LayoutParams(iconSize, iconSize)
            lp.setMargins(iconMargin, iconMargin, iconMargin, iconMargin)
            iconView.layoutParams = lp
            iconView.setImageDrawable(AppCompatResources.getDrawable(iconView.context, itemDrawableRes))
            iconView.id = View.generateViewId()
            iconView.visibility = if (index == 0) View.VISIBLE else View.GONE
            iconView.isSelected = false
            addView(iconView)
        }
        // Ids come from every child, so icons added by earlier calls join the chain too.
        val itemIds = children.map { view -> view.id }.toList().toIntArray()
        val constraints = ConstraintSet()
        val numItems = itemIds.size
        // Cloning keeps the layout's existing constraints so only the horizontal ones below
        // change.
        constraints.clone(this)
        // Several icons form a packed horizontal chain; a single icon is centred horizontally
        if (numItems > 1) {
            constraints.createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                itemIds, null, ConstraintSet.CHAIN_PACKED
            )
        } else {
            // With no children at all, first() throws NoSuchElementException.
            val firstView = itemIds.first()
            constraints.connect(firstView, ConstraintSet.LEFT, ConstraintSet.PARENT_ID, ConstraintSet.LEFT, 0)
            constraints.connect(firstView, ConstraintSet.RIGHT, ConstraintSet.PARENT_ID, ConstraintSet.RIGHT, 0)
        }
        constraints.applyTo(this)
    }
}
