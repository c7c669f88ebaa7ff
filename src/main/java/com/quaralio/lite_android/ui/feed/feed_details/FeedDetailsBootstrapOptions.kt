/*
 * Two parcelable ways to start feed details: with a whole FeedEvent, or with only its id.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import android.os.Parcelable
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.android.parcel.Parcelize

sealed class FeedDetailsBootstrapOptions : Parcelable {

    @Parcelize
    data class EventModel(val feedEvent: FeedEvent) : FeedDetailsBootstrapOptions()

    /**
     * Carries only the event's id, not the event itself.
     */
    @Parcelize
    data class EventId(val feedEventId: Long) : FeedDetailsBootstrapOptions()
}
