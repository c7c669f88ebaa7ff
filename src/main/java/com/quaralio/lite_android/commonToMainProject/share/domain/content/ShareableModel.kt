/*
 * Sealed Parcelable base, so every share payload subclass is known at compile time.
 */
package com.quaralio.lite_android.commonToMainProject.share.domain.content

import android.os.Parcelable

sealed class ShareableModel : Parcelable
