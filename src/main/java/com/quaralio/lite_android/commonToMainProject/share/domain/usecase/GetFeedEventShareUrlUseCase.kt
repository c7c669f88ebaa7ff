/*
 * Fetches a feed event's share link from the provider by event id.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.usecase

import share.api.ShareUrlProvider
import share.feedurl.GetFeedEventShareUrlParams
import share.feedurl.UseCase
import app.animation.Result2

/**
 * share url representing a feed event
 */
class GetFeedEventShareUrlUseCase(
    private val dataSource: ShareUrlProvider
) : UseCase<GetFeedEventShareUrlParams, String>() {

    /**
     * Always returns Success; an exception from the provider propagates, and the invoke extension
     * turns it into Result2.Error.
     */
    override suspend fun run(params: GetFeedEventShareUrlParams): Result2<String> =
        Result2.Success(dataSource.getFeedEventShareUrl(params.feedEventId))
}
