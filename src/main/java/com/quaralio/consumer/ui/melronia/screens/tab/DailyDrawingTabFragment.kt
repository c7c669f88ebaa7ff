/*
 * Hosts the daily drawing tab screen, with a tab strip linked to a pager of pages. When the view
 * model's dateTabs emits, it builds one page per tab: a main page first, then winners pages that
 * get their tab's date as an argument. It attaches an adapter and a TabLayoutMediator.
 * openDatePickerIfNeeded shows a bounded date picker for the tab tagged DATE_TAB and stores the
 * chosen date in viewModel.selectedDate. Each list emitted by updatedLiveData then passes its date
 * to the last page that implements DateSelectionCallback.
 */
package com.quaralio.consumer.ui.melronia.screens.tab

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.prefs2.SurprisePreferences
import app.common.syncNavigationHost
import app.zenrofen.callbacks.ZenroFenPageState
import app.ui.drawing.FragmentListPagerAdapter
import com.quaralio.consumer.ui.melronia.screens.DailyDrawingMainFragment
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel
import com.quaralio.consumer.ui.melronia.screens.winners.DailyDrawingWinnersFragment
import melronia.tabs.DailyDrawingTabConfigurator
import melronia.tabs.DailyDrawingTabSelectedListener
import melronia.winners_fragment.DateSelectionCallback
import app.ui.treasurechest.dialog.TreasureChestInfoDialog
import com.quaralio.consumer.ui.view.TopBar
import app.feature.common.DateSetListener
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Calendar
import java.util.Date

class DailyDrawingTabFragment :
    Fragment(R.layout.melronia_tab_fragment), ScreenNameProvider,
    ZenroFenPageState {

    override val screenName: ScreenName
        get() = ScreenName.NONE

    override fun hasMore(): Boolean = true

    private val viewModel: DailyDrawingViewModel by viewModel()

    var selectedTabPosition = -1

    val prefs: SurprisePreferences by inject()

    /**
     * Stays empty until dateTabs first emits. After that it is reused unchanged, so later tab
     * lists never rebuild the pages.
     */
    private var tabFragments : List<Fragment> = emptyList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())

        // The dialog gets string resource ids, not text, and is shown on childFragmentManager so
        // it belongs to this fragment.
        requireView().findViewById<TopBar>(R.id.topBar).actionRightClickListener = {
            TreasureChestInfoDialog().apply {
                arguments = bundleOf(
                    "TITLE_RES" to R.string.what_is_melronia,
                    "MESSAGE_RES" to R.string.what_is_melronia_message,
                )
            }.show(childFragmentManager, "InfoDialog")
        }

        requireView().findViewById<TabLayout>(R.id.tabLayout).apply {
            addOnTabSelectedListener(DailyDrawingTabSelectedListener(this@DailyDrawingTabFragment))
        }

        observeFragmentLiveData(viewModel.dateTabs, this) { tabs ->
            if (tabFragments.isEmpty()) {
                // The page for each index is chosen here. For example, a three-tab list yields the
                // main page, then winners pages for tabs 1 and 2, each with its tab's dateTime
                // under FOR_DATE.
                tabFragments = tabs.mapIndexed { index, tabData ->
                    if (index == 0) {
                        DailyDrawingMainFragment()
                    } else {
                        DailyDrawingWinnersFragment().apply {
                            arguments = bundleOf("FOR_DATE" to tabData.dateTime)
                        }
                    }
                }
            }

            // The adapter and mediator are rebuilt on every emission around the same page list,
            // while the configurator gets the newest tabs.
            val adapter = FragmentListPagerAdapter(this@DailyDrawingTabFragment, tabFragments)
            val tabLayout = requireView().findViewById<TabLayout>(R.id.tabLayout)
            val viewPager = requireView().findViewById<ViewPager2>(R.id.pager)
            // Three pages on each side of the current one are kept alive, so a three-tab pager
            // keeps every page and its state.
            viewPager.offscreenPageLimit = 3
            viewPager.adapter = adapter
            TabLayoutMediator(
                tabLayout, viewPager, DailyDrawingTabConfigurator(this, adapter, tabs)
            ).attach()
        }

        observeFragmentLiveData(
            viewModel.updatedLiveData,
            this
        ) { updatedTabData ->
            // The last winners page receives the date picked for the date tab
            tabFragments.zip(updatedTabData)
                .last { it.first is DateSelectionCallback }
                .apply {
                    (first as DateSelectionCallback).onDateSelected(second.dateTime)
                }

        }
    }

    fun openDatePickerIfNeeded(tab: TabLayout.Tab) {
        // Taps on any tab not tagged DATE_TAB are ignored.
        if (tab.tag == "DATE_TAB") {
            // The picker starts on the selected date, or else on maxDate. If both are null, the
            // calendar keeps the current time.
            val selectedDate = viewModel.selectedDate.value ?: viewModel.maxDate
            val minDate = viewModel.minDateCalendar.time
            val maxDate = viewModel.maxDate

            val calendar = Calendar.getInstance()
            if (selectedDate != null) {
                calendar.time = selectedDate
            }
            // The picker's initial year, month and day come from the same calendar. Calendar.MONTH
            // is zero-based, as the picker expects.
            val dialog = DatePickerDialog(
                requireContext(),
                R.style.MaterialAlertDialog,
                DateSetListener(calendar) { date ->
                    viewModel.selectedDate.setValue(date as Date)
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            // The latest pickable day falls back to now when maxDate is null. The earliest comes
            // from minDateCalendar.
            dialog.datePicker.maxDate = (maxDate ?: Date()).time
            dialog.datePicker.minDate = minDate.time
            dialog.show()
        }
    }
}
