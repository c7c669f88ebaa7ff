/*
 * Top-level app configuration that Gson maps from snake_case JSON keys, nesting the Android,
 * review, effect and feed sections.
 */
package app.model.config

import com.google.gson.annotations.SerializedName

/**
 * defaultReasonId is a non-null Int, while every nested section is nullable, so callers must
 * handle a missing one.
 */
data class AppConfig(@SerializedName("default_reason_id")
                     val defaultReasonId: Int,
                     @SerializedName("mention_symbol")
                     val mentionSymbol: String?,
                     @SerializedName("android_config")
                     val androidConfig: AndroidConfig?,
                     @SerializedName("review_reasons")
                     val reviewReasons: ReviewReasons?,
                     @SerializedName("effects")
                     val effects: List<EffectConfig>?,
                     @SerializedName("feed")
                     val feedConfig: FeedConfig?)
