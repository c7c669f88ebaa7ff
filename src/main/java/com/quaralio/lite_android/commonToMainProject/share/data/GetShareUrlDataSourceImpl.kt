/*
 * Fetches share URLs from ShareApi for a feed event or a feed instance, and returns the response's
 * shareUrl.
 */
package com.quaralio.lite_android.commonToMainProject.share.data

import app.share.api.ShareApi
import share.api.ShareUrlProvider

internal class GetShareUrlDataSourceImpl(private val apiService: ShareApi) : ShareUrlProvider {

    override suspend fun getFeedEventShareUrl(feedEventId: Long): String {
        // The Long id is narrowed with toInt. A null shareUrl throws a NullPointerException
        // because of the !! operator.
        return apiService.getEventShares(feedEventId.toInt()).shareUrl!!
    }
    override suspend fun getFeedInstanceShareUrl(feedInstanceId: Long): String {
        return apiService.getFeedInstanceShares(feedInstanceId.toInt()).shareUrl!!
    }
}
