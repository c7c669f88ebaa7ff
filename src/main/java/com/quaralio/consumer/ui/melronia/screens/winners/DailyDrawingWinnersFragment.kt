/*
 * Shows the winners of a daily drawing for one date, with a scaled and faded pager for the top
 * winners and a list for everyone else, both filled from DailyDrawingWinnersViewModel.
 * onViewCreated sets the date label and attaches the adapters. It then observes the shared drawing
 * view model's country data, where each delivered country starts a winners load, and observes the
 * winners response, which fills both adapters or shows the empty state. Picked dates arrive
 * through onDateSelected, which reloads for the shared country code. Opening a winner or a profile
 * runs through requireLogin.
 */
package com.quaralio.consumer.ui.melronia.screens.winners

import android.os.Bundle
import android.text.format.DateUtils
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.VideoOpenedEvent
import app.common.format as formatDate
import app.common.observeFragmentLiveData
import app.common.observeResponse
import app.prefs2.SurprisePreferences
import app.ui.drawing.PageCallbackHolder
import app.ui.drawing.ScalePageTransformer
import app.ui.drawing.SurpriseAlphaTransformer
import app.drawing.ui.WinnersResultFragment
import melronia.winners_fragment.DailyDrawingWinnersFragmentArgs
import melronia.winners_fragment.DateSelectionCallback
import d.a.b.a.a.state.ActionCallback
import app.media.gone
import app.media.visible
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.adapters.TopWinnersAdapter
import com.quaralio.consumer.ui.melronia.adapters.WinnersAdapter
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabFragment
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.util.Date

