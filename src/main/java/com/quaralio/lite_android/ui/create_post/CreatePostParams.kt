/*
 * Carries the create-post start destination and optional feed event as a Parcelable argument.
 */
package com.quaralio.lite_android.ui.create_post

import android.os.Parcelable
import com.quaralio.lite_android.io.model.feed.FeedEvent
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatePostParams(
    val startDestination: String,
    val feedEvent: FeedEvent?,
) : Parcelable
