/*
 * Shows one habit goal's progress as a vertical timeline list and a line chart, and lets the user
 * switch between tracking their own values and comparing with team figures, or change the habit's
 * privacy. onViewCreated builds the list adapter from five timeline delegates and styles the
 * chart. It then subscribes to the shared GoalsViewModel. The habit observer sets the journey
 * period and rating, the statistics observer redraws the y-axis and data line, and the
 * team-selection observer redraws the reference lines through drawGoalLines. When the fragment is
 * destroyed, a progress-viewed analytics event is logged from whatever state the view model still
 * holds.
 */
package com.quaralio.lite_android.ui.goals.my_goals.detailed_habit

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.event.AnalyticsLogger
import app.colorOf
import app.dialog.confirm.DialogUtils
import app.drawableOf
import app.goal.model.EmojiRating
import app.goal.model.GoalDetailed
import app.goal.model.GrowthRating
import app.goals.strategy.chart.FrequencyLabelFormatter
import app.goals.strategy.chart.PercentFormatter
import app.goals.strategy.chart.ZeroPaddedFormatter
import app.goals.swipe.adapter.HabitTimelineAdapter
import app.goals.swipe.adapter.ImageTimelineAdapter
import app.goals.swipe.adapter.NominationTimelineAdapter
import app.goals.swipe.adapter.NumberTimelineAdapter
import app.goals.swipe.adapter.RatedTimelineDelegate
import app.list.delegates.DelegationAdapter
import app.BindingAdapters.observe
import app.core.common.observeEvent
import app.ui.util.getColor
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.quaralio.R
import com.quaralio.lite_android.analytics.HabitProgressViewedEvent
import com.quaralio.lite_android.io.enums.GoalFrequency
import com.quaralio.lite_android.io.enums.GoalStatus
import com.quaralio.lite_android.ui.goals.BaseGoalsFragment
import com.quaralio.lite_android.ui.goals.GoalsViewModel
import com.quaralio.lite_android.ui.view.PrivacySwitchView
import com.quaralio.lite_android.ui.view.YAxisView
import com.quaralio.lite_android.ui.view.util.LoadingSkeletonLayout

/**
 * Uses the GoalsViewModel supplied by BaseGoalsFragment and inflates the detailed-habit layout.
 */
