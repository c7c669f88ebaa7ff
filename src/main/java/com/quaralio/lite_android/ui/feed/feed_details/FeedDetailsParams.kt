/*
 * Bundles how feed details should start with an optional shared transition, as one parcelable
 * value.
 */
package com.quaralio.lite_android.ui.feed.feed_details

import android.os.Parcelable
import com.quaralio.lite_android.ui.feed.FeedDetailsSharedTransition
import kotlinx.android.parcel.Parcelize

@Parcelize
data class FeedDetailsParams(
    val bootstrapOptions: FeedDetailsBootstrapOptions,
    val sharedTransition: FeedDetailsSharedTransition?
) : Parcelable
