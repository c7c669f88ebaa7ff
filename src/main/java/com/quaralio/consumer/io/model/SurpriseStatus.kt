/*
 * Lists the lifecycle states of a surprise. Each SerializedName lets Gson map a lower-case JSON
 * value, such as questions_answered, to its constant, while Surprise parcels the constant name
 * instead.
 */
package com.quaralio.consumer.io.model

import com.google.gson.annotations.SerializedName

enum class SurpriseStatus(s: String) {
    @SerializedName("initialized") INITIALIZED("initialized"),
    @SerializedName("created") CREATED("created"),
    @SerializedName("claimed") CLAIMED("claimed"),
    @SerializedName("questions_requested") QUESTIONS_REQUESTED("questions_requested"),
    @SerializedName("questions_answered") QUESTIONS_ANSWERED("questions_answered"),
    @SerializedName("revealed") REVEALED("revealed"),
    @SerializedName("withdrawn") WITHDRAWN("withdrawn")
}
