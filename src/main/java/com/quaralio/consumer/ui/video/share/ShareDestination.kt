/*
 * Lists share targets, each paired with the lowercase string sent as the destination in share
 * reports; EMPTY carries a blank value.
 */
package com.quaralio.consumer.ui.video.share

enum class ShareDestination(val value: String) {
    INSTAGRAM("instagram"),
    INSTAGRAM_STORY("instagram_story"),
    FACEBOOK("facebook"),
    MESSENGER("messenger"),
    TIKTOK("tiktok"),
    WHATSAPP("whatsapp"),
    SNAPCHAT("snapchat"),
    EMAIL("email"),
    SMS("sms"),
    OTHER("other"),
    TWITTER("twitter"),
    EMPTY("")
}
