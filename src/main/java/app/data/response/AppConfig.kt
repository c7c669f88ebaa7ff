/*
 * App-wide settings deserialized by Gson from one JSON object, covering prize values, review tags,
 * reaction hints, limits on boundless fulfilments and feed paging values.
 */
package app.data.response

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Measure success types stay an untyped JsonObject, so whoever reads them must know its keys.
 */
data class AppConfig(
    @SerializedName("prize_values") var prizeValues: List<PrizeValue>?,
    @SerializedName("measure_success_types") var measureSuccessTypes: JsonObject?,
    @SerializedName("mention_symbol") var mentionSymbol: String?,
    @SerializedName("android_config") var androidConfig: AndroidConfig?,
    @SerializedName("reviews_tags") var reviewsTags: List<ReviewTag>?,
    @SerializedName("boundless_fulfillments_cooldown") var boundlessCooldown: Long?,
    @SerializedName("boundless_fulfillments_count_per_week") var boundlessFulfillmentWeekLimit: Int?,
    @SerializedName("reaction_hints") var reactionHints: ReactionHints?,
    @SerializedName("feed_batch_size") var feedBatchSize: Int,
    @SerializedName("feed_offset") var feedOffset: Int
)
