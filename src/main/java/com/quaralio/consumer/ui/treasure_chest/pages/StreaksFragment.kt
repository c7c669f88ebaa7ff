/*
 * Shows one page of streak stickers for the StreakType given in its arguments, backed by a
 * StreaksViewModel injected with that type. onViewCreated binds the RecyclerView adapter, observes
 * errors and items, and starts the first load. The adapter's callbacks look up a streak by index
 * and open a detail sheet, an action dialog, a claim URL or the swap screen. A claimed streak is
 * removed from this page, merged into each loaded USED page in the parent fragment manager, and
 * announced in a dialog; a dismissed one is only removed.
 */
package com.quaralio.consumer.ui.treasure_chest.pages

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ViewCodeEvent
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.sticker.adapter.StickerAdapter
import app.treasure.items.callback.StreaksListener
import app.treasure.items.click.StreakActionHandler
import app.feature.common.UrlOpener
import com.quaralio.R
import com.quaralio.consumer.io.response.TreasureChestStreak
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.treasure_chest.StreakType
import com.quaralio.consumer.ui.treasure_chest.claim_screen.ClaimedDialogFragment
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakAction
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakActionDialogFragment
import com.quaralio.consumer.ui.treasure_chest.streak_details.StreakDetailsBottomSheet
import com.quaralio.consumer.ui.view.SurpriseLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class StreaksFragment: Fragment(R.layout.fragment_streaks),
    StreakActionHandler, StreaksListener {

    companion object {
        /**
         * Stores the type under "type", which streakType reads back, so pages must be built here
         * or that lookup throws.
         */
        fun newInstance(type: StreakType): StreaksFragment {
            val fragment = StreaksFragment()
            fragment.arguments = bundleOf("type" to type)
            return fragment
        }

        /**
         * Lives in the companion but reads the fragment's private viewModel; nothing is shown when
         * getStreak returns null for the index.
         */
        fun showActionDialog(
            fragment: StreaksFragment,
            streakAction: StreakAction,
            surpriseIndex: Int
        ) {
            fragment.viewModel.getStreak(surpriseIndex)?.let { streak ->
                val dialog = StreakActionDialogFragment()
                dialog.arguments = bundleOf(
                    "streak" to streak,
                    "action" to streakAction
                )
                dialog.show(fragment.childFragmentManager, "PRIZE_ACTION_DIALOG_FRAGMENT")
            }
        }
    }

    /**
     * Lazy so arguments are read only on first use; throws when "type" is missing or not a
     * StreakType.
     */
    private val streakType by lazy {
        val args = requireArguments()
        args.getSerializable("type") as? StreakType ?:
            throw IllegalArgumentException("type cannot be null")
    }

    /**
     * The view model takes streakType as a parameter, so its first use forces the argument lookup
     * above.
     */
    private val viewModel by inject<StreaksViewModel> { parametersOf(streakType) }

    /**
     * Callbacks go in by position: category change, detail sheet, claim, pay-forward, open claim
     * URL with analytics, and swap; each looks the streak up by index in the view model.
     */
    private val rvAdapter = StickerAdapter(
        { categoryIndex: Int ->
            viewModel.categoryIndex = categoryIndex
            // The reload runs on the IO dispatcher in the view model's scope, so it is tied to the
            // view model's lifetime rather than the view's.
            viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.reloadForCategory() }
        },
        { surpriseIndex: Int ->
            viewModel.getStreak(surpriseIndex)?.let { streak ->
                val bottomSheet = StreakDetailsBottomSheet()
                bottomSheet.arguments = bundleOf(
                    "streak" to streak
                )
                bottomSheet.show(childFragmentManager, "STREAK_DETAILS_BOTTOM_SHEET")
            }
        }, { surpriseIndex: Int ->
            showActionDialog(this, StreakAction.CLAIM, surpriseIndex)
        }, { surpriseIndex: Int ->
            showActionDialog(this, StreakAction.PAY_FORWARD, surpriseIndex)
        }, { surpriseIndex: Int ->
            val streak = viewModel.getStreak(surpriseIndex)
            // The URL opens only when present, but the event is tracked either way, with null
            // fields when no streak matches the index.
            streak?.prizeInstance?.claimUrl?.let { claimUrl ->
                UrlOpener.openUrl(requireContext(), claimUrl)
            }
            AnalyticsTracker.trackEvent(
                ViewCodeEvent(streak?.prizeInstance?.id, streak?.prizeInstance?.claimUrl,
                    streak?.sticker?.name, streak?.sticker?.goldPrice)
            )
        }, { index: Int ->
            viewModel.getStreak(index)?.let { streak ->
                findNavController().navigate(R.id.toSwapStickerScreen, bundleOf("streak" to streak))
            }
        }
    )

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val rvStreaks = requireView().findViewById<RecyclerView>(R.id.rvStreaks)
        rvStreaks.adapter = rvAdapter

        // Errors surface as toasts carrying the exception's localized message.
        viewModel.errors.observeFragmentLiveData(this) { error: Exception ->
            showFragmentToast(this, error.localizedMessage)
        }
        viewModel.items.observeFragmentLiveData(this) { items ->
            rvAdapter.submitList(items)
            // The loader is stopped on every item update, not only the first.
            requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).stopLoading()
        }
        // The first load passes null to showStreaks, the same call onStreaksLoaded uses to reload.
        viewModel.showStreaks(null)
    }

    override fun onStreakClaimed(streak: Streak) {
        // Remove from this page
        viewModel.map.removeStreak(streak)
        viewModel.updateItems()

        // Add it in other pages
        val fragments: MutableList<Fragment> = parentFragmentManager.fragments
        // Only sibling pages held by the parent's fragment manager are found; of those, only USED
        // pages receive the streak.
        fragments.filterIsInstance(StreaksFragment::class.java)
            .filter { it.streakType == StreakType.USED }
            .forEach {
                val model = it.viewModel
                // toSet drops a streak listed under several categories before the new one is added
                // and the map is rebuilt.
                // A page still on its first load has no map yet and gets the streak from that load.
                val current = try { model.map } catch (e: UninitializedPropertyAccessException) { return@forEach }
                val streaks = current.values.flatten().toSet().toMutableList()
                streaks.add(streak)
                // The rebuilt map replaces the old one, then updateItems refreshes that page's
                // list.
                model.map = model.byCategoryStickersGrouper.group(streaks)
                model.updateItems()
            }

        // Show a claimed dialog
        val dialog = ClaimedDialogFragment()
        dialog.arguments = bundleOf("streak" to streak)
        // Uses this page's child manager, after both this page and the USED pages have been
        // updated.
        dialog.show(childFragmentManager, "CLAIMED_DIALOG_FRAGMENT")
    }

    override fun onStreakDismissed(streak: Streak) {
        // Remove from this page
        viewModel.map.removeStreak(streak)
        viewModel.updateItems()
    }

    /**
     * The streaks passed in are not used here; the reload fetches the whole chest instead.
     */
    override fun onStreaksLoaded(streaks: List<TreasureChestStreak>) {
        // The one-time gift's streaks are the new ones only: the page reloads the chest, which
        // holds them beside the streaks already there.
        viewModel.showStreaks(null)
    }

}
