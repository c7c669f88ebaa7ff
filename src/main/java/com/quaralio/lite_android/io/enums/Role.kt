/*
 * User roles read by Gson from lowercase names, each also holding a key. UNKNOWN's key differs
 * from its JSON name.
 */
package com.quaralio.lite_android.io.enums

import com.google.gson.annotations.SerializedName

enum class Role(val key: String) {
    @SerializedName("owner") OWNER("owner"),
    @SerializedName("employee") EMPLOYEE("employee"),
    @SerializedName("admin") ADMIN("admin"),
    @SerializedName("unknown") UNKNOWN("");

    companion object
}
