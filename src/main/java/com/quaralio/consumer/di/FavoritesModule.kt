/*
 * Registers Koin bindings for the favorites screens: two view models and one shared playback
 * controller.
 */
package com.quaralio.consumer.di

import android.content.Context
import app.chart.favorites.FavoriteSoundsViewModel
import app.chartlist.source.SongsDataSource
import app.media.PlaybackController
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.favorites.videos.FavoriteVideosViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val favoritesModule = module {
    viewModel<FavoriteSoundsViewModel> { FavoriteSoundsViewModel(get<FavoriteDataSource>(), get<SongsDataSource>()) }

    // The caller's list is forwarded as a parameter to the binding qualified "favorite".
    viewModel<FavoriteVideosViewModel> { (list: List<Any>) ->
        FavoriteVideosViewModel(get(named("favorite")) { parametersOf(list) })
    }

    // single: one controller built from Context, shared by every injection.
    single { PlaybackController(get<Context>()) }
}
