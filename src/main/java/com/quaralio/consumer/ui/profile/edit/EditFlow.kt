/*
 * Describes which single profile field an edit screen is changing, pairing a string resource id
 * for the top bar title with the key that names the field for the API. Each subclass supplies
 * defaults for one field and implements Parcelable by hand, so an instance can be put in a Bundle
 * and rebuilt later. writeToParcel stores the title and then the key, and each CREATOR reads them
 * back in that same order.
 */
package com.quaralio.consumer.ui.profile.edit

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.R

/**
 * Being sealed, EditFlow has only the five subclasses declared here, so a when over it can be
 * exhaustive; each subclass overrides the open vals with its own constructor properties.
 */
sealed class EditFlow(
    open val topBarTitle: Int,
    open val apiField: String
): Parcelable {
    data class EditFirstName(
        override val topBarTitle: Int = R.string.first_name,
        override val apiField: String = FIRST_NAME
    ): EditFlow(topBarTitle, apiField) {
        /**
         * Returning 0 declares that the parcel holds no file descriptors.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The int goes in before the string, and createFromParcel reads them in that order;
         * swapping either side would misread the data.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(topBarTitle)
            parcel.writeString(apiField)
        }

        companion object CREATOR : Parcelable.Creator<EditFirstName> {
            /**
             * The !! throws if the parcel's string is null, which cannot come from writeToParcel
             * because apiField is non-null.
             */
            override fun createFromParcel(parcel: Parcel) =
                EditFirstName(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EditFirstName>(size)
        }
    }
    /**
     * Same parcel layout as EditFirstName, with last-name defaults.
     */
    data class EditLastName(
        override val topBarTitle: Int = R.string.last_name,
        override val apiField: String = LAST_NAME
    ): EditFlow(topBarTitle, apiField) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(topBarTitle)
            parcel.writeString(apiField)
        }

        companion object CREATOR : Parcelable.Creator<EditLastName> {
            override fun createFromParcel(parcel: Parcel) =
                EditLastName(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EditLastName>(size)
        }
    }
    data class EditUsername(
        override val topBarTitle: Int = R.string.username,
        override val apiField: String = USERNAME
    ): EditFlow(topBarTitle, apiField) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(topBarTitle)
            parcel.writeString(apiField)
        }

        companion object CREATOR : Parcelable.Creator<EditUsername> {
            override fun createFromParcel(parcel: Parcel) =
                EditUsername(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EditUsername>(size)
        }
    }
    data class EditBio(
        override val topBarTitle: Int = R.string.bio,
        override val apiField: String = BIO
    ): EditFlow(topBarTitle, apiField) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(topBarTitle)
            parcel.writeString(apiField)
        }

        companion object CREATOR : Parcelable.Creator<EditBio> {
            override fun createFromParcel(parcel: Parcel) =
                EditBio(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EditBio>(size)
        }
    }
    /**
     * Same pattern again; a location flow parcels as its title id followed by the key "location".
     */
    data class EditLocation(
        override val topBarTitle: Int = R.string.location,
        override val apiField: String = LOCATION
    ): EditFlow(topBarTitle, apiField) {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(topBarTitle)
            parcel.writeString(apiField)
        }

        companion object CREATOR : Parcelable.Creator<EditLocation> {
            override fun createFromParcel(parcel: Parcel) =
                EditLocation(parcel.readInt(), parcel.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<EditLocation>(size)
        }
    }

    /**
     * These keys are the default apiField values, so the string sent for a field is fixed here
     * rather than in each subclass.
     */
    companion object {
        const val FIRST_NAME = "first_name"
        const val LAST_NAME = "last_name"
        const val USERNAME = "username"
        const val BIO = "bio"
        const val LOCATION = "location"
        const val PROFILE_PHOTO = "profile_photo"
        const val PROFILE_VIDEO = "profile_video"
    }

}
