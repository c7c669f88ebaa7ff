/*
 * Maps the update modes named in JSON to int codes: 1 immediate, 0 flexible, -1 none.
 */
package com.quaralio.lite_android.io.response

import com.google.gson.annotations.SerializedName

enum class LiteUpdateType(val type: Int) {

    @SerializedName("IMMEDIATE")
    IMMEDIATE(1),

    @SerializedName("FLEXIBLE")
    FLEXIBLE(0),

    @SerializedName("NONE")
    NONE(-1)
}
