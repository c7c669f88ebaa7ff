/*
 * Holds one feed event from a JSON response. Every field is nullable and defaults to null, so keys
 * missing from the JSON stay null. It is also a BaseObservable for data binding, a FeedItem and
 * Serializable.
 */
package com.quaralio.lite_android.io.response

import androidx.databinding.BaseObservable
import app.data.response.AuthorDto
import app.data.response.HashtagDto
import app.data.response.ParentDto
import app.feed.click.FeedItem
import com.google.gson.annotations.SerializedName
import com.quaralio.lite_android.io.enums.FeedParentType
import java.io.Serializable

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor.
 * sharedCount is read from shares_count, so renaming the property leaves its JSON key unchanged.
 */
data class FeedEventResponse(
    @SerializedName("id")
    var id: Long? = null,

    @SerializedName("author")
    var author: AuthorDto? = null,

    @SerializedName("author_type")
    var authorType: String? = null,

    @SerializedName("comments_count")
    var commentsCount: Int? = null,

    @SerializedName("created_at")
    var createdAt: Long? = null,

    @SerializedName("hashtags")
    var hashtags: List<HashtagDto>? = null,

    @SerializedName("liked")
    var liked: Boolean? = null,

    @SerializedName("likes_count")
    var likesCount: Int? = null,

    @SerializedName("parent")
    var parent: ParentDto? = null,

    @SerializedName("parent_type")
    var parentType: FeedParentType? = null,

    @SerializedName(value = "shares_count")
    var sharedCount: Int? = null,

    @SerializedName("updated_at")
    var updatedAt: Long? = null
): BaseObservable(), FeedItem, Serializable
