/*
 * Ways a receiver value is identified, with Gson names matching each serializedName.
 */
package com.quaralio.consumer.ui.video.send.models

import com.google.gson.annotations.SerializedName

enum class ReceiverValueType(val serializedName: String) {

    @SerializedName("email")
    EMAIL_RECEIVER_VALUE_TYPE("email"),

    /**
     * The user constant is written as "id".
     */
    @SerializedName("id")
    USER_RECEIVER_VALUE_TYPE("id"),

    @SerializedName("phone")
    PHONE_RECEIVER_VALUE_TYPE("phone"),

}
