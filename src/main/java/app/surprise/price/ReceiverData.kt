/*
 * Gson model of a gift receiver that can turn its value into a single streak parameter keyed by
 * the value type.
 */
package app.surprise.price

import com.google.gson.annotations.SerializedName
import com.quaralio.consumer.ui.video.send.models.ReceiverType
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType

data class ReceiverData(
    @SerializedName("receiverType")
    var receiverType: ReceiverType? = null,

    @SerializedName("receiverValue")
    var receiverValue: String? = null,

    @SerializedName("receiverValueType")
    var receiverValueType: ReceiverValueType? = null,

    @SerializedName("username")
    var username: String? = null
) {
    /**
     * Returns an empty map when receiverValueType is null or is not one of the three handled
     * types, and a null receiverValue becomes an empty string. For example, the EMAIL type with
     * value "a@b" gives {"email_receiver_streak": "a@b"}.
     */
    fun toStreakParams(): Map<String, String> = buildMap {
        receiverValueType?.also { valueType ->
            receiverValue.orEmpty().also {
                // Each handled branch yields a Pair and the rest yield null, so put runs only for
                // a matched type.
                when (valueType) {
                    ReceiverValueType.EMAIL_RECEIVER_VALUE_TYPE -> {
                        "email_receiver_streak" to it
                    }
                    ReceiverValueType.PHONE_RECEIVER_VALUE_TYPE -> {
                        "phone_receiver_streak" to it
                    }
                    ReceiverValueType.USER_RECEIVER_VALUE_TYPE -> {
                        "id_receiver_streak" to it
                    }
                    else -> null
                }?.also { (key, value) ->
                    put(key, value)
                }
            }
        }
    }
}
