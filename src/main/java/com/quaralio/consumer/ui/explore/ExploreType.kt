/*
 * Parcelable sealed key for an explore screen: either a hashtag, or a song looked up by id within
 * a store front.
 */
package com.quaralio.consumer.ui.explore

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

sealed class ExploreType : Parcelable {
  @Parcelize
  data class HashtagType(val hashTag: String) : ExploreType()
  @Parcelize
  data class SongType(val songId: String, val storeFront: String) : ExploreType()
}
