/*
 * Builds the main surprise-day screen in onViewCreated, wiring a horizontal conveyor of boxes, a
 * vertical recent-winners list, a countdown header and a winner banner to the view model's
 * observable data. It also reacts to the sheet offset and state of a parent DorvoRaFlowFragment.
 * Box taps, scrolls near a list's end and button clicks go to the view model as requests, and
 * their results come back through the observers. The hasAnimated field limits the conveyor's entry
 * animation to the first box list. A tag lookup in childFragmentManager keeps a single
 * BoxRevealDialog attached at a time.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.marginEnd
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.findParentFragment as findParentOfType
import app.common.core.formatTime
import app.BindingAdapters.loadImage
import app.core.util.observeNullable as observeWithLifecycle
import app.common.startDrawableAnimation as playAnimation
import app.notification.viewmodel.AuthViewModel
import app.notification.viewmodel.VelreTiaState
import app.surprise.scroll.CenterSmoothScroller
import app.surprise.animation.BoxAdapter
import app.surprise.animation.RecentWinnerAdapter
import app.surprise.animation.WinnerLayoutRevealer
import app.ui.bindings.DisallowInterceptTouchListener
import app.ui.bindings.animateAlpha
import app.common.core.views.scrollEndFlow
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.ui.auth.AuthFragment
import com.quaralio.lite_android.ui.surprise_day.DorvoRaFlowFragment
import com.quaralio.lite_android.ui.surprise_day.common.NotScrollableLayoutManager
import com.quaralio.lite_android.ui.surprise_day.view.DownView
import com.quaralio.lite_android.ui.surprise_day.view.RoundedCornersView
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel
import java.util.concurrent.TimeUnit

class DorvoRaMainFragment :
    BaseBindingFragment<DorvoRaMainViewModel>(R.layout.lite_fragment_surprise_day_main) {

    /**
     * Resolved lazily on first access, through Koin, with the AuthFragment ancestor returned by
     * findParentOfType as the view model owner, so the events set in the streaks observer go to
     * the view model held for that ancestor.
     */
    val authViewModel: AuthViewModel by lazy {
        getKoin().getViewModel(
            findParentOfType(AuthFragment::class.java),
            AuthViewModel::class,
            null,
            null
        )
    }

    private var flowFragment: DorvoRaFlowFragment? = null

    /**
     * Full corner radius of the root, used when the sheet offset is zero or below; the offset
     * observer scales it down as the offset grows.
     */
    private var cornerRadius = 36f

    /**
     * Lives on the fragment, not the view, so it stays true if the view is recreated and the
     * conveyor slides in again only for a new fragment instance.
     */
    private var hasAnimated = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null when not hosted inside a DorvoRaFlowFragment; the sheet observers below then
        // get a null source.
        flowFragment = findParentOfType(DorvoRaFlowFragment::class.java) as? DorvoRaFlowFragment

        // The root draws rounded corners on its top edge only, filled with dodger blue; after this
        // setup the offset observer changes only its radius.
        requireView().findViewById<RoundedCornersView>(R.id.sd_main_root)
            .roundedTopOnly = true

        requireView().findViewById<RoundedCornersView>(R.id.sd_main_root)
            .setPaintColor(baseActivity.getColor(R.color.dodger_blue))

        observeWithLifecycle(flowFragment?.sheetOffsetData) { offset ->
            val rcv = requireView().findViewById<RoundedCornersView>(R.id.sd_main_root)
            // The radius shrinks linearly with the offset: 0.25 gives (1 - 0.25) * 36 = 27 and 1
            // gives 0, while zero or negative offsets keep the full 36.
            if (offset > 0) {
                rcv?.cornerRadius = (1 - offset) * cornerRadius
            } else {
                rcv?.cornerRadius = cornerRadius
            }
        }

        observeWithLifecycle(flowFragment?.sheetStateData) { state ->
            val stateOpened = state == 1
            requireView().findViewById<DownView>(R.id.surprise_main_down).visibility =
                if (stateOpened) View.VISIBLE else View.GONE
            // These header and timer texts dim together while the sheet is open, and the nullable
            // element type lets forEach skip any entry that comes back null.
            val list = listOf<TextView?>(
                requireView().findViewById<TextView>(R.id.surprise_secondary_title),
                requireView().findViewById<TextView>(R.id.surprise_days_left),
                requireView().findViewById<TextView>(R.id.surprise_main_timer_hour),
                requireView().findViewById<TextView>(R.id.surprise_main_timer_min),
                requireView().findViewById<TextView>(R.id.surprise_main_timer_sec),
                requireView().findViewById<TextView>(R.id.surprise_main_hours_msg),
                requireView().findViewById<TextView>(R.id.surprise_main_min_msg),
                requireView().findViewById<TextView>(R.id.surprise_main_sec_msg)
            )
            if (stateOpened) {
                list.forEach { it?.animateAlpha(0.2F) }
                requireView().findViewById<DownView>(R.id.surprise_main_down)
                    ?.startArrowAnimation()
            } else {
                list.forEach { it?.animateAlpha(1.0F) }
                requireView().findViewById<DownView>(R.id.surprise_main_down)?.apply {
                    // Cancels any arrow animation started in the opened branch, then realigns the
                    // arrows.
                    arrowAnimator?.cancel()
                    alignArrows()
                }
            }
        }

        // Tapping a box hands it to the view model's revealSurpriseBox.
        val conveyorAdapter = BoxAdapter { box ->
            viewModel.revealSurpriseBox(box)
        }

        val linearLayoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true)

        requireView().findViewById<RecyclerView>(R.id.surprise_main_boxes_list).apply {
            adapter = conveyorAdapter
            layoutManager = linearLayoutManager
            // With no item animator, submitList updates redraw rows without the default change
            // animations.
            itemAnimator = null
            addOnItemTouchListener(DisallowInterceptTouchListener())
        }.scrollEndFlow(threshold = 0.6F)
            .onEach {
                // Each scrollEndFlow emission at threshold 0.6 asks for more boxes; the flow is
                // collected in the view lifecycle scope, so collection stops when the view is
                // destroyed.
                viewModel.requestSurpriseBoxItems()
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        observeWithLifecycle(viewModel.surpriseBoxes) { boxes ->
            conveyorAdapter.submitList(boxes)

            // The conveyor slides in only once, on the first list
            if (!hasAnimated) {
                hasAnimated = true
                // Runs in the fragment's lifecycleScope, and the animator null-checks the view at
                // each step after its own 350 ms delay.
                lifecycleScope.launch {
                    ConveyorAppearanceAnimator(this@DorvoRaMainFragment).run()
                }
            }
        }

        // Uses the largest whole unit for the days-left text and fills the three timer fields.
        // hours is total hours, not taken modulo 24, while min and sec wrap at 60. For 5,400,000
        // ms: days 0, hours 1, min 90 % 60 = 30, sec 0, so the hours-left text uses 1 and the
        // timer shows 1, 30 and 0 through formatTime.
        val updateTitle: (Long) -> Unit = { millis ->

            val time = TimeUnit.MILLISECONDS.toDays(millis)
            val hours = TimeUnit.MILLISECONDS.toHours(millis)
            val min = TimeUnit.MILLISECONDS.toMinutes(millis) % 60
            val sec = TimeUnit.MILLISECONDS.toSeconds(millis) % 60

            val timeText = when {
                // The cases are checked in this order, so only the largest nonzero unit is shown;
                // below one second, including 0 and negative values, the text is empty.
                time >= 1 -> getString(
                    R.string.lite_surprise_day_day_left,
                    time
                )

                hours >= 1 -> getString(
                    R.string.lite_surprise_day_hours_left,
                    hours
                )

                min >= 1 -> getString(
                    R.string.lite_surprise_day_minutes_left,
                    min
                )

                sec >= 1 -> getString(
                    R.string.lite_surprise_day_seconds_left,
                    sec
                )

                else -> ""
            }

            requireView().findViewById<TextView>(R.id.surprise_days_left).text = timeText

            requireView().findViewById<TextView>(R.id.surprise_main_timer_hour).text =
                formatTime(hours)
            requireView().findViewById<TextView>(R.id.surprise_main_timer_min).text =
                getString(R.string.lite_surprise_day_time_with_delimiter, formatTime(min))
            requireView().findViewById<TextView>(R.id.surprise_main_timer_sec).text = formatTime(sec)
        }

        // Fills the header once before any countdown value arrives: the days-left text is empty
        // and every timer field shows zero.
        updateTitle(0)

        // Zero shows the main title with the "came" message and the recent-winners heading, and
        // hides the secondary title and days-left. A positive count does the reverse. A negative
        // count hides all three texts but still picks the "not came" message and the nominations
        // heading.
        observeWithLifecycle(viewModel.countdownMillis) { millis ->
            requireView().findViewById<TextView>(R.id.surprise_main_title).visibility =
                if (millis == 0L) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.surprise_secondary_title).visibility =
                if (millis > 0L) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.surprise_days_left).visibility =
                if (millis > 0) View.VISIBLE else View.GONE
            updateTitle(millis)
            requireView().findViewById<TextView>(R.id.surprise_main_message).text = getString(
                if (millis == 0L) R.string.lite_surprise_day_title_message_came
                else R.string.lite_surprise_day_title_message_not_came
            )
            requireView().findViewById<TextView>(R.id.surprise_main_winners_title).text = getString(
                if (millis == 0L) R.string.lite_surprise_day_recent_winners
                else R.string.lite_surprise_day_recent_nominations
            )
        }

        val ivConfetti = requireView().findViewById<ImageView>(R.id.ivConfetti)
        val lp = ivConfetti.layoutParams

        val context = requireContext()
        // Reads the default display's metrics through WindowManager to get the screen height in
        // pixels.
        val dm = DisplayMetrics()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        windowManager.defaultDisplay.getMetrics(dm)
        val screenHeight = dm.heightPixels
        // The confetti view is a square whose side is 0.75 of the screen height, e.g. 2000 px
        // gives 1500 px for both width and height.
        val quarterHeight = (screenHeight * 0.75).toInt()

        lp.width = quarterHeight
        lp.height = quarterHeight

        // Reassigning layoutParams makes the view take the new size.
        ivConfetti.layoutParams = lp

        val recentWinnersAdapter = RecentWinnerAdapter()

        // A vertical, non-reversed list. The same instance serves both scrollToPosition and the
        // smooth scrolling in the winner-position observer, so it must stay the list's layout
        // manager.
        val layoutManager =
            NotScrollableLayoutManager(requireContext(), RecyclerView.VERTICAL, false).apply {
                this.scrollEnabled = true
                this.flingScale = 100f
            }

        requireView().findViewById<RecyclerView>(R.id.surprise_main_recent_winners).apply {
            adapter = recentWinnersAdapter
            this@apply.layoutManager = layoutManager
        }.scrollEndFlow(threshold = 0.6F)
            .onEach {
                // A scroll near the end asks for more winners with false, as do the empty-state
                // button and an empty distinct list.
                viewModel.requestRecentWinnerItems(false)
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Replay reloads the conveyor with the same request that a scroll near the end makes.
        requireView().findViewById<MaterialButton>(R.id.surprise_main_replay).setOnClickListener {
            viewModel.requestSurpriseBoxItems()
        }
        requireView().findViewById<MaterialButton>(R.id.surprise_empty_button).setOnClickListener {
            viewModel.requestRecentWinnerItems(false)
        }

        observeWithLifecycle(viewModel.recentWinnersLoading) {
            // The loading flag goes straight to the adapter's streakMode.
            recentWinnersAdapter.streakMode = it
        }

        observeWithLifecycle(viewModel.noRecentWinners) {
            // The empty state shows only when noRecentWinners is false and the winners list, read
            // at the moment this fires, is null or empty. Only this observer sets that visibility,
            // so a later recentWinners change alone does not update it.
            if (it) requireView().findViewById<SurpriseLoader>(R.id.progressRecent).startAnimation()
            else requireView().findViewById<SurpriseLoader>(R.id.progressRecent).stopAnimation()
            requireView().findViewById<ConstraintLayout>(R.id.surprise_main_empty_state).visibility =
                if (!it && viewModel.recentWinners.value.isNullOrEmpty()) View.VISIBLE
                else View.GONE
        }

        // distinctUntilChanged drops lists equal to the previous one, so the adapter update and
        // the empty-list request run only on real changes; an empty list sends a fresh request
        // before it is submitted.
        val distinctData = viewModel.recentWinners.distinctUntilChanged()

        observeWithLifecycle(distinctData) { winners ->

            if (winners.isEmpty()) viewModel.requestRecentWinnerItems(false)
            recentWinnersAdapter.submitList(winners)
        }

        observeWithLifecycle(viewModel.winnerScrollPosition) { winnerIndex ->
            val rv = requireView().findViewById<RecyclerView>(R.id.surprise_main_recent_winners)
            // Index 0 jumps straight to the top; any other index scrolls through a
            // CenterSmoothScroller targeted at that position.
            if (winnerIndex == 0) {
                layoutManager.scrollToPosition(winnerIndex)
            } else {
                val smoothScroller = CenterSmoothScroller(layoutManager, rv, rv?.context)
                smoothScroller.targetPosition = winnerIndex
                layoutManager.startSmoothScroll(smoothScroller)
            }

            // The banner runs only when the winner at this index has hasThreeStickers set to true;
            // a null list or winner skips it.
            val winner = viewModel.recentWinners.value?.get(winnerIndex)

            if (winner?.hasThreeStickers == true) {
                // Runs in the fragment's lifecycleScope: it sets the avatar and message, gets the
                // confetti drawable from loadSurpriseAnimation, and only then slides the banner
                // in.
                lifecycleScope.launch {
                    requireView().findViewById<ImageView>(R.id.surprise_day_winner_avatar)
                        .loadImage(
                            winner.candidateProfileImageUrl,
                            R.drawable.lite_ic_surprise
                        )

                    requireView().findViewById<TextView>(R.id.surprise_day_winner_message).text =
                        getString(
                            R.string.lite_surprise_day_winner_view_message,
                            winner.candidateFullName,
                            winner.sticker?.name
                        )

                    viewModel.loadSurpriseAnimation(SurpriseAnimationType.RECENT_WINNERS_CONFETTI)
                        .also {
                            requireView().findViewById<ImageView>(R.id.ivConfetti).setImageDrawable(it)
                        }

                    requireView().findViewById<CardView>(R.id.surprise_day_winner_layout).apply {
                        visibility = View.VISIBLE

                        // The banner starts fully past its end edge, at its width plus marginEnd
                        // (e.g. 300 + 16 = 316 px), then slides to 0 over 200 ms.
                        val startX = this.width.toFloat() + (this.marginEnd)

                        // Установка начальной позиции
                        translationX = startX

                        // Начинаем анимацию
                        animate()
                            .translationX(0f)
                            .setDuration(200L)
                            .setInterpolator(AccelerateInterpolator())
                            .withEndAction {

                                // Looked up again through the nullable view because this runs
                                // after the slide-in ends; a null view skips both the confetti and
                                // the slide-out.
                                this@DorvoRaMainFragment.view
                                    ?.findViewById<ImageView>(R.id.ivConfetti)
                                    ?.playAnimation {
                                        this@DorvoRaMainFragment.view
                                            ?.findViewById<CardView>(R.id.surprise_day_winner_layout)
                                            ?.apply {
                                                // Slides the banner back out by its width plus
                                                // marginEnd, each clamped at zero, then runs
                                                // WinnerLayoutRevealer as the end action.
                                                animate()
                                                    .translationX(
                                                        this.width.toFloat().coerceAtLeast(0f) +
                                                            this.marginEnd.toFloat().coerceAtLeast(0f)
                                                    )
                                                    .setDuration(200L)
                                                    .setInterpolator(AccelerateInterpolator())
                                                    .withEndAction(
                                                        WinnerLayoutRevealer(this@DorvoRaMainFragment)
                                                    )
                                                    .start()
                                            }
                                    }
                            }
                            .start()
                    }
                }
            }
        }

        observeWithLifecycle(viewModel.animationState.streaks) { streaks ->
            val fm = childFragmentManager
            // Calls onBackPressed first, then posts the detail-open event with the chosen streak
            // and sets dismissEvent to false on authViewModel.
            val onSeeMyPrizeClick: (StickerStreaks) -> Unit = { animatedStreak ->
                baseActivity.onBackPressed()
                authViewModel.velreTiaEvents.value = VelreTiaState.OpenVelreTiaDetail(animatedStreak)
                authViewModel.dismissEvent.value = false
            }
            // The tag check stops a repeated streaks emission from stacking a second dialog while
            // one is attached; the streak goes in the arguments bundle under KEY_STICKER_STREAK,
            // and the click callback is set on the instance.
            if (fm.findFragmentByTag(BoxRevealDialog::class.simpleName) == null) {
                val dialog = BoxRevealDialog()
                dialog.onStickerSelected = onSeeMyPrizeClick
                dialog.arguments = Bundle().apply {
                    putParcelable("KEY_STICKER_STREAK", streaks)
                }
                dialog.show(fm, BoxRevealDialog::class.simpleName)
            }
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        // Base-class hook: the progress loader runs while isLoading is true and stops otherwise,
        // separate from the recent-winners loader driven by noRecentWinners.
        if (isLoading) requireView().findViewById<SurpriseLoader>(R.id.progress).startAnimation()
        else requireView().findViewById<SurpriseLoader>(R.id.progress).stopAnimation()
    }
}
