/*
 * Surprise states with no serialization names, so Gson matches these uppercase constant names
 * exactly.
 */
package com.quaralio.lite_android.io.enums

enum class SurpriseStatus {
    INITIALIZED,
    CREATED,
    CLAIMED,
    QUESTIONS_REQUESTED,
    QUESTIONS_ANSWERED,
    REVEALED,
    WITHDRAWN
}
