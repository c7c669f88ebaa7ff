/*
 * Registers Koin bindings for the followers screen; factory gives a new state holder, repository
 * and data source on every request.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.profile.followers.FollowDataSource
import app.profile.followers.FollowersRepository
import app.profile.followers.FollowersStateHolder
import com.quaralio.consumer.ui.profile.ProfileDataSource
import com.quaralio.consumer.ui.profile.followers.FollowersViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val followersModule = module {

    viewModel<FollowersViewModel> {
        // Untyped get() calls are resolved by each constructor parameter's type; only
        // ProfileDataSource is named explicitly.
        FollowersViewModel(
            get(), get(), get(), get(), get<ProfileDataSource>()
        )
    }

    factory<FollowersStateHolder> { FollowersStateHolder(get(), get()) }

    factory<FollowersRepository> { FollowersRepository(get(), get()) }

    factory<FollowDataSource> { FollowDataSource(get()) }

}