class DailyDrawingWinnersFragment :
    Fragment(R.layout.melronia_winners_fragment),
    DateSelectionCallback {

    // region Variables

    private val winnersViewModel: DailyDrawingWinnersViewModel by viewModel { parametersOf(dateArgument) }

    /**
     * The drawing's view model, held by the date tabs' fragment: this fragment's parent on a past
     * date's tab, and above the nested navigation host of today's tab, where a country picked in
     * the countries sheet lands. The country data and code come from it.
     */
    private val sharedViewModel: DailyDrawingViewModel by lazy {
        // Walks up from the direct parent until parentFragment is null. first() throws
        // NoSuchElementException if no DailyDrawingTabFragment is found, so this fragment must
        // only be hosted under one.
        generateSequence(requireParentFragment()) { it.parentFragment }.first { it is DailyDrawingTabFragment }.getViewModel<DailyDrawingViewModel>()
    }

    /**
     * Only showAnimation is read, in the winners success callback.
     */
    private val navArgs: DailyDrawingWinnersFragmentArgs by navArgs()

    /**
     * Gives null when "FOR_DATE" is missing or holds something other than a Date.
     */
    private val dateArgument: Date? get() = arguments?.getSerializable("FOR_DATE") as? Date

    /**
     * Set only by updateDateLabel. Until then, analytics events carry a null time.
     */
    private var lastDate: Date? = null

    private val userSession: SurprisePreferences by inject()

    /**
     * The selected callback receives a feed instance id. The scrolled callback's argument is
     * passed on as the profile's "userId".
     */
    private val topWinnersAdapter: TopWinnersAdapter by lazy {
        TopWinnersAdapter(
            PageCallbackHolder().apply {
                // The event is tracked before the login check, so it fires even when the user then
                // closes the sign-up sheet without signing in.
                setSelectedCallback { id ->
                    trackWinnerViewed(id)
                    requireLogin {
                        // The nav controller comes from the activity's
                        // R.id.video_activity_nav_host, not from this fragment's own
                        // NavController, so these destinations must exist in that host's graph.
                        Navigation.findNavController(requireActivity(), R.id.video_activity_nav_host).navigate(
                            R.id.toViewSurpriseFlow,
                            Bundle().apply { putInt("feed_instance_id", id) },
                            null,
                            null,
                        )
                    }
                }
                setScrolledCallback {
                    requireLogin {
                        Navigation.findNavController(requireActivity(), R.id.video_activity_nav_host).navigate(
                            R.id.toProfileFlow,
                            Bundle().apply {
                                putInt("userId", it)
                                putBoolean("showBack", true)
                            },
                            null,
                            null,
                        )
                    }
                }
            },
        )
    }

    /**
     * Its callbacks match topWinnersAdapter's line for line, so a change to one should be repeated
     * in the other.
     */
    private val winnersAdapter: WinnersAdapter by lazy {
        WinnersAdapter(
            PageCallbackHolder().apply {
                setSelectedCallback { id ->
                    trackWinnerViewed(id)
                    requireLogin {
                        Navigation.findNavController(requireActivity(), R.id.video_activity_nav_host).navigate(
                            R.id.toViewSurpriseFlow,
                            Bundle().apply { putInt("feed_instance_id", id) },
                            null,
                            null,
                        )
                    }
                }
                setScrolledCallback {
                    requireLogin {
                        Navigation.findNavController(requireActivity(), R.id.video_activity_nav_host).navigate(
                            R.id.toProfileFlow,
                            Bundle().apply {
                                putInt("userId", it)
                                putBoolean("showBack", true)
                            },
                            null,
                            null,
                        )
                    }
                }
            },
        )
    }

    private fun trackWinnerViewed(id: Int?) {
        // Sends the date in epoch milliseconds, or null if no date label has been set yet.
        AnalyticsTracker.trackEvent(VideoOpenedEvent(id, lastDate?.time))
    }
    // endregion

    // region Lifecycle

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Date
        dateArgument?.let { updateDateLabel(it) }

        // Data
        requireView().findViewById<ViewPager2>(R.id.winnersViewPager).adapter = topWinnersAdapter

        // Prepare ViewPager and transformers
        requireView().findViewById<ViewPager2>(R.id.winnersViewPager).apply pager@{
            // Keeps one page on each side attached, so the neighbours of the current page exist
            // for the transformers to act on.
            offscreenPageLimit = 1
            val compositePageTransformer = CompositePageTransformer().apply {
                addTransformer(ScalePageTransformer(this@pager, 0.82f))

                addTransformer(SurpriseAlphaTransformer())
            }
            setPageTransformer(compositePageTransformer)
        }

        requireView().findViewById<RecyclerView>(R.id.winnersRv).adapter = winnersAdapter

        // Responses
        sharedViewModel.countryData.observeResponse(this) { country ->
            winnersViewModel.getWinners(country.code)
        }

        // On error, the empty state is shown and the view model reset, but the adapters keep
        // whatever data they last held.
        winnersViewModel.winners.observeResponse(
            this,
            error = {
                requireView().findViewById<AppCompatTextView>(R.id.emptyStateView).visible()

                winnersViewModel.reset()
            },
            success = { data ->
                // show winner's result animation
                if (navArgs.showAnimation) {
                    // Only the first top winner is animated, and nothing is shown when the list is
                    // empty. The sheet is shown again on every success while showAnimation is
                    // true, including reloads after a date change.
                    data.topWinners.firstOrNull()?.let {
                        WinnersResultFragment().apply {
                            arguments = bundleOf("WINNER_ARG" to it)
                        }.show(childFragmentManager, "WinnerResultAnimationFragment")
                    }
                }

                // show empty state
                requireView().findViewById<AppCompatTextView>(R.id.emptyStateView).visibility =
                    if (data.topWinners.isEmpty()) View.VISIBLE else View.GONE

                // top winners pager adapter
                topWinnersAdapter.data = data.topWinners

                // recyclerview adapter
                winnersAdapter.data = data.otherWinners
            },
        )
    }
    // endregion

    override fun onDateSelected(date: Date) {
        // The label and currentDate are both updated before getWinners is called.
        updateDateLabel(date)
        winnersViewModel.currentDate = date

        // Reads the current country code directly instead of waiting for countryData to emit
        // again.
        winnersViewModel.getWinners(sharedViewModel.countryCode)
    }

    private fun requireLogin(action: () -> Unit) {
        // An empty consumer token counts as signed out. The action is then deferred to the sheet's
        // authListener, and if onAction is never called, the navigation never happens.
        if (userSession.consumerToken.isEmpty()) {
            AuthBottomSheet().apply {
                authListener = object : ActionCallback {
                    override fun onAction() {
                        action()
                    }
                }

                arguments = Bundle().apply {
                    putParcelable("AUTH_DATA_KEY", AuthData(AuthType.SIGN_UP))
                    putString("FROM_OPENED", null)
                }
            }.show(childFragmentManager, "consumerLoginBottomSheet")
        } else {
            action()
        }
    }

    private fun updateDateLabel(date: Date) {
        lastDate = date

        // Adding one day makes isToday true only for a date that falls yesterday. For example,
        // yesterday at 10:00 plus 24 hours is today at 10:00, so the yesterday label is used. A
        // date from today moves into tomorrow and gets the formatted label.
        if (DateUtils.isToday(date.time.plus(DateUtils.DAY_IN_MILLIS))) {
            requireView().findViewById<AppCompatTextView>(R.id.winnersLabelTv).text = getString(R.string.yesterday_winners)
        } else {
            // The date is formatted with the melronia_history_pattern resource, then the winners
            // string is appended after a space.
            requireView().findViewById<AppCompatTextView>(R.id.winnersLabelTv).text =
                date.formatDate(requireContext().getString(R.string.melronia_history_pattern))
                    .let { "$it ${getString(R.string.winners)}" }
        }

        // hide timer layout
        requireView().findViewById<Group>(R.id.timerGroup).gone()
    }
}
