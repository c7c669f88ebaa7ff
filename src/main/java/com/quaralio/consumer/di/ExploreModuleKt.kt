/*
 * Wires the explore screen into Koin. The interactor is rebuilt on every lookup from two graph
 * dependencies, and the view model combines it with caller-supplied parameters.
 */
package com.quaralio.consumer.di

import app.feed.mapping.ExploreFavoriteState as ExploreInteractor
import app.feed.mapping.ExploreTypeHolder
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.explore.ExploreViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val exploreModule = module {

    factory<ExploreInteractor> {
        ExploreInteractor(
            get(),
            get()
        )
    }

    // Parameters: the explore type and the list of additional actions
    viewModel { parameters ->
        val type: ExploreType = parameters.component1()
        // The interactor comes from the factory above, the type is wrapped in a holder, and the
        // second parameter passes through unchanged.
        ExploreViewModel(
            get(),
            ExploreTypeHolder(type),
            parameters.component2()
        )
    }
}
