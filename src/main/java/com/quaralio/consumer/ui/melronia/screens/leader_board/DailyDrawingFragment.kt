/*
 * Builds the daily drawing screen: a swipeable prize carousel with a page indicator, a leaderboard
 * list, a countdown timer and a local info view for the chosen country. Its view model is shared
 * with an ancestor fragment, and the observers here react to it. Each new country value reloads
 * the leaderboard and prizes and restarts the timer, and the other observers then fill the
 * adapters. A SocketManager bound to the view lifecycle forwards leaderboard updates and can open
 * the winners screen. Taps on prizes or leaderboard rows go through runAfterAuth, which puts a
 * sign-up sheet in front of navigation when no consumer token is stored.
 */
package com.quaralio.consumer.ui.melronia.screens.leader_board

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.VideoOpenedEvent
import app.feature.common.AnimationCache
import app.media.gone
import app.media.visible
import app.common.observeFragmentLiveData
import app.common.observeResponse
import app.prefs2.SurprisePreferences
import d.a.b.a.a.state.ActionCallback
import app.ui.drawing.PageCallbackHolder
import app.ui.drawing.ScalePageTransformer
import melronia.data.CountryTimeDataCallback
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.adapters.DailyPrizesAdapter
import com.quaralio.consumer.ui.melronia.adapters.LeaderBoardAdapter
import com.quaralio.consumer.ui.melronia.models.CountryDailyDrawingTimeData
import com.quaralio.consumer.ui.melronia.screens.countries.DailyDrawingCountriesFragment
import com.quaralio.consumer.ui.melronia.socket.SocketManager
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.view.GradientTextView
import com.quaralio.consumer.ui.view.melronia.DailyDrawingLocalInfoView
import com.quaralio.consumer.ui.view.melronia.DailyDrawingTimerView
import com.quaralio.consumer.ui.view.melronia.DailyDrawingWaitingView
import com.quaralio.consumer.ui.view.melronia.PageIndicatorView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DailyDrawingFragment : Fragment(R.layout.melronia_fragment), CountryTimeDataCallback {

    /**
     * Resolved three parent levels up, so every fragment under that ancestor sees the same state.
     * requireParentFragment throws if any level is missing. Being lazy, it is first resolved on
     * first access, here in onViewCreated.
     */
    private val viewModel: DailyDrawingViewModel by lazy { requireParentFragment().requireParentFragment().requireParentFragment().getViewModel<DailyDrawingViewModel>() }
    private val sessionStore: SurprisePreferences by inject()
    private val prizesAdapter by lazy { DailyPrizesAdapter() }
    private val leaderBoardAdapter by lazy {
        // The selected callback gets an Int that becomes feed_instance_id, and the scrolled
        // callback gets an Int that becomes userId for the profile flow.
        val callbackHolder = PageCallbackHolder().apply {
            setSelectedCallback {
                // Logged before the auth check, so the event is recorded even if the user never
                // finishes signing up.
                AnalyticsTracker.trackEvent(
                    VideoOpenedEvent(
                        it,
                        System.currentTimeMillis()
                    )
                )
                runAfterAuth {
                    val bundle = Bundle().apply {
                        putInt("feed_instance_id", it)
                    }
                    // Uses the activity's nav host rather than this fragment's own controller, so
                    // the surprise flow opens in the outer graph.
                    requireActivity().findNavController(R.id.video_activity_nav_host)
                        .navigate(R.id.toViewSurpriseFlow, bundle)
                }
            }
            setScrolledCallback {
                runAfterAuth {
                    requireActivity().findNavController(R.id.video_activity_nav_host)
                        .navigate(
                            R.id.toProfileFlow,
                            Bundle().apply {
                                putInt("userId", it)
                                putBoolean("showBack", true)
                            }
                        )
                }
            }
        }
        LeaderBoardAdapter(callbackHolder)
    }

    override fun onCountryTimeData(data: CountryDailyDrawingTimeData) {
        // Hands a newly chosen country to the view model, which fires the countryData observer set
        // up in onViewCreated.
        viewModel.changeCountryData(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the shared static animation fields when the view goes away, so they no longer
        // hold objects from this screen.
        AnimationCache.cachedAnimation = null
        AnimationCache.bounceAnimation = null
        AnimationCache.pulseAnimation = null
        AnimationCache.sparkleAnimation = null
        AnimationCache.loadingAnimation = null
        AnimationCache.cachedFrames = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewpager = requireView().findViewById<ViewPager2>(R.id.prizesViewPager)
        viewpager.adapter = prizesAdapter
        // Keeps three pages on each side of the current one built, so neighbouring prize cards are
        // already laid out for the transformer.
        viewpager.offscreenPageLimit = 3

        ScalePageTransformer(viewpager, 0.88f)
            .let { viewpager.setPageTransformer(it) }

        val pageIndicatorView = requireView().findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        pageIndicatorView.setViewPager(viewpager)
        // The indicator is both given the pager and registered for its page changes, so it follows
        // swipes.
        viewpager.registerOnPageChangeCallback(pageIndicatorView.pageChangeListener)

        val rv = requireView().findViewById<RecyclerView>(R.id.leaderBoardRv)
        rv.adapter = leaderBoardAdapter

        // Each emission refetches the leaderboard and stickers and restarts the timer with that
        // country's drawing time, then updates the info view.
        viewModel.countryData.observeResponse(this) {
            viewModel.getLeaderBoard()
            viewModel.getStickers()
            viewModel.startDailyDrawingTimer(it.dailyDrawingTime)
            requireView().findViewById<DailyDrawingLocalInfoView>(R.id.localeInfo)
                .setTimeData(it)
        }

        viewModel.remainingTime.observeFragmentLiveData(this) {
            val timerView = requireView().findViewById<DailyDrawingTimerView>(R.id.timerView)
            // Remaining seconds split into hours, minutes and seconds
            val hours = it / 3600
            // For example, 3725 gives hours 1, minutes 125 / 60 = 2 and seconds 5.
            val minutes = it % 3600 / 60
            val seconds = it % 60
            timerView.findViewById<GradientTextView>(R.id.timeTv).text =
                timerView.context.getString(R.string.melronia_timer_format, hours, minutes, seconds)
            // Only an exact zero swaps the timer group for the waiting view.
            if (it == 0L) {
                requireView().findViewById<Group>(R.id.timerGroup).gone()
                requireView().findViewById<DailyDrawingWaitingView>(R.id.waitingView).visible()
            }
        }

        viewModel.stickers.observeResponse(this) {
            prizesAdapter.list = it
            val viewPager = requireView().findViewById<ViewPager2>(R.id.prizesViewPager)
            // Picks the first prize flagged as main and smooth-scrolls to it. indexOfFirst yields
            // -1 when none is flagged.
            val mainPrizePosition = prizesAdapter.list.indexOfFirst { it.isMainPrize }
            viewPager.setCurrentItem(mainPrizePosition, true)
            val pageIndicatorView = requireView().findViewById<PageIndicatorView>(R.id.pageIndicatorView)
            // The indicator's count is reset from each new list, so it matches the pages.
            pageIndicatorView.setTotalItems(it.size)
        }

        viewModel.leaderBoard.observeResponse(this) {
            leaderBoardAdapter.setList(it)
        }

        // Preload winner animations
        lifecycleScope.launchWhenCreated {
            // Runs in the fragment's lifecycleScope, not the view's, and uses requireContext().
            com.quaralio.consumer.utils.AnimationLoader.preloadWinnersAnimations(requireContext())
        }

        // Read once when the view is created and passed to the socket.
        val countryCode = viewModel.countryCode

        // The first lambda pushes incoming data into updateLeaderBoard. The second opens the
        // winners screen with showAnimation set, using this fragment's own nav controller.
        SocketManager(
            countryCode,
            viewLifecycleOwner,
            {
                viewModel.updateLeaderBoard(it)
            },
            {
                // Navigate to winners fragment with animation flag
                val bundle = Bundle().apply {
                    putBoolean("showAnimation", true)
                }
                findNavController().navigate(R.id.toWinnersScreen, bundle)
            }
        )

        requireView().findViewById<DailyDrawingLocalInfoView>(R.id.localeInfo)
            .setOnClickListener {
                val countryData = viewModel.selectedCountryData
                // A tap does nothing until the view model has a selected country.
                if (countryData == null) return@setOnClickListener
                val dailyDrawingCountriesBottomSheet = DailyDrawingCountriesFragment()
                // The current country goes in as the "country" argument. The sheet is shown on the
                // child fragment manager.
                dailyDrawingCountriesBottomSheet.arguments = bundleOf("country" to countryData)
                dailyDrawingCountriesBottomSheet.show(
                    childFragmentManager, "DailyDrawingCountriesFragment"
                )
            }
    }

    // Without a consumer token the sign-up sheet is shown and the action runs after auth
    fun runAfterAuth(action: () -> Unit){
        // An empty token counts as signed out. The action is wrapped in an ActionCallback and runs
        // only when AuthBottomSheet calls onAction.
        if (sessionStore.getConsumerToken().isEmpty()) {
            val authListener = object : ActionCallback {
                override fun onAction() {
                    action()
                }
            }
            AuthBottomSheet().apply {
                this.authListener = authListener
                arguments = Bundle().apply {
                    putParcelable(
                        "AUTH_DATA_KEY",
                        AuthData(AuthType.SIGN_UP)
                    )
                    // FROM_OPENED is put explicitly as null.
                    putString("FROM_OPENED", null)
                }
            }.show(childFragmentManager, "consumerLoginBottomSheet")
        }else{
            // With a token present, the action runs right away on the calling thread.
            action()
        }
    }

    companion object {
        const val initialPosition = 0
    }
}
