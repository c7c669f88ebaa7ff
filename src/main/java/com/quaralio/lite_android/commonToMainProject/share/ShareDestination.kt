/*
 * Lists the share targets, each tagged with a lowercase string code.
 */
package com.quaralio.lite_android.commonToMainProject.share

enum class ShareDestination(@JvmField val code: String) {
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
    LINKEDIN("linkedin"),
    EMPTY("")
}
