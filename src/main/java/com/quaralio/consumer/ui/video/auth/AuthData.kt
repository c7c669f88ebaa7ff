/*
 * Carries the auth mode plus an optional email, phone, invitation token and feed instance through
 * a Bundle, parcelled by hand. writeToParcel and createFromParcel must keep the same order: the
 * type name, three strings, then a 1/0 flag followed by the instance only when the flag is 1.
 */
package com.quaralio.consumer.ui.video.auth

import android.os.Parcel
import android.os.Parcelable
import com.quaralio.consumer.io.model.PublicFeedInstance

data class AuthData(
    val type: AuthType,
    val email: String? = null,
    val phone: String? = null,
    val invitationToken: String? = null,
    val publicFeedInstance: PublicFeedInstance? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AuthData> {

        override fun createFromParcel(parcel: Parcel): AuthData {
            // The type is read back with valueOf on the written enum name, so a name missing from
            // AuthType throws.
            return AuthData(
                AuthType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    PublicFeedInstance.CREATOR.createFromParcel(parcel)
                } else {
                    null
                }

            )
        }

        override fun newArray(size: Int): Array<AuthData?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeString(type.name)
            writeString(email)
            writeString(phone)
            writeString(invitationToken)
            // The flag tells the reader whether instance data follows, since a null object cannot
            // be written directly.
            if (publicFeedInstance != null) {
                writeInt(1)
                publicFeedInstance.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
