/*
 * Trial flow kinds that Gson reads from "team", "company" or "unknown". Each keeps a key, empty
 * for UNKNOWN, and the companion object allows extensions.
 */
package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

enum class TrialFlow(val key: String) {
    @SerializedName("team") TEAM("team"),
    @SerializedName("company") COMPANY("company"),
    @SerializedName("unknown") UNKNOWN("");

    companion object
}
