/*
 * Returns the held event in place of any FeedEvent with the same id, and leaves every other item
 * as it is.
 */
package com.quaralio.lite_android.ui.feed

import app.feed.click.FeedItem
import com.quaralio.lite_android.io.model.feed.FeedEvent

class UpdateItemEventFunction(val event: FeedEvent) : (FeedItem) -> FeedItem {


    override fun invoke(ev: FeedItem): FeedItem {
        if(ev is FeedEvent && ev.id == event.id) return event
        return ev
    }


}
