/*
 * Holds thirty integer appearance settings, from gender and hair to glasses and outfit, with Gson
 * names for JSON and a hand-written Parcelable implementation. writeToParcel emits the fields one
 * after another in declaration order, and createFromParcel reads them back in that same order.
 * Nothing in the parcel marks which int is which, so adding, removing or reordering a property
 * needs the matching change in both methods.
 */
package com.quaralio.lite_android.ui.profile.solterex.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName keys, not the Kotlin property names, set the JSON field names, so renaming a
 * property leaves the JSON format unchanged while changing a key does not.
 */
data class Solterex(
    @SerializedName("gender") val gender: Int,
    @SerializedName("skin_tone") val skinTone: Int,
    @SerializedName("beard") val beard: Int,
    @SerializedName("beard_tone") val beardTone: Int,
    @SerializedName("hair") val hair: Int,
    @SerializedName("hair_tone") val hairTone: Int,
    @SerializedName("hair_treatment_tone") val hairTreatmentTone: Int,
    @SerializedName("eye") val eye: Int,
    @SerializedName("eye_details") val eyeDetails: Int,
    @SerializedName("pupil_tone") val pupilTone: Int,
    @SerializedName("eye_size") val eyeSize: Int,
    @SerializedName("eye_spacing") val eyeSpacing: Int,
    @SerializedName("eyelash") val eyelash: Int,
    @SerializedName("eyeshadow_tone") val eyeshadowTone: Int,
    @SerializedName("brow") val brow: Int,
    @SerializedName("brow_tone") val browTone: Int,
    @SerializedName("cheek_details") val cheekDetails: Int,
    @SerializedName("ear") val ear: Int,
    @SerializedName("mouth") val mouth: Int,
    @SerializedName("nose") val nose: Int,
    @SerializedName("jaw") val jaw: Int,
    @SerializedName("face_lines") val faceLines: Int,
    @SerializedName("face_proportion") val faceProportion: Int,
    @SerializedName("glasses") val glasses: Int,
    @SerializedName("hat") val hat: Int,
    @SerializedName("body") val body: Int,
    @SerializedName("blush_tone") val blushTone: Int,
    @SerializedName("lipstick_tone") val lipstickTone: Int,
    @SerializedName("breast") val breast: Int,
    @SerializedName("outfit") val outfit: Int
) : Parcelable {
    // Returns 0 because the parcel holds only ints and no file descriptors.
    override fun describeContents() = 0

    // Writes the thirty ints by position, with no keys and no count, so a reader must consume them
    // in exactly this sequence; flags are not consulted.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(gender)
            writeInt(skinTone)
            writeInt(beard)
            writeInt(beardTone)
            writeInt(hair)
            writeInt(hairTone)
            writeInt(hairTreatmentTone)
            writeInt(eye)
            writeInt(eyeDetails)
            writeInt(pupilTone)
            writeInt(eyeSize)
            writeInt(eyeSpacing)
            writeInt(eyelash)
            writeInt(eyeshadowTone)
            writeInt(brow)
            writeInt(browTone)
            writeInt(cheekDetails)
            writeInt(ear)
            writeInt(mouth)
            writeInt(nose)
            writeInt(jaw)
            writeInt(faceLines)
            writeInt(faceProportion)
            writeInt(glasses)
            writeInt(hat)
            writeInt(body)
            writeInt(blushTone)
            writeInt(lipstickTone)
            writeInt(breast)
            writeInt(outfit)
        }
    }

    // Naming the companion CREATOR exposes it as the static CREATOR field that Android's
    // Parcelable mechanism looks up when rebuilding a Solterex.
    companion object CREATOR : Parcelable.Creator<Solterex> {
        /**
         * Kotlin evaluates arguments in the order they are written even when they are named, so
         * each readInt takes the next int in writeToParcel's order. Swapping two lines here swaps
         * their values.
         */
        override fun createFromParcel(source: Parcel) = Solterex(
            gender = source.readInt(),
            skinTone = source.readInt(),
            beard = source.readInt(),
            beardTone = source.readInt(),
            hair = source.readInt(),
            hairTone = source.readInt(),
            hairTreatmentTone = source.readInt(),
            eye = source.readInt(),
            eyeDetails = source.readInt(),
            pupilTone = source.readInt(),
            eyeSize = source.readInt(),
            eyeSpacing = source.readInt(),
            eyelash = source.readInt(),
            eyeshadowTone = source.readInt(),
            brow = source.readInt(),
            browTone = source.readInt(),
            cheekDetails = source.readInt(),
            ear = source.readInt(),
            mouth = source.readInt(),
            nose = source.readInt(),
            jaw = source.readInt(),
            faceLines = source.readInt(),
            faceProportion = source.readInt(),
            glasses = source.readInt(),
            hat = source.readInt(),
            body = source.readInt(),
            blushTone = source.readInt(),
            lipstickTone = source.readInt(),
            breast = source.readInt(),
            outfit = source.readInt()
        )

        /**
         * Returns an array of nulls of the requested size, leaving the caller to fill it as the
         * Creator contract expects.
         */
        override fun newArray(size: Int) = arrayOfNulls<Solterex>(size)
    }
}
