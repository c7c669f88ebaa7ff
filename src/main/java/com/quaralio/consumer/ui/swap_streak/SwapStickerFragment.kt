/*
 * Lets the user swap a sticker streak for a prize. The screen shows the streak's sticker slots,
 * prize category chips, a paged prize list with search, and a before/after sticker preview. User
 * input goes to SwapStickerViewModel: category taps, prize taps, search text through a watcher,
 * and the swap button. The fragment only renders what that view model's LiveData emit. Both the
 * prizes and searchResults streams fill the same pager adapter, so whichever emitted last is what
 * the user sees.
 */
package com.quaralio.consumer.ui.swap_streak

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.common.hideKeyboard
import app.common.observeLiveData
import app.common.showFragmentToast
import app.common.syncNavigationHost
import app.media.dpToPx
import app.media.setVisibility
import app.zenrofen.callbacks.ZenroFenPageState
import app.stickers.swap.SearchTextWatcher
import app.ui.drawing.ScalePageTransformer
import app.ui.treasurechest.dialog.TreasureChestInfoDialog
import app.video.surprise.send.PrizeGroup
import d.a.b.a.a.videocover.customize.prize.PrizeCategoriesAdapter
import d.a.b.a.a.videocover.customize.prize.PrizeSpacingDecoration
import com.quaralio.R
import com.quaralio.consumer.ui.treasure_chest.GoldStickerSource
import com.quaralio.consumer.ui.treasure_chest.SurpriseStickerSource
import com.quaralio.consumer.ui.treasure_chest.UserStickerSource
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.treasure_chest.pages.StreaksViewModel
import com.quaralio.consumer.ui.video.send.customize.adapters.GiftsAdapter
import kotlinx.android.synthetic.main.swap_sticker_fragment.*
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SwapStickerFragment : Fragment(R.layout.swap_sticker_fragment), ZenroFenPageState {

    /**
     * The view model gets the Streak parcelable stored under "streak". requireArguments throws if
     * the fragment was created without a bundle.
     */
    val swapViewModel: SwapStickerViewModel by viewModel {
        parametersOf(requireArguments().getParcelable<Streak>("streak"))
    }

    /**
     * Looked up on the parent fragment, so this screen must be hosted as a child fragment. Being
     * lazy, the lookup happens on first use, which is after attachment.
     */
    private val streaksViewModel by lazy { requireParentFragment().getViewModel<StreaksViewModel>() }

    private val categoryAdapter by lazy {
        PrizeCategoriesAdapter { model -> swapViewModel.selectCategory(model) }
    }
    private val giftsAdapter by lazy {
        // Focus is cleared and the keyboard hidden before selecting, so the keyboard does not stay
        // open over the sticker preview that the selection reveals.
        GiftsAdapter {
            view?.findFocus()?.clearFocus()
            hideKeyboard()
            swapViewModel.selectPrize(it)
        }
    }

    /**
     * Always false, so this page never reports more content to load.
     */
    override fun hasMore(): Boolean = false

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())
        prizeCategoriesRv.adapter = categoryAdapter
        prizeCategoriesRv.addItemDecoration(
            PrizeSpacingDecoration(prizeCategoriesRv.dpToPx(16f))
        )

        prizesViewPager.adapter = giftsAdapter
        // Keeps three pages on each side laid out, so neighbouring prizes are already present when
        // the transformer scales them to 0.88.
        prizesViewPager.setOffscreenPageLimit(3)
        prizesViewPager.setPageTransformer(ScalePageTransformer(prizesViewPager, 0.88f))
        topBar.actionLeftClickListener = {
            findNavController().navigateUp()
        }
        topBar.actionRightClickListener = {
            TreasureChestInfoDialog.show(
                childFragmentManager,
                R.string.what_is_swap_streak,
                R.string.what_is_swap_streak_description
            )
        }
        searchPrizeEt.addTextChangedListener(SearchTextWatcher(this))
        swapBtn.onButtonClicked = {
            swapViewModel.swap()
        }
        swapViewModel.streakLiveData.observeLiveData(this) { streak ->
            stickerStreakView.apply {
                streak ?: return@apply
                findViewById<AppCompatTextView>(R.id.streakNameTv).text = streak.sticker.name
                findViewById<AppCompatTextView>(R.id.streakPriceTv).text = "$${streak.sticker.prize.value}"
                // Slot i is active and shows its small icon only when the streak has a source at
                // index i. For example, with two sources, slots 0 and 1 are active and every later
                // slot is inactive but still shows the large sticker image.
                stickers.forEachIndexed { i, it ->
                    it.loadLargeIcon(streak.sticker.imageUrl ?: "")
                    it.setActive(i < streak.sources.size)
                    it.setSmallIconVisibility(i < streak.sources.size)
                    when (val source = streak.sources.getOrNull(i)) {
                        null -> {}
                        is SurpriseStickerSource -> it.setSmallIconResource(R.mipmap.ic_launcher_round)
                        is GoldStickerSource -> it.setSmallIconResource(R.drawable.ic_gold_bars)
                        is UserStickerSource -> it.loadSmallIcon(source.senderImageUrl)
                    }
                }
            }
        }

        // Category lists from both streams go through displayPrizeOptionForCategory, which also
        // loads prizes for the selected group.
        swapViewModel.categories.observeLiveData(this, ::displayPrizeOptionForCategory)
        swapViewModel.prizes.observeLiveData(this) {
            updateEmptyPrizesState(it.isEmpty())
            giftsAdapter.list = it
        }
        // Search results replace the pager list in the same way as category prizes, updating the
        // empty-state text too.
        swapViewModel.searchResults.observeLiveData(this) {
            updateEmptyPrizesState(it.isEmpty())
            giftsAdapter.list = it
        }

        swapViewModel.selectedCategories.observeLiveData(this, ::displayPrizeOptionForCategory)

        swapViewModel.selectedPrize.observeLiveData(this) {
            stickerSwapView.apply {
                visibility = View.VISIBLE
                loadSticker(findViewById<AppCompatImageView>(R.id.sticker1), it.currentSticker)
                loadSticker(findViewById<AppCompatImageView>(R.id.sticker3), it.swapSticker)
                val currentStickerName = findViewById<AppCompatTextView>(R.id.currentStickerName)
                // A name is only written when its sticker is non-null, so a null sticker leaves
                // the previous name text showing.
                it.currentSticker?.let { sticker -> currentStickerName.text = sticker.name }
                val swapStickerName = findViewById<AppCompatTextView>(R.id.swapStickerName)
                it.swapSticker?.let { sticker -> swapStickerName.text = sticker.name }
                refreshArrows()
            }
            // The swap button is enabled here, once a prize has been selected.
            swapBtn.setEnabledState(true)
        }

        // The first callback navigates back and calls showStreaks(null) on the parent's view
        // model. The second shows the message as a toast and restores the button.
        swapViewModel.actions.observe(this, {
            findNavController().navigateUp()
            streaksViewModel.showStreaks(null)
        },{
            showFragmentToast(it)
            // Puts back the label and hides the progress bar so the user can press swap again.
            swapBtn.setText(R.string.swap_my_streak)
            swapBtn.setProgressBarVisibility(false)
        })
    }

    private fun updateEmptyPrizesState(isEmpty: Boolean) {
        emptyPrizesText.apply {
            // The text is chosen from the search field whether or not the list is empty
            val stringRes =
                if (searchPrizeEt.text.isNullOrBlank()) {
                    R.string.prize_categories_search_empty_state_text
                } else {
                    R.string.prize_categories_empty_state_text
                }
            setText(stringRes)
            setVisibility(isEmpty)
        }
    }

    private fun displayPrizeOptionForCategory(models: List<PrizeGroup>) {
        categoryAdapter.submitList(models)
        // Uses the first group flagged as selected. If no group is flagged, no prizes are
        // requested and the pager keeps its current list.
        val lastSelected = models.find { it.isSelected }
        lastSelected?.run { swapViewModel.showPrizesForGroup(lastSelected) }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
