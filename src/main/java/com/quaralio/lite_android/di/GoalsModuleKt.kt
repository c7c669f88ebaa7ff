/*
 * Declares the Koin dependency graph for the goals feature. View models are registered through
 * Koin's viewModel definitions, and goal use-case interfaces are bound to interactor
 * implementations through factory definitions. Each get() is resolved lazily by the expected type
 * when a definition is built, so the order of declarations within the module does not matter.
 */
package com.quaralio.lite_android.di

import app.goal.usecase.GoalDataSource
import app.goal.usecase.GoalDetailProvider
import app.goal.usecase.GoalFrequencyProvider
import app.goal.usecase.GoalHistoryProvider
import app.goal.usecase.GoalListProvider
import app.goal.usecase.GoalProgressCalculator
import app.goal.usecase.GoalProgressProvider
import app.goals.strategy.abuse.GoalsStrategyAbuseViewModel
import app.goals.strategy.abuse.StrategyAbuseDialogArgs
import app.goals.strategy.educate.StrategyEducateDialogArgs
import app.goals.strategy.educate.StrategyEducateViewModel
import app.remote.GoalRepository
import app.tasks.TasksViewModel
import com.quaralio.lite_android.data_source.GoalsDataSourceImpl
import com.quaralio.lite_android.interactors.goals.FulfillGoalInteractorImpl
import com.quaralio.lite_android.interactors.goals.GetDetailedGoalInteractorImpl
import com.quaralio.lite_android.interactors.goals.GetMeasureSuccessTypesInteractorImpl
import com.quaralio.lite_android.interactors.goals.GetMyGoalsInteractorImpl
import com.quaralio.lite_android.interactors.goals.GetStatisticsInteractorImpl
import com.quaralio.lite_android.interactors.goals.GetTimelineInteractorImpl
import com.quaralio.lite_android.interactors.goals.TogglePrivacyInteractorImpl
import com.quaralio.lite_android.ui.goals.GoalsViewModel
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val goalsModule = module {
    // Besides the application context, each of the twelve get() calls is matched to a constructor
    // parameter by type. A missing binding for any of them fails only when this view model is
    // first requested, not when the module loads.
    viewModel { GoalsViewModel(androidContext(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { TasksViewModel(get(), get(), get(), get()) }
    viewModel { AllGoalsViewModel(get()) }
    // The destructured args must be supplied by the caller through parametersOf when obtaining
    // this view model. Without them, resolution of this definition fails.
    viewModel { (args: StrategyAbuseDialogArgs) ->
        GoalsStrategyAbuseViewModel(args, get())
    }
    viewModel { (args: StrategyEducateDialogArgs) ->
        StrategyEducateViewModel(get(), args)
    }
    // A factory builds a fresh instance on every resolution, so no interactor instance is shared
    // between consumers.
    factory<GoalHistoryProvider> {
        GetMyGoalsInteractorImpl(
            goalsDataSource = get()
        )
    }

    // The interactors here receive goalsDataSource from get(). Which binding satisfies it depends
    // on their declared parameter type.
    factory<GoalRepository> {
        GoalsDataSourceImpl(
            goalsApi = get(),
            prefsProvider = get()
        )
    }

    factory<GoalProgressProvider> {
        GetDetailedGoalInteractorImpl(
            goalsDataSource = get()
        )
    }

    factory<GoalListProvider> {
        GetTimelineInteractorImpl(
            goalsDataSource = get()
        )
    }

    factory<GoalDetailProvider> {
        TogglePrivacyInteractorImpl(
            goalsDataSource = get()
        )
    }

    factory<GoalDataSource> {
        FulfillGoalInteractorImpl(
            goalsDataSource = get()
        )
    }

    factory<GoalFrequencyProvider> {
        GetStatisticsInteractorImpl(
            goalsDataSource = get()
        )
    }

    // Unlike the other interactors, this one takes an app configuration source rather than a goals
    // data source.
    factory<GoalProgressCalculator> {
        GetMeasureSuccessTypesInteractorImpl(appConfigDataSource = get())
    }
}
