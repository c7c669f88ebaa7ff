/*
 * Selects whether a user's received or sent videos are fetched.
 */
package com.quaralio.consumer.ui.profile.datasource

enum class VideoListType {
    RECEIVED,
    SENT
}
