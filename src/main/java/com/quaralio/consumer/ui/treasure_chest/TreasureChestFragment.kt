/*
 * Shows the sticker chest screen, which holds tabbed streak pages, a gold balance panel and a
 * buy-gold button, all driven by two view models. onViewCreated wires the info dialog, the pager
 * with its tabs and the purchase dialog. It then subscribes to errors, to a one-time gift stickers
 * stream and to the balance stream. Gift stickers go first to child fragments implementing
 * StreaksListener, and the gift dialog opens only if no buy-gold dialog is present. The pager
 * adapter lives in a field that is cleared in onDestroyView.
 */
package com.quaralio.consumer.ui.treasure_chest

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.common.sendAnalyticsEvent
import app.common.setTextWithEmphasis
import app.common.showFragmentToast
import app.common.syncNavigationHost
import app.ui.treasurechest.dialog.TreasureChestInfoDialog
import app.gold.GoldBarMapper
import app.gold.IntFormatter
import app.zenrofen.callbacks.ZenroFenPageState
import app.treasure.items.callback.StreaksListener
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.buy_gold.BuyGoldDialogFragment
import com.quaralio.consumer.ui.buy_gold.GoldBalanceViewModel
import com.quaralio.consumer.ui.treasure_chest.gift_dialog.GiftStickersDialog
import com.quaralio.consumer.ui.treasure_chest.pages.StreakPagesAdapter
import kotlinx.android.synthetic.main.fragment_treasure_chest.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class TreasureChestFragment : Fragment(R.layout.fragment_treasure_chest), ScreenNameProvider,
    ZenroFenPageState {

    override val screenName = ScreenName.STICKER_COLLECTION

    override fun hasMore() = true
    private val goldBrickImages: GoldBarMapper by inject()
    private val numberFormatter: IntFormatter by inject()
    private val goldBalanceViewModel: GoldBalanceViewModel by viewModel()
    private val treasureChestViewModel: TreasureChestViewModel by viewModel()

    /**
     * Shared by the pager and the tab title lambda, and nulled when the view is destroyed so the
     * adapter built from this fragment is not kept past its view.
     */
    private var adapter: StreakPagesAdapter? = null

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())
        ViewCompat.requestApplyInsets(contentCoordinator)

        with(topBar) {
            actionRightClickListener = {
                TreasureChestInfoDialog.show(
                    childFragmentManager,
                    R.string.what_is_my_stickers_chest,
                    R.string.what_is_my_stickers_chest_body
                )
            }
        }

        with(viewPager) {
            this@TreasureChestFragment.adapter = StreakPagesAdapter(this@TreasureChestFragment)
            this.adapter = this@TreasureChestFragment.adapter
            // The title lambda reads through the field, so a null adapter or a null titles list
            // gives an empty tab label.
            TabLayoutMediator(
                tabLayout,
                this
            ) { tab, position ->
                tab.text = this@TreasureChestFragment.adapter?.titles?.get(position).orEmpty()
            }.attach()
        }

        with(btnBuyGold) {
            setOnClickListener {
                val buyGoldDialogFragment = BuyGoldDialogFragment()
                buyGoldDialogFragment.arguments = bundleOf("closeAfterBuying" to false)
                // This literal tag equals BuyGoldDialogFragment::class.java.simpleName, which the
                // gift stickers observer looks up, so the two must stay in sync.
                buyGoldDialogFragment.show(childFragmentManager, "BuyGoldDialogFragment")
            }
        }

        goldBalanceViewModel.errors.observeFragmentLiveData(this) { error ->
            showFragmentToast(error.message)
        }

        treasureChestViewModel.errors.observeFragmentLiveData(this) { error ->
            showFragmentToast(error.message)
        }

        // Streaks are forwarded before the dialog check, so listeners get them even when the gift
        // dialog is suppressed.
        treasureChestViewModel.giftStickers.observeOnce(this) { streaks ->
            with(childFragmentManager) {
                // Only child fragments attached at this moment receive the streaks.
                fragments.filterIsInstance<StreaksListener>().forEach { it.onStreaksLoaded(streaks) }

                // The gift dialog is not shown on top of an open gold purchase
                val buyGoldDialogFragment = findFragmentByTag(BuyGoldDialogFragment::class.java.simpleName)
                if (buyGoldDialogFragment == null) {
                    val giftStickersDialog = GiftStickersDialog()
                    giftStickersDialog.arguments = bundleOf("streaks" to streaks)
                    giftStickersDialog.show(this, "GiftStickersDialog")
                }
            }
        }

        // Any positive balance clears the grey filter and offers "buy more"; zero or less tints
        // the shine with alto and offers "buy now".
        treasureChestViewModel.goldBalanceLiveData.observeFragmentLiveData(this) { balance ->
            if (balance > ZERO) {
                ivRoundShine.clearColorFilter()
                btnBuyGold.setText(R.string.gold_buy_more)
            } else {
                ivRoundShine.setColorFilter(requireContext().getColor(R.color.alto))
                btnBuyGold.setText(R.string.gold_buy_now)
            }

            ivGoldBricks.setImageResource(goldBrickImages.getDrawableRes(balance))
            val formatted = numberFormatter.format(balance)
            // The balance picks the plural form, and the formatted number is inserted as its
            // argument.
            val resString =
                resources.getQuantityString(
                    R.plurals.gold_balance,
                    balance,
                    formatted
                )

            // Emphasize the number inside the balance text
            val index = resString.indexOf(formatted)
            // The emphasized range starts where the formatted number sits and ends one character
            // past it; for example, a two-character number at index 5 gives the range 5 to 8.
            tvGoldBalance.setTextWithEmphasis(
                resString,
                R.color.mine_shaft,
                R.font.avenir_heavy,
                index,
                index + formatted.length + 1
            )
        }

        // A balance sync is requested here only on the first chest opening reported by the
        // preference provider.
        goldBalanceViewModel.run {
            if (preferenceProvider.isFirstTreasureChestOpening()) {
                syncGoldBalance()
            }
        }

        sendAnalyticsEvent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    companion object {
        private const val ZERO = 0
    }
}
