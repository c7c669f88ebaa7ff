/*
 * Defines the JSON body of a surprise request for Gson, where the SerializedName values, not the
 * Kotlin property names, set the keys that are sent.
 */
package app.model.request

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.io.model.MentionModel

/**
 * giftOptionId goes out as prize_selector_option_id and isFroward as forward, so renaming a
 * property leaves the JSON unchanged but editing an annotation changes it; null fields such as
 * paymentToken are omitted under Gson's defaults.
 */
data class SendSurpriseRequestBody(
    @SerializedName("receiver_type")  val receiverType: String,
    @SerializedName("receiver_value") val receiverValue: String?,
    @SerializedName("receiver_value_type") val receiverValueType: String?,
    @SerializedName("message") val message: String,
    @SerializedName("share_type") val shareType: String,
    @SerializedName("payment_token") val paymentToken: String?,
    @SerializedName("coupon_code") val couponCode: String?,
    @SerializedName("surprise_type") val surprise_type: String,
    @SerializedName("prize_selector_option_id") val giftOptionId: Int?,
    @SerializedName("instant_win") val instantWin: Boolean?,
    @SerializedName("attachment_id") val attachmentId: String?,
    @SerializedName("source_feed_instance_id") val sourceFeedInstanceId: String?,
    @SerializedName("allow_comments") val allowComments: Boolean,
    @SerializedName("forward") val isFroward:Boolean,
    @SerializedName("data") val additionalData: Map<String, Any>?,
    @SerializedName("mentions") val mentionModels: List<MentionModel>?,

)
