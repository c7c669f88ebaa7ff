/*
 * Parcelable bundle of screen mode, suggested workspace name, full name and email that
 * createParams builds for the workspace screen.
 */
package com.quaralio.lite_android.ui.signup.workspace

import android.os.Parcelable
import com.quaralio.lite_android.ui.signup.workspace.SignUpWorkspaceFragment.ScreenMode
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SignUpWorkspaceParams(
    val screenMode: ScreenMode,
    val suggestedName: String,
    val fullName: String,
    val email: String,
) : Parcelable
