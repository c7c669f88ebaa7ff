/*
 * Declares the common shape of a feed event that subclasses provide and parcel. It covers author,
 * parent entity and parent type, counters, timestamps, hashtags and an optional message.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcelable
import app.feed.click.FeedItem
import app.feed.model.EntityBase
import com.quaralio.lite_android.io.enums.FeedParentType

abstract class FeedEvent : FeedItem, Parcelable {

    abstract val authorType: String

    abstract val commentsCount: Int

    abstract val createdAt: Long

    abstract val hashtags: List<Hashtag>

    abstract val id: Long

    abstract val liked: Boolean

    abstract val likesCount: Int

    abstract val sharedCount: Int

    abstract val updatedAt: Long

    abstract val author: Author

    abstract val parent: EntityBase

    abstract val parentType: FeedParentType

    abstract val feedMessage: FeedMessage?

    abstract fun makeCopy(commentsCount: Int): FeedEvent
    /**
     * The makeCopy overloads return a new event that differs only in the comment count, or only in
     * the like flag and like count.
     */
    abstract fun makeCopy(liked: Boolean, likesCount: Int): FeedEvent
}
