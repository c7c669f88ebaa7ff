/*
 * Carries a post entry that can be shown in the feed: its text and input text, location name and
 * coordinates, tagged team members, media items, mentions, creation time and loading state. It can
 * also be passed through an Android Parcel. writeToParcel writes the fields in a fixed order, with
 * each collection written as its size followed by its elements. CREATOR.createFromParcel reads
 * them back in exactly that order. Adding, removing or reordering a field therefore means changing
 * both sides in step, or every later value is read from the wrong position.
 */
package com.quaralio.lite_android.database.entity

import android.os.Parcel
import android.os.Parcelable
import app.feed.click.FeedItem
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.io.model.MentionOutputDTO
import com.quaralio.lite_android.io.model.gallery_items.MediaItem
import com.quaralio.lite_android.io.model.nomination.TeamMember

/**
 * mentionsInput is a Set, so equal suggestions collapse to one, while mentions is a mutable list.
 * createdTime defaults to the construction moment in epoch milliseconds, and isLoading defaults to
 * true.
 */
data class CreatedPostEntity(
    val id: Long = 0,
    var message: String = "",
    var messageInput: String = "",
    var locationName: String = "",
    var lat: Double = 0.0,
    var lng: Double = 0.0,
    val employees: List<TeamMember> = arrayListOf(),
    val galleryItems: List<MediaItem> = arrayListOf(),
    var mentionsInput: Set<MentionSuggest> = emptySet(),
    val mentions: MutableList<MentionOutputDTO> = mutableListOf(),
    val createdTime: Long = System.currentTimeMillis(),
    val loadingProgress: Int = 0,
    val isLoading: Boolean = true
) : FeedItem, Parcelable {


    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(message)
        parcel.writeString(messageInput)
        parcel.writeString(locationName)
        parcel.writeDouble(lat)
        parcel.writeDouble(lng)
        // The count comes first so that the reader knows how many elements to read. For example,
        // two employees are written as 2 and then two TeamMember records, and the reader loops
        // over 0 until 2.
        parcel.writeInt(employees.size)
        employees.forEach {
            // Each TeamMember is written without a class-name header, so the reader must call
            // TeamMember.createFromParcel directly instead of readParcelable.
            it.writeToParcel(parcel, 0)
        }
        parcel.writeInt(galleryItems.size)
        galleryItems.forEach {
            // writeParcelable stores the concrete class name before the data, which lets
            // readParcelable rebuild each element.
            parcel.writeParcelable(it, flags)
        }

        parcel.writeInt(mentionsInput.size)
        mentionsInput.forEach {
            parcel.writeParcelable(it, 0)
        }


        // Like TeamMember, each MentionOutputDTO is written headerless and is read back through
        // its CREATOR.
        parcel.writeInt(mentions.size)
        mentions.forEach {
            it.writeToParcel(parcel, 0)
        }

        parcel.writeLong(createdTime)
        parcel.writeInt(loadingProgress)
        // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (isLoading) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<CreatedPostEntity> {
        override fun createFromParcel(parcel: Parcel): CreatedPostEntity {
            val id = parcel.readLong()
            // The !! relies on writeToParcel having written the non-null message, messageInput and
            // locationName strings.
            val message = parcel.readString()!!
            val messageInput = parcel.readString()!!
            val locationName = parcel.readString()!!
            val lat = parcel.readDouble()
            val lng = parcel.readDouble()
            val employeeSize = parcel.readInt()
            val employees = mutableListOf<TeamMember>()
            for (i in 0 until employeeSize) {
                employees.add(TeamMember.createFromParcel(parcel)!!)
            }

            val imageSize = parcel.readInt()
            val images = mutableListOf<MediaItem>()
            for (i in 0 until imageSize) {
                images.add(parcel.readParcelable(CreatedPostEntity::class.java.classLoader)!!)
            }

            val mentionSize = parcel.readInt()
            // The elements are collected into a set, so an element equal to an earlier one is kept
            // only once.
            val mentionInputs = mutableSetOf<MentionSuggest>()
            for (i in 0 until mentionSize) {
                mentionInputs.add(parcel.readParcelable(MentionSuggest::class.java.classLoader)!!)
            }

            val mentionRawSize = parcel.readInt()
            val mentionRaws = mutableListOf<MentionOutputDTO>()
            for (i in 0 until mentionRawSize) {
                mentionRaws.add(MentionOutputDTO.CREATOR.createFromParcel(parcel)!!)
            }


            val createdTime = parcel.readLong()
            val loadingProgress = parcel.readInt()
            val isLoading = parcel.readInt() != 0

            // Employees and images are copied into new ArrayLists before they are passed to the
            // constructor.
            return CreatedPostEntity(
                id,
                message,
                messageInput,
                locationName,
                lat,
                lng,
                ArrayList(employees),
                ArrayList(images),
                mentionInputs,
                mentionRaws,
                createdTime,
                loadingProgress,
                isLoading
            )
        }

        override fun newArray(size: Int): Array<CreatedPostEntity?> {
            return arrayOfNulls(size)
        }
    }
}
