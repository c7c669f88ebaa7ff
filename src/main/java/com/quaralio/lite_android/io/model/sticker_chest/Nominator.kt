/*
 * Carries a nominator's id, active state, full name and profile image URL through an Android
 * Parcel. Fields are written and read in the same fixed order.
 */
package com.quaralio.lite_android.io.model.sticker_chest

import android.os.Parcel
import android.os.Parcelable

data class Nominator (
	val id: Long?,
	val active: Boolean?,
	val fullName: String?,
	val profileImageUrl: String?
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (id != null) {
			parcel.writeInt(1)
			parcel.writeLong(id)
		} else {
			parcel.writeInt(0)
		}
		// A nullable Boolean takes up to two ints: a presence flag, then 1 or 0. For example,
		// false writes 1 and then 0, while null writes only 0.
		if (active != null) {
			parcel.writeInt(1)
			parcel.writeInt(if (active) 1 else 0)
		} else {
			parcel.writeInt(0)
		}
		parcel.writeString(fullName)
		parcel.writeString(profileImageUrl)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Nominator> {
		override fun createFromParcel(parcel: Parcel): Nominator {
			// Each flagged field reads its int flag first and reads the value only when the flag
			// is non-zero, which mirrors writeToParcel.
			return Nominator(
					if (parcel.readInt() != 0) parcel.readLong() else null,
					if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<Nominator?> {
			return arrayOfNulls(size)
		}
	}
}
