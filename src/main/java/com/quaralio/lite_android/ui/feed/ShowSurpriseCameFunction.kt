/*
 * Maps a feed item so that a surprise card becomes a surprise banner carrying the same surprise,
 * while any other item passes through unchanged.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import app.feed.click.SurpriseBannerItem
import app.feed.click.SurpriseCardItem

object ShowSurpriseCameFunction : (FeedItem) -> FeedItem {
    override fun invoke(item: FeedItem) =
        if (item is SurpriseCardItem)
            SurpriseBannerItem(
                item.surprise
            )
        else item
}
