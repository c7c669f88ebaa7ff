package com.quaralio.consumer.ui.profile.surprises

/**
 * Enum with two values, SENT and RECEIVED, carrying no data or behaviour.
 */
enum class ProfileVideoListType {
    SENT,
    RECEIVED
}
