/*
 * Builds the analytics payload for a surprise customization. The constructor captures every field,
 * eventName returns a fixed name, and getParams copies the fields into a fresh map under
 * snake_case keys, plus isPremium. The session ID, receiver ID and payment method are left out
 * when null. Hashtags and tags are added only when non-empty, as their list text such as [a, b].
 * Visibility is lowercased.
 */
package app.analytics.events

import java.util.Locale

class SurpriseCustomizationEvent(
    private val recordingSessionId: String?,
    private val receiverId: String?,
    private val descriptionBody: String,
    private val descriptionLength: Int,
    private val hashtags: List<String>,
    private val tags: List<Int>,
    private val coverChanged: Boolean,
    private val premium: Boolean,
    paymentMethod: String? = null,
    private val giftCost: String,
    private val fulfillmentFee: String,
    private val couponAmount: String,
    private val visibility: String,
    private val commentsDisabled: Boolean,
    private val saveSurpriseVideo: Boolean,
    private val customizationCompleted: Boolean,
) : AnalyticsEvent() {
    // The payment method argument is recorded as given
    private val paymentMethod: String? = paymentMethod

    override fun eventName(): String =
        "Surprise_Customizations"

    override fun getParams(): Map<String, Any> =
        mutableMapOf<String, Any>().apply {
            recordingSessionId?.let { put("recording_session_id", it) }
            receiverId?.let { put("receiver_id", it) }
            put("description_body", descriptionBody)
            put("description_length", descriptionLength)
            // An empty list adds no key at all, so consumers see a missing key rather than "[]".
            if (hashtags.isNotEmpty()) put("hashtags", hashtags.toString())
            if (tags.isNotEmpty()) put("tags", tags.toString())
            put("cover_changed", coverChanged)
            put("isPremium", premium)
            paymentMethod?.let { put("payment_method", it) }
            put("gift_cost", giftCost)
            put("fulfillment_fee", fulfillmentFee)
            put("coupon_amount", couponAmount)
            // Lowercasing follows the device's default locale rules, so the same input can map
            // differently on devices set to different locales.
            put("visibility", visibility.lowercase(Locale.getDefault()))
            put("comments_disabled", commentsDisabled)
            put("save_surprise_video", saveSurpriseVideo)
            put("customization_completed", customizationCompleted)
        }

}
