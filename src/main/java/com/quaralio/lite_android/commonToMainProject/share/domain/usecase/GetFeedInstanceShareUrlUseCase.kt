/*
 * Fetches a feed instance's share link from the provider, returning it as a success.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.usecase

import share.api.ShareUrlProvider
import share.feedurl.GetFeedInstanceShareUrlParams
import share.feedurl.UseCase
import app.animation.Result2

/**
 * share url representing a feed instance
 */
class GetFeedInstanceShareUrlUseCase(
    private val dataSource: ShareUrlProvider
) : UseCase<GetFeedInstanceShareUrlParams, String>() {

    /**
     * Passes the params' feedEventId field to the instance lookup; exceptions escape here and
     * become errors only through invoke.
     */
    override suspend fun run(params: GetFeedInstanceShareUrlParams): Result2<String> =
        Result2.Success(dataSource.getFeedInstanceShareUrl(params.feedEventId))
}
