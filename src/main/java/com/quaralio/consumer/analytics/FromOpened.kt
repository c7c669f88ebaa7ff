/*
 * Names ten sources, from follows to surprises, each paired with a lowercase snake_case label kept
 * in source.
 */
package com.quaralio.consumer.analytics

enum class FromOpened(val source: String) {
    FOLLOW("follow"),
    LIKE("like"),
    COMMENT("comment"),
    FAVORITE_MUSIC("favorite_music"),
    PILE_ON("pile_on"),
    STICKER_CHEST("sticker_chest"),
    USER_PROFILE("user_profile"),
    SIGN_UP("sign_up"),
    SEND_SURPRISE("send_surprise"),
    OPEN_SURPRISE("open_surprise")
}