class DetailedHabitFragment :
    BaseGoalsFragment<GoalsViewModel>(R.layout.lite_fragment_detailed_habit) {

    /**
     * The delegation adapter and its delegates are created in onViewCreated and must not be read
     * before it runs.
     */
    lateinit var adapter: DelegationAdapter
    lateinit var habitDelegate: HabitTimelineAdapter
    lateinit var nominationDelegate: NominationTimelineAdapter
    lateinit var ratedDelegate: RatedTimelineDelegate
    lateinit var imageDelegate: ImageTimelineAdapter
    lateinit var numberDelegate: NumberTimelineAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = requireContext()

        // The habit delegate is the only delegate that is given the view model's profile.
        habitDelegate = HabitTimelineAdapter(context, viewModel.profile)
        nominationDelegate = NominationTimelineAdapter(context)
        ratedDelegate = RatedTimelineDelegate(context)
        imageDelegate = ImageTimelineAdapter(context)
        numberDelegate = NumberTimelineAdapter(context)

        // Every delegate is registered with one adapter, so that adapter serves the whole timeline
        // list.
        adapter = DelegationAdapter(context).apply {
            addDelegate(habitDelegate)
            addDelegate(nominationDelegate)
            addDelegate(ratedDelegate)
            addDelegate(imageDelegate)
            addDelegate(numberDelegate)
        }
        view.findViewById<RecyclerView>(R.id.rvTimeline).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = this@DetailedHabitFragment.adapter
        }

        // The x-axis setup reads journeyPeriod only once, when the view is created; later period
        // changes made by the habit observer do not reconfigure it here.
        with(view.findViewById<LineChart>(R.id.chart)) {
            val axis = xAxis
            axis.styleAxis()
            axis.granularity = 5f
            axis.position = XAxis.XAxisPosition.BOTTOM
            axis.setLabelCount(6, true)
            axis.setAvoidFirstLastClipping(true)
            axis.axisMinimum = 0f
            // Quarterly gives 5 labels at a step of 4, and any other period gives 6 labels at a
            // step of 5; these calls replace the label count and granularity set above.
            axis.setLabelCount(if (viewModel.journeyPeriod.get() == GoalFrequency.QUARTERLY) 5 else 6, true)
            axis.granularity = if (viewModel.journeyPeriod.get() == GoalFrequency.QUARTERLY) 4f else 5f
            axis.valueFormatter = FrequencyLabelFormatter(this@DetailedHabitFragment)
        }

        // The skeleton placeholder is shown while the view model reports busy and hidden
        // otherwise.
        observe(viewModel.busy) {
            if (it) {
                requireView().findViewById<LoadingSkeletonLayout>(R.id.skeletonLayout).showSkeleton()
            } else {
                requireView().findViewById<LoadingSkeletonLayout>(R.id.skeletonLayout).hideSkeleton()
            }
        }

        // Each delegate is told the full list size before the adapter receives the new items.
        observe(viewModel.timelineItems) { timelines ->
            habitDelegate.itemCount = timelines.size
            nominationDelegate.itemCount = timelines.size
            ratedDelegate.itemCount = timelines.size
            imageDelegate.itemCount = timelines.size
            numberDelegate.itemCount = timelines.size
            adapter.setItems(timelines)
        }

        // Storing the goal's frequency as the journey period comes before updateRating, in case
        // the rating depends on the period.
        observe(viewModel.habit) { goal ->
            viewModel.journeyPeriod.set(goal.frequency)

            viewModel.updateRating(goal)
        }

        // On each new statistics list the reference lines, the left-axis scale and the data line
        // are all rebuilt, so the chart always matches the latest stats.
        observe(viewModel.statisticsLive) { stats ->
            viewModel.habit.value?.let { drawGoalLines(it, isForCompare = viewModel.teamSelected.value == true) }
            viewModel.rating.value?.let { rating ->
                with(requireView().findViewById<LineChart>(R.id.chart).axisLeft) {
                    styleAxis()

                    val percentFormatter = PercentFormatter(rating)
                    val zeroFormatter = ZeroPaddedFormatter()

                    // The axis range and label count come from the rating; for example,
                    // valuesCount 5 with min 0 and max 4 gives labels at 0, 1, 2, 3 and 4.
                    setLabelCount(rating.valuesCount, true)
                    axisMinimum = rating.minValue
                    axisMaximum = rating.maxValue

                    // branches follow the ordinals of the rating's progress type
                    when (rating.successType.ordinal) {
                        0, 1, 3, 6 -> {
                            requireView().findViewById<YAxisView>(R.id.axisView).visibility = View.GONE
                            setDrawLabels(true)
                            valueFormatter = zeroFormatter
                        }
                        // This branch requires the rating to be a GrowthRating, and the cast
                        // throws otherwise; its icons replace the hidden numeric labels.
                        2 -> {
                            requireView().findViewById<YAxisView>(R.id.axisView).apply {
                                visibility = View.VISIBLE
                                val urls = (rating as GrowthRating).iconSet
                                setListOfUrls(urls)
                            }
                            setDrawLabels(false)
                        }
                        // This branch requires an EmojiRating, whose icons are drawn beside the
                        // chart instead of numeric labels.
                        4 -> {
                            requireView().findViewById<YAxisView>(R.id.axisView).apply {
                                visibility = View.VISIBLE
                                val urls = (rating as EmojiRating).iconSet
                                setListOfUrls(urls)
                            }
                            setDrawLabels(false)
                        }
                        5 -> {
                            requireView().findViewById<YAxisView>(R.id.axisView).visibility = View.GONE
                            setDrawLabels(true)
                            valueFormatter = percentFormatter
                        }
                        else -> {} //no-op;
                    }
                }
            }

            // Each stat becomes a point at x = index + 1 with a complete or incomplete icon chosen
            // by its status; for example, three stats land at x = 1, 2 and 3.
            val xyValueLine = mutableListOf<Entry>()
            for (i in stats.indices) {
                xyValueLine.add(
                    when (stats[i].status) {
                        GoalStatus.DONE ->
                            Entry(
                                (i + 1f),
                                stats[i].value.toFloat(),
                                drawableOf(requireContext(), R.drawable.lite_ic_chart_complete)
                            )
                        else ->
                            Entry(
                                (i + 1f),
                                stats[i].value.toFloat(),
                                drawableOf(requireContext(), R.drawable.lite_ic_chart_incomplete)
                            )
                    }
                )
            }
            // A point at (0, 0) is prepended so the line starts at the origin, matching the x-axis
            // minimum of 0.
            xyValueLine.add(0, Entry(0f, 0f))
            // Circles are turned off and icons are drawn, so each point is shown by its status
            // drawable.
            val set = LineDataSet(
                xyValueLine,
                getString(R.string.lite_completed)
            ).apply {
                setDrawCircles(false)
                setDrawIcons(true)
                setDrawCircleHole(false)
                setColor(
                    colorOf(
                        this@DetailedHabitFragment,
                        R.color.cyan
                    )
                )
                setCircleColor(
                    colorOf(
                        this@DetailedHabitFragment,
                        R.color.cyan
                    )
                )
                lineWidth = 1f
                circleRadius = 3.5f
                setDrawValues(false)
            }
            // The chart is notified and invalidated after new data is set so that it recomputes
            // and redraws.
            requireView().findViewById<LineChart>(R.id.chart).apply {
                data = LineData(set)
                legend.isEnabled = false
                notifyDataSetChanged()
                invalidate()
            }
        }

        // A signal event opens the period selector bottom sheet.
        observeEvent(viewModel.events.signalEvent) {
            viewModel.navigate(
                ActionOnlyNavDirections(R.id.action_detailedHabitFragment_to_periodSelectorBottomSheet)
            )
        }
        // Switching between track and compare redraws the reference lines and marks exactly one of
        // the two tabs as selected.
        observe(viewModel.teamSelected) { isForCompare ->
            viewModel.habit.value?.let { drawGoalLines(it, isForCompare = isForCompare) }
            requireView().findViewById<TextView>(R.id.tvTrack).isSelected = !isForCompare
            requireView().findViewById<TextView>(R.id.tvCompare).isSelected = isForCompare
        }

        // If a privacy change fails, an error dialog offers a retry that toggles privacy again for
        // the goal carried by the event.
        observe(viewModel.events.goalItemEvent) {
            DialogUtils.showErrorDialog(
                childFragmentManager,
                title = R.string.lite_server_error,
                description = R.string.lite_your_habits_privacy_could_not,
                confirmationText = R.string.lite_tap_to_retry,
                onConfirm = { viewModel.togglePrivacy(it) }
            )
        }

        // A toggle request is sent only when the switch state differs from the habit's current
        // share flag, so a switch that already matches triggers no call. Nothing happens while no
        // habit is loaded.
        requireView().findViewById<PrivacySwitchView>(R.id.privacySwitch).setListener { isOn ->
            with(viewModel) {
                habit.value?.let {
                   if (isOn != it.share) {
                        togglePrivacy(it)
                    }
                }
            }
        }

        // The chart is display only: touch, scaling, dragging and pinch zoom are all disabled, and
        // the right axis is hidden.
        with(view.findViewById<LineChart>(R.id.chart)) {
            setBackgroundColor(getColor(R.color.white))
            setTouchEnabled(false)
            setScaleEnabled(false)
            isDragEnabled = false
            setPinchZoom(false)
            description = null
            axisRight.isEnabled = false
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Shared styling for both the x-axis and the left axis: a dashed light-gray grid and a solid
     * 2-pixel gray axis line.
     */
    fun AxisBase.styleAxis() {
        gridColor = colorOf(this@DetailedHabitFragment, R.color.lighter_gray)
        gridLineWidth = 1f
        enableGridDashedLine(15f, 15f, 0f)
        setDrawAxisLine(true)
        axisLineColor = colorOf(this@DetailedHabitFragment, R.color.gray)
        axisLineWidth = 2f
    }

    /**
     * The event is logged only when the habit, the team selection and the profile are all present.
     * super.onDestroy runs last in every case.
     */
    override fun onDestroy() = viewModel.run {
        val goal = habit.value
        val forCompare = teamSelected.value
        val profile = profileLiveData.value
        if (goal != null && forCompare != null && profile != null) {
            var type: HabitProgressViewedEvent.TrackType? = null
            // Any frequency not listed here, including null, maps to BOUNDLESS. A null frequency
            // is then excluded by the check below, so only other unlisted values are logged as
            // BOUNDLESS.
            when (goal.frequency) {
                GoalFrequency.QUARTERLY -> type = HabitProgressViewedEvent.TrackType.QUARTERLY
                GoalFrequency.MONTHLY -> type = HabitProgressViewedEvent.TrackType.MONTHLY
                GoalFrequency.WEEKLY-> type = HabitProgressViewedEvent.TrackType.WEEKLY
                GoalFrequency.DAILY-> type = HabitProgressViewedEvent.TrackType.DAILY
                else -> type = HabitProgressViewedEvent.TrackType.BOUNDLESS
            }
            // The type is assigned in every branch above, so the non-null assertion on it holds
            // once this check passes.
            if (goal.frequency != null && goal.userId != null) {
                AnalyticsLogger.instance.logEvent(
                    HabitProgressViewedEvent(
                        goal.id,
                        goal.userId!!,
                        profile.teamId,
                        type!!,
                        forCompare
                    )
                )
            }
        }

        super.onDestroy()
    }

    /**
     * Called from both the statistics and the team-selection observers. Compare mode draws the
     * team average and team top values, while tracking mode draws the baseline and target.
     */
    fun drawGoalLines(goal: GoalDetailed, isForCompare: Boolean) {
        with(requireView().findViewById<LineChart>(R.id.chart).axisLeft) {
            // Existing limit lines are cleared first so that repeated calls do not stack duplicate
            // lines.
            limitLines.clear()

            val initialValue = if (isForCompare) goal.teamAverageValue else goal.baseline
            val goalValue = if (isForCompare) goal.teamTopValue else goal.target

            val initialLineColor = colorOf(this@DetailedHabitFragment, if(isForCompare) R.color.orange else R.color.brand_blue)
            val goalLineColor = colorOf(this@DetailedHabitFragment, if(isForCompare) R.color.hot_pink else R.color.green)

            // A null value simply omits its line; for example, a goal with a target but no
            // baseline shows only the goal line.
            if (initialValue != null) {
                addLimitLine(LimitLine(initialValue), initialLineColor)
            }

            if (goalValue != null) {
                addLimitLine(LimitLine(goalValue), goalLineColor)
            }

            requireView().findViewById<LineChart>(R.id.chart).notifyDataSetChanged()
            requireView().findViewById<LineChart>(R.id.chart).invalidate()
        }
    }

    /**
     * Styles a limit line as dashed, 2 pixels wide and in the given color before adding it. The
     * one-argument call below resolves to AxisBase's own addLimitLine, not to this extension, so
     * it does not recurse.
     */
    fun AxisBase.addLimitLine(limitLine: LimitLine, lineColor: Int) {
        limitLine.apply {
            this.lineColor = lineColor
            enableDashedLine(10f, 20f, 0f)
            lineWidth = 2f
        }
        addLimitLine(limitLine)
    }
}
