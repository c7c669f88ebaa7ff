/*
 * Registers Koin view model definitions for the surprise, moderation and video feed screens.
 * Definitions whose lambda takes a parameter need that value passed through parametersOf at
 * injection.
 */
package com.quaralio.consumer.di

import app.moderation2.ModerationViewModel
import app.surprise2.SurpriseViewModel
import app.video.list.VideoFeedViewModel
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.video.item.actions.VideoActionsViewModel
import com.quaralio.consumer.ui.video.item.video.VideoFragmentViewModel
import com.quaralio.consumer.ui.video.item.video.VideoInfoDataSource
import com.quaralio.consumer.ui.view_surprise.peel.PeelSurpriseViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val receiveSurpriseModule = module {
    // The last argument resolves only if some module registers a matching definition under the
    // "global" qualifier.
    viewModel { (videoItem: FeedInstance) ->
        VideoActionsViewModel(videoItem, get(), get(), get(), get(), get(named("global")))
    }
    viewModel { (video: FeedInstance) -> PeelSurpriseViewModel(video, get(), get(), get()) }
    viewModel { (id: Int) -> SurpriseViewModel(id, get()) }
    viewModel { ModerationViewModel(get(), get()) }
    // The feed (the home tab's VideoListFragment) and its video pages, which nothing else registers.
    viewModel { VideoFeedViewModel(get(), get(), get(), get()) }
    // VideoInfoDataSource is built inline instead of being registered, so each view model gets its
    // own instance.
    viewModel { VideoFragmentViewModel(VideoInfoDataSource(get())) }
}
