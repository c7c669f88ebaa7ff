/*
 * Registers the daily drawing feature's dependencies with Koin. The Labeled telephony helper is a
 * single instance, while the interactor, timer manager, time-zone parser and formatter are rebuilt
 * on every lookup, alongside four view models. The formatter gets its pattern from a string
 * resource bound under a named qualifier, so both definitions must use the same name or resolution
 * fails.
 */
package com.quaralio.consumer.di

import android.content.Context
import app.feature.common.Labeled
import melronia.data.DailyDrawingApi
import app.drawing.viewmodel.DailyDrawingTimesViewModel
import melronia.timer.CountdownController
import app.time.format.IcuTimeZoneParser
import app.time.format.PatternTimeFormatter
import app.time.format.TimeFormatter
import app.time.format.TimeZoneParser
import com.quaralio.R
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingInteractorImp
import com.quaralio.consumer.ui.melronia.screens.leader_board.DailyDrawingViewModel
import com.quaralio.consumer.ui.melronia.screens.tab.DailyDrawingTabViewModel
import com.quaralio.consumer.ui.melronia.screens.winners.DailyDrawingWinnersViewModel
import com.quaralio.consumer.ui.melronia.timerManager.DailyDrawingTimerManagerImp
import com.quaralio.consumer.utils.SurpriseTelephonyManagerImp
import java.util.Date
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val dailyDrawingModule = module {
    // Kept as one instance for the container's lifetime and built with the context given to
    // androidContext().
    single<Labeled> { SurpriseTelephonyManagerImp(androidContext()) }

    factory<DailyDrawingApi> { DailyDrawingInteractorImp(get(), get()) }

    factory<CountdownController> { DailyDrawingTimerManagerImp() }

    viewModel {
        DailyDrawingViewModel(
            get(),
            get()
        )
    }
    // The nullable Date is not resolved from the graph; the caller must pass it as the first
    // injection parameter.
    viewModel { (time: Date?) ->
        DailyDrawingWinnersViewModel(
            time,
            get()
        )
    }
    viewModel { DailyDrawingTabViewModel() }
    viewModel {
        DailyDrawingTimesViewModel(
            get()
        )
    }

    factory<TimeZoneParser> {
        IcuTimeZoneParser()
    }

    // Date pattern shared with the formatter below
    factory<String>(named("melronia_country_time_pattern")) {
        // Read from resources on each lookup, which needs a Context registered in Koin.
        get<Context>().getString(R.string.melronia_pattern)
    }

    factory<TimeFormatter> {
        PatternTimeFormatter(get(named("melronia_country_time_pattern")))
    }
}
