/*
 * Models a prize's rating state as one of three singleton objects, DEFAULT, SKIPPED and RATED,
 * each Parcelable on its own. Each object's body is a single int 1, and its creator returns the
 * same singleton when it reads a nonzero int, so identity holds after unparceling. The body does
 * not say which state it is; that comes from the class name that writeParcelable records, as
 * PrizeRate does.
 */
package com.quaralio.lite_android.io.model.feed

import android.os.Parcel
import android.os.Parcelable

sealed class PrizeRateState() : Parcelable {

    object DEFAULT : PrizeRateState() {

        class DefaultStateCreator : Parcelable.Creator<DEFAULT> {
            override fun createFromParcel(parcel: Parcel): DEFAULT? {
                // A zero yields null, and since writeToParcel only writes 1, a zero means the
                // parcel is out of step with the writer.
                return if (parcel.readInt() != 0) DEFAULT else null
            }

            override fun newArray(size: Int): Array<DEFAULT?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Being a static field of each object's class lets readParcelable find the matching
         * creator from the recorded class name.
         */
        @JvmField
        val CREATOR = DefaultStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object SKIPPED : PrizeRateState() {

        class SkippedStateCreator : Parcelable.Creator<SKIPPED> {
            override fun createFromParcel(parcel: Parcel): SKIPPED? {
                return if (parcel.readInt() != 0) {
                    SKIPPED
                } else null
            }

            override fun newArray(size: Int): Array<SKIPPED?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR = SkippedStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }

    object RATED : PrizeRateState() {

        class RatedStateCreator : Parcelable.Creator<RATED> {
            override fun createFromParcel(parcel: Parcel): RATED? {
                return if (parcel.readInt() != 0) {
                    RATED
                } else null
            }

            override fun newArray(size: Int): Array<RATED?> {
                return arrayOfNulls(size)
            }
        }

        @JvmField
        val CREATOR = RatedStateCreator()

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }
    }
}
