/*
 * Shows a bottom sheet for one streak read from the "streak" argument: up to three sticker slots,
 * a completed or not-completed section, and buttons to finish with gold, buy gold, redeem, pay
 * forward or view a code. onViewCreated fills the views from the argument once, then observes two
 * view-model LiveData streams: the gold balance picks which finish button shows, and an emitted
 * streak is passed to the parent and closes the sheet. onAttach must run first, because it binds
 * the parent fragment as the StreakActionHandler that every claim or dismiss is relayed to.
 * Discount text, prices and badges appear only when doShowDiscount is true.
 */
package com.quaralio.consumer.ui.treasure_chest.streak_details

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.os.bundleOf
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.treasure_chest.GoldStickerSource
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.treasure_chest.SurpriseStickerSource
import com.quaralio.consumer.ui.treasure_chest.UserStickerSource
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakAction
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakActionDialogFragment
import app.analytics.events.ScreenNameProvider
import app.treasure.items.click.BuyGoldClickListener
import app.treasure.items.click.StreakActionHandler
import app.treasure.items.click.StreakActionListener
import app.common.observeFragmentLiveData
import app.common.sendAnalyticsEvent
import app.common.setTextWithEmphasis
import app.common.showFragmentToast
import app.feature.common.TypefaceSpan2
import app.feature.common.UrlOpener
import app.common.adapter.BaseBottomSheetFragment
import app.media.gone
import app.media.setVisibility
import app.media.visible
import kotlinx.android.synthetic.main.fragment_streak_details.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class StreakDetailsBottomSheet : BaseBottomSheetFragment(), StreakActionListener, ScreenNameProvider {

    /**
     * Koin builds the view model with the streak argument as its parameter, so it must not be read
     * before arguments are set.
     */
    val viewModel: StreakDetailsViewModel by viewModel { parametersOf(streak) }

    override val screenName: ScreenName = ScreenName.STICKER_DETAIL

    /**
     * Parsed from the arguments on every access rather than cached; a fragment created without a
     * "streak" parcelable throws as soon as anything reads it.
     */
    private val streak: Streak
        get() = requireArguments().getParcelable("streak")
            ?: throw IllegalArgumentException("no prize provided")

    /**
     * Inserted into the discount title and the per-slot badge text.
     */
    private val discountPercent: Int = 20
    private val doShowDiscount: Boolean = false

    /**
     * goldPrice appears only in the struck-through part of the discount text; discountedGoldPrice
     * replaces streak.goldToComplete on the finish button and price label.
     */
    private val goldPrice = 400
    private val discountedGoldPrice = 300

    /**
     * Assigned in onAttach; reading it earlier throws because it is lateinit.
     */
    private lateinit var onStreakCompleteListener: StreakActionHandler

    override fun getLayoutResId(): Int {
        return R.layout.fragment_streak_details
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Slot i takes sources[i] when present and is active only while i < sources.size. For
        // example, with two sources, slots 1 and 2 are active with icons and slot 3 is inactive.
        // Every slot gets the streak sticker as its large icon, or an empty URL when imageUrl is
        // null.
        listOf(ivSticker1, ivSticker2, ivSticker3)
                .forEachIndexed { index, stickerImageView ->
                    streak.sources.getOrNull(index)?.let {
                        // Used as a statement, so a source of any other type leaves that slot's
                        // small icon unchanged.
                        when (it) {
                            is SurpriseStickerSource -> stickerImageView.setSmallIconResource(R.mipmap.ic_launcher_round)
                            is GoldStickerSource -> stickerImageView.setSmallIconResource(R.drawable.ic_gold_bars)
                            is UserStickerSource -> stickerImageView.loadSmallIcon(it.senderImageUrl)
                        }
                    }
                    stickerImageView.setActive(index < streak.sources.size)
                    stickerImageView.loadLargeIcon(streak.sticker.imageUrl ?: "")
                }
        // Any positive lack count shows the not-completed section; zero or below shows the
        // completed one.
        if (streak.numberOfStickersLack > 0) {
            inclYouNotCompletedStreak.visible()
            inclYouCompletedStreak.gone()
            val lackTextNum = streak.numberOfStickersLack.toString()
            val goldNumText = resources.getString(R.string.gold_number, goldPrice)
            // The count is passed once to select the plural form and twice more as format
            // arguments.
            val lackStickers = resources.getQuantityString(R.plurals.number_of_stickers_lack,
                    streak.numberOfStickersLack, streak.numberOfStickersLack, streak.numberOfStickersLack)
            if (doShowDiscount) {
                // Highlight the missing sticker count and strike through the old gold price
                ivStickersLackNumber.text =
                    SpannableString("$lackStickers $goldNumText").apply {
                        // The highlight runs from the first occurrence of the count to one past
                        // its last occurrence. For a lack of 2 that occurs once at index k, the
                        // span is [k, k+1).
                        val startLack = "$lackStickers $goldNumText".indexOf(lackTextNum)
                        val endLack = "$lackStickers $goldNumText".lastIndexOf(lackTextNum) + 1
                        setSpan(
                            ForegroundColorSpan(requireContext().getColor(R.color.hot_pink)),
                            startLack,
                            endLack,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            TypefaceSpan2(ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)),
                            startLack,
                            endLack,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )

                        // Unlike the count, the gold range ends after the full length of
                        // goldNumText's last occurrence, so "400"-style text is covered whole.
                        val startGold = "$lackStickers $goldNumText".indexOf(goldNumText)
                        val endGold = "$lackStickers $goldNumText".lastIndexOf(goldNumText) + goldNumText.length
                        setSpan(
                            ForegroundColorSpan(requireContext().getColor(R.color.alto)),
                            startGold,
                            endGold,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            TypefaceSpan2(ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)),
                            startGold,
                            endGold,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                        setSpan(
                            StrikethroughSpan(),
                            startGold,
                            endGold,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                        )
                    }
            } else {
                // Same first-to-last plus one range, computed on the plural text alone because no
                // price is appended.
                ivStickersLackNumber.setTextWithEmphasis(lackStickers, R.color.hot_pink, R.font.avenir_heavy, lackStickers.indexOf(lackTextNum), lackStickers.lastIndexOf(lackTextNum) + 1)
            }
        } else {
            inclYouCompletedStreak.visible()
            inclYouNotCompletedStreak.gone()
            // A non-null prizeInstance means a prize already exists, so only the positive button
            // remains and opens its claimUrl when one is set. Otherwise, redeem and pay forward
            // each open the action dialog.
            if (viewModel.streak.prizeInstance != null) {
                btnNegative.gone()
                btnPositive.setText(R.string.streak_action_view_code)
                btnPositive.setOnClickListener { viewModel.streak.prizeInstance?.claimUrl?.let { UrlOpener.openUrl(requireContext(), it) } }
            } else {
                btnNegative.visible()
                btnPositive.setText(R.string.redeem)
                btnPositive.setOnClickListener { openPrizeActionDialog(StreakAction.CLAIM) }
                btnNegative.setOnClickListener { openPrizeActionDialog(StreakAction.PAY_FORWARD) }
            }
        }

        // A lack of exactly 3 skips the discount title and badges entirely.
        if (doShowDiscount && (streak.numberOfStickersLack != 3)) {
            val text = getString(R.string.complete_the_streak_with_discount, discountPercent)
            completeNotCompletedStreakTitle.apply {
                val percentText = discountPercent.toString()
                // With discountPercent 20, the span starts at the first "20" and ends two
                // characters later plus one, so the character right after the number is styled
                // too.
                val start = text.indexOf(percentText)
                // One extra character so the span also covers the sign after the number
                val end = text.lastIndexOf(percentText) + percentText.length + 1
                val ss = SpannableString(text).apply {
                    setSpan(
                        ForegroundColorSpan(requireContext().getColor(R.color.black)),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        TypefaceSpan2(ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                    setSpan(
                        RelativeSizeSpan(1.5f),
                        start,
                        end,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
                    )
                }
                this.text = ss
            }
            completeNotCompletedStreakDescription.setText(R.string.redeem_surprise_after_discount)
            // The badge goes on the slot whose position equals stickersAmount, 1 or 2. Any other
            // amount hides all three badges. ivSticker3 is left untouched in cases 1 and 2.
            when(streak.stickersAmount) {
                1 -> {
                    ivSticker1.setDiscountContainerVisibility(true)
                    ivSticker1.discountText.text = resources.getString(R.string.discount_text, discountPercent)
                    ivSticker2.setDiscountContainerVisibility(false)
                }
                2 -> {
                    ivSticker1.setDiscountContainerVisibility(false)
                    ivSticker2.setDiscountContainerVisibility(true)
                    ivSticker2.discountText.text = resources.getString(R.string.discount_text, discountPercent)
                }
                else -> {
                    listOf(ivSticker1, ivSticker2, ivSticker3)
                        .forEach { it.setDiscountContainerVisibility(false)}
                }
            }
        }

        tvStickerName.text = streak.sticker.name
        ibClose.setOnClickListener { dismiss() }

        // Each balance emission shows exactly one of the two buttons. With goldToComplete 500, a
        // balance of 500 shows btnComplete and 499 shows btnGetGold.
        observeFragmentLiveData(viewModel.goldBalanceLiveData, this) { goldBalance ->
            btnComplete.setVisibility(goldBalance >= streak.goldToComplete)
            btnGetGold.setVisibility(goldBalance < streak.goldToComplete)
            if (goldBalance >= streak.goldToComplete) {
                btnComplete.text = getString(
                        R.string.action_pay_gold_to_finish_streak,
                        if (doShowDiscount) discountedGoldPrice else streak.goldToComplete
                )
                // Failures from completeStreak are routed to showError as a toast.
                btnComplete.onButtonClicked = {
                    viewModel.completeStreak(onError = ::showError)
                }
            } else {
                btnGetGold.setText(R.string.action_get_gold_to_finish_streak)
                btnGetGold.setOnClickListener(
                    BuyGoldClickListener(this)
                )
            }
            // Uses the same amount as the finish button so the label and button text agree.
            tvXGold.text = getString(R.string.gold_number, if (doShowDiscount) discountedGoldPrice else streak.goldToComplete)
        }

        // The lambda's streak shadows the property, so the parent receives the emitted streak, not
        // the one from the arguments.
        observeFragmentLiveData(viewModel.streakLiveData, this) { streak ->
            onStreakCompleteListener.onStreakClaimed(streak)
            dismiss()
        }

        sendAnalyticsEvent(this)
    }

    private fun showError(e: Exception) {
        // The exception's localizedMessage is passed straight to the toast helper.
        showFragmentToast(fragment = this, message = e.localizedMessage)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast turns a missing parent or a non-StreakActionHandler parent into an
        // IllegalStateException at attach time, before any callback can run.
        onStreakCompleteListener = parentFragment as? StreakActionHandler
                ?: throw IllegalStateException("parent must implement OnStreakCompleteListener")
    }

    /**
     * Both listener callbacks forward to the parent handler first and then close this sheet.
     */
    override fun onStreakClaimed(streak: Streak) {
        onStreakCompleteListener.onStreakClaimed(streak)
        dismiss()
    }

    override fun onStreakDismissed(streak: Streak) {
        onStreakCompleteListener.onStreakDismissed(streak)
        dismiss()
    }

    /**
     * The dialog receives the same "streak" key plus the chosen action. It is shown through
     * childFragmentManager, which makes this sheet its parent fragment.
     */
    private fun openPrizeActionDialog(action: StreakAction) {
        StreakActionDialogFragment().apply {
            arguments = bundleOf("streak" to streak, "action" to action)
        }.show(childFragmentManager, "PRIZE_ACTION_DIALOG_FRAGMENT")
    }
}
