/*
 * Describes an avatar's appearance as thirty integer settings that Gson maps to and from
 * snake_case JSON keys and that Android can pass between components as a Parcelable. writeToParcel
 * writes the thirty values as plain ints in constructor order, and CREATOR rebuilds the object by
 * reading the same number of ints back in that same order. Nothing but the order links a parcel
 * slot to a field, so the property list, the writes and the reads must change together.
 */
package com.quaralio.consumer.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Each field is an int code for one trait; the class holds no logic that checks or limits the
 * range of any value.
 */
data class Solterex (
        @SerializedName("gender")
        val gender: Int,
        @SerializedName("skin_tone")
        val skinTone: Int,
        @SerializedName("beard")
        val beard: Int,
        @SerializedName("beard_tone")
        val beardTone: Int,
        @SerializedName("hair")
        val hair: Int,
        @SerializedName("hair_tone")
        val hairTone: Int,
        @SerializedName("hair_treatment_tone")
        val hairTreatmentTone: Int,
        @SerializedName("eye")
        val eye: Int,
        @SerializedName("eye_details")
        val eyeDetails: Int,
        @SerializedName("pupil_tone")
        val pupilTone: Int,
        @SerializedName("eye_size")
        val eyeSize: Int,
        @SerializedName("eye_spacing")
        val eyeSpacing: Int,
        @SerializedName("eyelash")
        val eyelash: Int,
        @SerializedName("eyeshadow_tone")
        val eyeshadowTone: Int,
        @SerializedName("brow")
        val brow: Int,
        @SerializedName("brow_tone")
        val browTone: Int,
        @SerializedName("cheek_details")
        val cheekDetails: Int,
        @SerializedName("ear")
        val ear: Int,
        @SerializedName("mouth")
        val mouth: Int,
        @SerializedName("nose")
        val nose: Int,
        @SerializedName("jaw")
        val jaw: Int,
        @SerializedName("face_lines")
        val faceLines: Int,
        @SerializedName("face_proportion")
        val faceProportion: Int,
        @SerializedName("glasses")
        val glasses: Int,
        @SerializedName("hat")
        val hat: Int,
        @SerializedName("body")
        val body: Int,
        @SerializedName("blush_tone")
        val blushTone: Int,
        @SerializedName("lipstick_tone")
        val lipstickTone: Int,
        @SerializedName("breast")
        val breast: Int,
        @SerializedName("outfit")
        val outfit: Int
) : Parcelable {
    // The write order here must match the constructor's parameter order, because createFromParcel
    // passes the ints back by position. For example, swapping the hair and hairTone writes would
    // quietly swap those two values after the round trip.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(gender)
        parcel.writeInt(skinTone)
        parcel.writeInt(beard)
        parcel.writeInt(beardTone)
        parcel.writeInt(hair)
        parcel.writeInt(hairTone)
        parcel.writeInt(hairTreatmentTone)
        parcel.writeInt(eye)
        parcel.writeInt(eyeDetails)
        parcel.writeInt(pupilTone)
        parcel.writeInt(eyeSize)
        parcel.writeInt(eyeSpacing)
        parcel.writeInt(eyelash)
        parcel.writeInt(eyeshadowTone)
        parcel.writeInt(brow)
        parcel.writeInt(browTone)
        parcel.writeInt(cheekDetails)
        parcel.writeInt(ear)
        parcel.writeInt(mouth)
        parcel.writeInt(nose)
        parcel.writeInt(jaw)
        parcel.writeInt(faceLines)
        parcel.writeInt(faceProportion)
        parcel.writeInt(glasses)
        parcel.writeInt(hat)
        parcel.writeInt(body)
        parcel.writeInt(blushTone)
        parcel.writeInt(lipstickTone)
        parcel.writeInt(breast)
        parcel.writeInt(outfit)
    }

    // Returns 0 because the parcel holds only ints and no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Solterex> = object : Parcelable.Creator<Solterex> {
            // Kotlin evaluates arguments left to right, so the first readInt fills gender, the
            // second skinTone, and so on through outfit. Reading fewer or more than thirty ints
            // would misalign every later field.
            override fun createFromParcel(`in`: Parcel): Solterex = Solterex(
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt(), `in`.readInt(), `in`.readInt(),
                    `in`.readInt(), `in`.readInt())

            // Gives Android an array of the requested length whose slots all start as null.
            override fun newArray(size: Int): Array<Solterex?> = arrayOfNulls(size)
        }
    }
}
