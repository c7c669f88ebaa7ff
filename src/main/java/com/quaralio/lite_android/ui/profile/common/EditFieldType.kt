/*
 * Lists the editable profile fields, pairing each with a string resource for its title and the key
 * string used for it as a field name. Parceling writes only the constant's name, and reading
 * passes that name back through valueOf, so a parceled value comes back as the same constant.
 */
package com.quaralio.lite_android.ui.profile.common

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.R

enum class EditFieldType(val titleRes: Int, val apiField: String): Parcelable {
    NAME(R.string.lite_profile_full_name, "full_name"),
    TITLE(R.string.lite_profile_title, "position"),
    DEPARTMENT(R.string.lite_profile_department, "department"),
    BIO(R.string.lite_profile_bio, "about"),
    LOCATION(R.string.lite_profile_location, ""),
    IMAGE(R.string.lite_profile_solterex, "profile_image"),
    SOLTEREX(R.string.lite_profile_solterex, "solterex_data");

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = EditFieldTypeCreator()
    }

    class EditFieldTypeCreator : Parcelable.Creator<EditFieldType> {
        override fun createFromParcel(source: Parcel): EditFieldType {
            // A name that matches no constant makes valueOf throw, and a null string fails the !!
            // check.
            return valueOf(source.readString()!!)
        }

        override fun newArray(size: Int): Array<EditFieldType?> {
            return arrayOfNulls(size)
        }
    }
}
