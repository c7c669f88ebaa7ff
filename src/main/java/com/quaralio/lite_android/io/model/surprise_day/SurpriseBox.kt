/*
 * Holds one surprise box record, all of whose fields may be null, and makes it Parcelable.
 * writeToParcel and SurpriseBoxCreator.createFromParcel share a fixed field order: each nullable
 * long is preceded by a presence int, and the strings follow as written. prizeSource and isFake
 * are not written to the parcel; they are recomputed when the creator builds the new instance.
 */
package com.quaralio.lite_android.io.model.surprise_day

import android.os.Parcel
import android.os.Parcelable
import app.model2.PrizeSource

data class SurpriseBox(val id: Long? = null,
                       val createdAt: Long? = null,
                       val nominatorName: String? = null,
                       val nominatorId: Long? = null,
                       val nominatorAvatar: String? = null,
                       val subCategoryName: String? = null) : Parcelable {
    /**
     * Computed once at construction and declared outside the primary constructor, so it is left
     * out of equals, hashCode and copy parameters.
     */
    val prizeSource = PrizeSource(nominatorName, subCategoryName)

    /**
     * True only when id is null, so a default SurpriseBox() counts as fake.
     */
    val isFake = id == null

    override fun describeContents() = 0

    override fun toString(): String {
        return "SurpriseBox(id=" + id + ", createdAt=" + createdAt + ", nominatorName=" + nominatorName + ", nominatorId=" + nominatorId + ", nominatorAvatar=" + nominatorAvatar + ", subCategoryName=" + subCategoryName + ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable longs are preceded by a presence flag (1 = value follows, 0 = null)
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id)
        } else {
            parcel.writeInt(0)
        }
        if (createdAt != null) {
            parcel.writeInt(1)
            parcel.writeLong(createdAt)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so the string fields need no presence flag.
        parcel.writeString(nominatorName)
        if (nominatorId != null) {
            parcel.writeInt(1)
            parcel.writeLong(nominatorId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(nominatorAvatar)
        parcel.writeString(subCategoryName)
    }

    class SurpriseBoxCreator : Parcelable.Creator<SurpriseBox> {
        /**
         * Reads in exactly the write order; a flag of 0 gives null, and any other value means a
         * long follows.
         */
        override fun createFromParcel(parcel: Parcel): SurpriseBox {
            return SurpriseBox(
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readLong() else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<SurpriseBox?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which the Android Parcelable machinery looks
         * up when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SurpriseBox> = SurpriseBoxCreator()
    }
}
