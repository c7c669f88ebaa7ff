/*
 * Models a post in the feed with its author, location, text, mentions and attachments, registered
 * with EntityBase by its id.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcelable
import app.feed.model.EntityBase
import kotlinx.android.parcel.Parcelize

/**
 * Latitude and longitude are stored as strings, so they must be parsed before any numeric use.
 */
@Parcelize
data class ParentPost(
    override val id: Long,

    val address: String,

    val attachments: List<FeedAttachment>,

    val authorId: String,

    val authorType: AuthorType,

    val city: String,

    val country:String,



    val latitude: String,

    val longitude: String,

    val mentions: List<Mention>,


    val message : String
) : EntityBase(id), Parcelable
