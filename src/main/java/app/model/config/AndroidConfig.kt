/*
 * Android section of the app config, deserialized by Gson.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

/**
 * version is marked transient, so a default Gson instance neither reads nor writes it.
 */
data class AndroidConfig(@Transient
                         val version: String? = null,
                         @SerializedName("update_type")
                         val updateType: String?)
