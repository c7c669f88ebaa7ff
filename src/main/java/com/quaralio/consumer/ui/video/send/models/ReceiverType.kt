/*
 * Receiver kinds; the single constant's Gson name equals its serializedName property.
 */
package com.quaralio.consumer.ui.video.send.models

import com.google.gson.annotations.SerializedName

enum class ReceiverType(val serializedName: String) {

    @SerializedName("User")
    USER_RECEIVER_TYPE("User"),

}
