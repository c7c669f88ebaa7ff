/*
 * Carries the email and full name into the add-phone step as a Parcelable value.
 */
package com.quaralio.lite_android.ui.signup.addphone

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignUpAddPhoneParams(
    val email: String,
    val fullName: String
): Parcelable
