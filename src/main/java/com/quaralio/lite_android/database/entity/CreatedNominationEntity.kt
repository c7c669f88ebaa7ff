/*
 * Holds a nomination that is being created and flattens it into an Android Parcel and back.
 * writeToParcel writes every field in a fixed order, with each collection preceded by its element
 * count. EntityCreator reads the same sequence to rebuild the object, so the two methods must keep
 * the same order and encodings.
 */
package com.quaralio.lite_android.database.entity

import android.os.Parcel
import android.os.Parcelable

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.MentionOutputDTO
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.nomination.TeamMember

import app.feed.click.FeedItem

/**
 * createdTime defaults to the clock at construction, and isLoading defaults to true.
 */
data class CreatedNominationEntity(

    val id: Long = 0,

    var message: String? = null,

    val employees: List<TeamMember> = ArrayList(),

    val galleryItems: List<MediaItem> = ArrayList(),

    var mentionsInput: Set<MentionSuggest> = emptySet(),

    val mentions: List<MentionOutputDTO> = ArrayList(),

    val createdTime: Long = System.currentTimeMillis(),

    val guaranteedSurprise: Boolean = false,

    val prizeValue: Int = 0,

    val video: String? = null,

    val subCategoryIds: List<Long> = emptyList(),

    val loadingProgress: Int = 0,

    val isLoading: Boolean = true
) : Parcelable, FeedItem {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeLong(id)
            writeString(message)
            // The count comes first so the reader knows how many items follow; for two employees
            // the parcel holds 2 and then two TeamMember payloads.
            writeInt(employees.size)
            employees.forEach {
                // No class name is written here, so the reader must call TeamMember.CREATOR
                // directly rather than readParcelable.
                it.writeToParcel(this, 0)
            }
            writeInt(galleryItems.size)
            galleryItems.forEach {
                // writeParcelable records the class name before the data, which readParcelable
                // needs along with a class loader.
                writeParcelable(it, flags)
            }
            writeInt(mentionsInput.size)
            mentionsInput.forEach {
                writeParcelable(it, 0)
            }
            writeInt(mentions.size)
            mentions.forEach {
                it.writeToParcel(this, 0)
            }
            writeLong(createdTime)
            // The Parcel here stores booleans as ints; the reader maps any nonzero value back to
            // true.
            writeInt(if (guaranteedSurprise) 1 else 0)
            writeInt(prizeValue)
            writeString(video)
            writeInt(subCategoryIds.size)
            subCategoryIds.forEach {
                writeLong(it)
            }
            writeInt(loadingProgress)
            writeInt(if (isLoading) 1 else 0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CreatedNominationEntity> = EntityCreator()
    }

    class EntityCreator : Parcelable.Creator<CreatedNominationEntity> {
        override fun createFromParcel(parcel: Parcel) =
            with(parcel) {
                CreatedNominationEntity(
                    id = readLong(),
                    message = readString(),
                    employees = List(readInt()) {
                        TeamMember.CREATOR.createFromParcel(this)
                    },
                    galleryItems = List(readInt()) {
                        readParcelable<MediaItem>(CreatedNominationEntity::class.java.classLoader)
                    } as List<MediaItem>,
                    mentionsInput = (0 until readInt()).mapTo(mutableSetOf()) {
                        // The !! throws if the parcel yields a null entry.
                        readParcelable<MentionSuggest>(MentionSuggest::class.java.classLoader)!!
                    },
                    mentions = List(readInt()) {
                        MentionOutputDTO.CREATOR.createFromParcel(this)
                    },
                    createdTime = readLong(),
                    guaranteedSurprise = readInt() != 0,
                    prizeValue = readInt(),
                    video = readString(),
                    subCategoryIds = List(readInt()) {
                        readLong()
                    },
                    loadingProgress = readInt(),
                    isLoading = readInt() != 0
                )
            }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<CreatedNominationEntity?> = arrayOfNulls(size)
    }
}
