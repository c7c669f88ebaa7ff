/*
 * Holds a user profile that Gson fills from JSON using the serialized names, and that Android
 * passes between components as a Parcelable. Several read-only properties are derived from the
 * stored fields, such as initials, the mystery-user check and a profile completeness fraction.
 * writeToParcel and createFromParcel must handle the fields in the same order. Nullable doubles
 * and the solterex are each preceded by an int presence flag, and booleans are stored as 1 or 0.
 */
package com.quaralio.consumer.io.model

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import app.common.adapter.Identifiable
import app.common.dpToPx
import app.ui.widgets.WeakDrawableImageSpan
import com.google.gson.annotations.SerializedName
import com.quaralio.R
import com.quaralio.consumer.ui.profile.solterex.model.Solterex

/**
 * createFromParcel passes its values by position, so reordering these parameters also requires
 * reordering the reads.
 */
data class User(
    @SerializedName("id") override val id: Int,
    @SerializedName("email") val email: String,
    @SerializedName("phone") val phone: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("city") val city: String?,
    @SerializedName("country") val country: String?,
    @SerializedName("longitude") val longitude: Double?,
    @SerializedName("latitude") val latitude: Double?,
    @SerializedName("username") val username: String?,
    @SerializedName("bio") val bio: String?,
    @SerializedName("profile_photo_url") val profilePhotoUrl: String?,
    @SerializedName("profile_video_url") val profileVideoUrl: String?,
    @SerializedName("followers_count") val followersCount: Int,
    @SerializedName("followings_count") val followingsCount: Int,
    @SerializedName("sent_feed_instances_count") val sentFeedInstancesCount: Int,
    @SerializedName("received_feed_instances_count") val receivedFeedInstancesCount: Int,
    @SerializedName("received_likes_count") val receivedLikesCount: Int,
    @SerializedName("followed_by_current_user") val followedByCurrentUser: Boolean,
    @SerializedName("registered") val registered: Boolean,
    @SerializedName("solterex_data") val solterex: Solterex?,
    @SerializedName("one_time_gift_available") val oneTimeGiftAvailable: Boolean,
    @SerializedName("verified") val isVerified: Boolean = false
) : Parcelable, Identifiable<Int> {

    // Empty strings still count as present here, because only null is checked.
    val hasProfileLocation: Boolean get() = city != null && country != null
    val allSurprises
        get() = sentFeedInstancesCount + receivedFeedInstancesCount
    // A solterex whose gender is 0 is treated the same as having none.
    val hasSolterex: Boolean get() = solterex != null && solterex.gender != 0
    // Takes the first letter of each name, so "anna" and "lee" give "AL". A null or empty name
    // adds nothing, so with both missing the result is "".
    val initials: String
        get() =
            ((firstName?.getOrNull(0)?.toString() ?: "") + (lastName?.getOrNull(0)?.toString()
                ?: "")).toUpperCase()


    // Returns null when fullName is null. Otherwise it returns the name followed by a space and,
    // for verified users, one more space that carries a 14dp badge image.
    fun getFullNameWithBage(context: Context): SpannableStringBuilder? {
        return fullName?.let {
            val dp14 = context.dpToPx(14F)
            val badge = context.getDrawable(R.drawable.ic_verified_person)
                ?.also { it.setBounds(0, 0, dp14, dp14) }?.getImageSpan()

            SpannableStringBuilder()
                .append("${fullName} ")
                .apply {
                    // The person is verified AND has a full name = append badge to his full name
                    if (isVerified) this.append(" ", badge, 0)
                }
        }
    }

    // ImageSpan.ALIGN_CENTER only exists from API 29, so older devices fall back to
    // WeakDrawableImageSpan.
    private fun Drawable.getImageSpan() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        ImageSpan(this, ImageSpan.ALIGN_CENTER)
    } else {
        WeakDrawableImageSpan(this)
    }

    fun getMysteryName(context: Context): String = context.getString(R.string.mystery_user)

    // Depends only on firstName and lastName, so a user with a fullName but no first or last name
    // still counts as a mystery user.
    val isMysteryUser: Boolean
        get() = firstName.isNullOrEmpty() && lastName.isNullOrEmpty()

    /**
     * Calculate profile completeness as a fraction from 0 to 1
     */
    fun calculateCompleteProgress(): Float {
        // Each of the five criteria below adds 0.2. For example, a user with only a photo and a
        // username scores 0.4.
        var progress = 0F
        val part = 0.2F

        // A photo and a video together still count as one criterion.
        if (profilePhotoUrl != null || profileVideoUrl != null)
            progress += part

        if (city != null && country != null)
            progress += part

        if (fullName != null)
            progress += part

        if (username != null)
            progress += part

        if (bio != null)
            progress += part

        return progress
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeInt(id)
        writeString(this@User.email)
        writeString(this@User.phone)
        writeString(this@User.firstName)
        writeString(this@User.lastName)
        writeString(this@User.fullName)
        writeString(this@User.city)
        writeString(this@User.country)

        // Writes a 1 flag followed by the value, or a 0 flag alone for null. createFromParcel
        // reads the flag first to decide whether a double follows.
        if (longitude != null) {
            writeInt(1)
            writeDouble(longitude)
        } else {
            writeInt(0)
        }

        if (latitude != null) {
            writeInt(1)
            writeDouble(latitude)
        } else {
            writeInt(0)
        }

        writeString(this@User.username)
        writeString(this@User.bio)
        writeString(this@User.profilePhotoUrl)
        writeString(this@User.profileVideoUrl)
        writeInt(this@User.followersCount)
        writeInt(this@User.followingsCount)
        writeInt(this@User.sentFeedInstancesCount)
        writeInt(this@User.receivedFeedInstancesCount)
        writeInt(this@User.receivedLikesCount)
        // Booleans are written as ints, and the reader treats any nonzero value as true.
        writeInt(if (followedByCurrentUser) 1 else 0)
        writeInt(if (registered) 1 else 0)
        // The solterex uses the same presence-flag scheme, and its own fields follow inline.
        solterex?.let {
            writeInt(1)
            it.writeToParcel(this, 0)
        } ?: writeInt(0)
        writeInt(if (oneTimeGiftAvailable) 1 else 0)
        writeInt(if (isVerified) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<User> {

        /**
         * Reads back in exactly the order writeToParcel used. email is asserted non-null with !!.
         * The solterex is rebuilt by Solterex.CREATOR only when its flag is nonzero, and its
         * fields are consumed inline from the same parcel.
         */
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            User(
                readInt(),
                readString()!!,
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                readString(),
                if (readInt() != 0) readDouble() else null,
                if (readInt() != 0) readDouble() else null,
                readString(),
                readString(),
                readString(),
                readString(),
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readInt(),
                readInt() != 0,
                readInt() != 0,
                if (readInt() != 0) Solterex.CREATOR.createFromParcel(parcel) else null,
                readInt() != 0,
                readInt() != 0
            )
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int) = arrayOfNulls<User?>(size)
    }
}
