/*
 * Lists the states of a surprise. Through SerializedName, Gson maps each JSON string to a
 * constant; all the strings are lowercase except INITIALIZED.
 */
package com.quaralio.lite_android.io.model.video

import com.google.gson.annotations.SerializedName

/**
 * status is a plain constructor parameter, not a property, so no constant keeps its string.
 */
enum class SurpriseStatus(status: String) {

    @SerializedName("INITIALIZED")
    INITIALIZED("INITIALIZED"),

    @SerializedName("created")
    CREATED("created"),

    @SerializedName("claimed")
    CLAIMED("claimed"),

    @SerializedName("questions_requested")
    QUESTIONS_REQUESTED("questions_requested"),

    @SerializedName("questions_answered")
    QUESTIONS_ANSWERED("questions_answered"),

    @SerializedName("revealed")
    REVEALED("revealed"),

    @SerializedName("withdrawn")
    WITHDRAWN("withdrawn")
}
