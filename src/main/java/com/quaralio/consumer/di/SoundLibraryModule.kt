/*
 * Registers with Koin how to build the sound library's data sources, the media player holder and
 * the chart list screens' view models. Every get() is resolved by Koin from the type of the
 * matching constructor parameter when the object is requested.
 */
package com.quaralio.consumer.di

import app.chart.ui.player.MediaPlayerHolder
import app.chartlist.source.SongsDataSource
import com.quaralio.consumer.ui.chart_list.ChartListViewModel
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeViewModel
import com.quaralio.consumer.ui.chart_list.chart_list_content.ChartListContentViewModel
import com.quaralio.consumer.ui.chart_list.data_source.AppleTokenDataSource
import com.quaralio.consumer.ui.chart_list.data_source.ChartsDataSource
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.chart_list.data_source.PlayListsDataSource
import com.quaralio.consumer.ui.chart_list.data_source.SearchSongDataSource
import com.quaralio.consumer.ui.chart_list.song_picker.SongPickerViewModel
import com.quaralio.consumer.ui.chart_list.trim_song.TrimSongViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val soundLibraryModule = module {

    // A factory builds a new instance on each request, so two view models asking for the same data
    // source each get their own object.
    factory { AppleTokenDataSource(get()) }

    factory { ChartsDataSource(get()) }

    factory { SongsDataSource(get()) }

    factory { PlayListsDataSource(get()) }

    factory { SearchSongDataSource(get()) }

    factory { FavoriteDataSource(get()) }

    // Because this is a factory, each requester gets its own holder, so player state is not shared
    // through this module.
    factory { MediaPlayerHolder(get()) }

    // A viewModel entry is kept per ViewModelStore owner, so configuration changes reuse the same
    // instance instead of calling this lambda again.
    viewModel { ChartListContentViewModel(get(), get(), get()) }
    viewModel { SongPickerViewModel(get(), get(), get()) }
    viewModel { ChartListViewModel(get(), get(), get()) }
    viewModel { TrimSongViewModel(get()) }
    viewModel { AudioVolumeViewModel(get()) }

}
