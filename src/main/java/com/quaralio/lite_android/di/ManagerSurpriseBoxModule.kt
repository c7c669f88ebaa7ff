/*
 * Binds the generic habit use-case interfaces to manager surprise box implementations, so code
 * asking Koin for a list provider, log saver, deleter or subcategory provider receives these
 * interactors. The data source is created once and shared, while every interactor is rebuilt on
 * each lookup.
 */
package com.quaralio.lite_android.di

import com.quaralio.lite_android.data_source.ManagerSurpriseBoxDataSourceImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.ApproveManagerSurpriseBoxInteractorImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.GetCachedManagerSurpriseBoxesInteractorImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.GetManagerSurpriseBoxesInteractorImpl
import com.quaralio.lite_android.interactors.manager.surprisebox.RejectManagerSurpriseBoxInteractorImpl
import app.habit.usecase.HabitDeleter
import app.habit.usecase.HabitListProvider
import app.habit.usecase.HabitLogSaver
import app.habit.usecase.HabitSubcategoryProvider
import app.remote.CommentRepository
import org.koin.dsl.module

val managerSurpriseBoxModule = module {
    // single keeps one instance for the container's lifetime, registered only under
    // CommentRepository, so it can be looked up only by that interface type.
    single<CommentRepository> {
        ManagerSurpriseBoxDataSourceImpl(
            managerSurpriseBoxApi = get()
        )
    }

    factory<HabitListProvider> {
        GetManagerSurpriseBoxesInteractorImpl(
            getMyProfileInteractor = get(),
            surpriseBoxDataSource = get(),
            repo = get(),
            appConfigDataSource = get()
        )
    }

    factory<HabitLogSaver> {
        ApproveManagerSurpriseBoxInteractorImpl(
            managerSurpriseBoxDataSource = get()
        )
    }

    factory<HabitDeleter> {
        RejectManagerSurpriseBoxInteractorImpl(
            surpriseBoxDataSource = get()
        )
    }

    // Takes only repo, unlike the list provider above, which also needs the profile interactor,
    // surprise box data source and app config.
    factory<HabitSubcategoryProvider> {
        GetCachedManagerSurpriseBoxesInteractorImpl(
            repo = get()
        )
    }
}
