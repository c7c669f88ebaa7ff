/*
 * Builds the video view model from eight dependencies, each resolved by type, so every one must be
 * registered in the container or creation fails.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.video.VideoViewModel
import org.koin.core.definition.Definition

val VideoViewModelDefinition: Definition<VideoViewModel> = {

    VideoViewModel(
        context = get(),
        dataSource = get(),
        profileDataSource = get(),
        preferenceProvider = get(),
        sendSurpriseInteractor = get(),
        deepLinkManager = get(),
        appleTokenDataSource = get(),
        moderationInteractor = get()
    )
}
