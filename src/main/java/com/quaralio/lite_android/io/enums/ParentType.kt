/*
 * Parent kinds that Gson reads from "Nomination", "Review" and "Mission".
 */
package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

enum class ParentType {
    @SerializedName("Nomination") NOMINATION,
    @SerializedName("Review") REVIEW,
    @SerializedName("Mission") MISSION
}
