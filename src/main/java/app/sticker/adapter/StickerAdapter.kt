/*
 * Shows a sticker screen as a list with a category tab bar, sticker rows that show progress and
 * action buttons, and an empty row. getItemViewType maps each item to the getCount() value of its
 * holder, and onCreateViewHolder matches those same values to build holders and hand them the
 * click callbacks. onBindViewHolder then fills each holder from its item: tabs are added once and
 * only reselected afterwards, and a row's buttons are chosen from its claim state and progress.
 */
package app.sticker.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.adapter.BaseListAdapter
import app.common.adapter.IdItemCallback
import app.media.gone
import app.media.invisible
import app.media.visible
import com.quaralio.consumer.ui.treasure_chest.StickersRowViewHolder
import kotlinx.android.synthetic.main.item_sticker_categories.view.tabLayout
import kotlinx.android.synthetic.main.item_stickers_row.view.bPayItForward
import kotlinx.android.synthetic.main.item_stickers_row.view.bRedeem
import kotlinx.android.synthetic.main.item_stickers_row.view.bViewCode
import kotlinx.android.synthetic.main.item_stickers_row.view.swapStreak
import kotlinx.android.synthetic.main.item_stickers_row.view.tvStickerSectionName

class StickerAdapter(
        private val onCategoryTabClicked: (Int) -> Unit,
        private val onStickersRowClicked: (Int) -> Unit,
        private val onRedeemStickerClicked: (Int) -> Unit,
        private val onPayItForwardStickerClicked: (Int) -> Unit,
        private val onViewCodeClicked: (Int) -> Unit,
        private val onSwapStreakClicked: (Int) -> Unit
) : BaseListAdapter<ListItem, RecyclerView.ViewHolder>(IdItemCallback()) {

    /**
     * ListItem's subtypes are the three rows below, the empty row last. A new subtype needs a view
     * type here and a holder in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is StickerCategoriesListItem -> StickerCategoriesViewHolder.factory.getCount()
        is StickersRowListItem -> StickersRowViewHolder.getCount()
        else -> NoStickersViewHolder.factory.getCount()
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Every holder this adapter creates is expected to be an ItemViewHolder; any other type
        // fails this cast.
        viewHolder as ItemViewHolder
        when (viewHolder) {
            is StickerCategoriesViewHolder -> {
                val state = getItem(position) as StickerCategoriesListItem
                // The tab layout's first child holds one view per tab, in tab order, so tab views
                // can be reached by index.
                val parentViewGroup = viewHolder.itemView.tabLayout.getChildAt(0) as ViewGroup

                // add the tabs only once, each with a margin at its end
                if (parentViewGroup.childCount == 0) {
                    // The listener is detached while tabs are added and selected in code, so these
                    // changes do not reach tabListener; it is attached again afterwards.
                    viewHolder.itemView.tabLayout.removeOnTabSelectedListener(viewHolder.tabListener)
                    for (index in state.categories.indices) {
                        val category = state.categories[index]
                        viewHolder.itemView.tabLayout.addTab(viewHolder.itemView.tabLayout.newTab().apply { text = category })
                        val tab = parentViewGroup.getChildAt(index)
                        (tab.layoutParams as ViewGroup.MarginLayoutParams).run {
                            // The margin value is in pixels, not dp.
                            marginEnd = 20
                        }
                    }
                    // getTabAt gives null for an out-of-range index, so no tab is selected then.
                    viewHolder.itemView.tabLayout.getTabAt(state.selectedIndex)?.select()
                    viewHolder.itemView.tabLayout.addOnTabSelectedListener(viewHolder.tabListener)
                } else {
                    // The tabs already exist, so only the selection is synced to the item.
                    viewHolder.itemView.tabLayout.removeOnTabSelectedListener(viewHolder.tabListener)
                    viewHolder.itemView.tabLayout.getTabAt(state.selectedIndex)?.select()
                    viewHolder.itemView.tabLayout.addOnTabSelectedListener(viewHolder.tabListener)
                }
            }

            is StickersRowViewHolder -> {
                val state = getItem(position) as StickersRowListItem
                viewHolder.itemView.tvStickerSectionName.text = state.name

                val lastIndex = viewHolder.stickerViews.size - 1
                for (index in 0..lastIndex) {
                    viewHolder.stickerViews[index].run {
                        loadLargeIcon(state.imageUrl)
                        // With progress 2, views 0 and 1 are active and the others are not.
                        setActive(index < state.progress)
                        setSmallIconVisibility(false)
                    }
                }
                // Claimed: only View Code is shown, and Redeem keeps its space while hidden.
                if (state.isClaimed) {
                    viewHolder.itemView.bViewCode.visible()
                    viewHolder.itemView.bRedeem.invisible()
                    viewHolder.itemView.bPayItForward.gone()
                } else {
                    // A progress of 3 unlocks Redeem and Pay It Forward.
                    if (state.progress == 3) {
                        viewHolder.itemView.bViewCode.gone()
                        viewHolder.itemView.bRedeem.visible()
                        viewHolder.itemView.bPayItForward.visible()
                    } else {
                        viewHolder.itemView.bViewCode.gone()
                        viewHolder.itemView.bRedeem.invisible()
                        viewHolder.itemView.bPayItForward.gone()

                        viewHolder.itemView.swapStreak.visible()
                        // Returning here is the only path that leaves swapStreak visible; every
                        // other branch falls through and hides it.
                        return
                    }
                }
                viewHolder.itemView.swapStreak.gone()
            }
        }
    }

    /**
     * The view types must be the same getCount() values that getItemViewType returns, or binding
     * meets an unexpected holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        StickerCategoriesViewHolder.factory.getCount() -> StickerCategoriesViewHolder(parent, onCategoryTabClicked)
        StickersRowViewHolder.getCount() -> StickersRowViewHolder(
                parent,
                onStickersRowClicked,
                onRedeemStickerClicked,
                onPayItForwardStickerClicked,
                onViewCodeClicked,
                onSwapStreakClicked
        )
        NoStickersViewHolder.factory.getCount() -> NoStickersViewHolder(parent)
        LoadingViewHolder.factory.getCount() -> LoadingViewHolder(parent)
        else -> throw IllegalArgumentException("unknown viewType: $viewType")
    }
}
