/*
 * One entry of the effects list in AppConfig, identified by id and key.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

/**
 * The JSON key enabled maps to isEnabled.
 */
data class EffectConfig(@SerializedName("id")
                        val id: Int,
                        @SerializedName("key")
                        val key: String?,
                        @SerializedName("enabled")
                        val isEnabled: Boolean)
