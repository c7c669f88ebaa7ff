/*
 * Gives each feed button and each surprise-customization button a fixed snake_case label, held in
 * buttonName. The FEED_ constants and the CUSTOMIZE_SURPRISE_ constants form two separate groups.
 */
package com.quaralio.consumer.analytics

enum class ButtonName(val buttonName: String) {
    FEED_PROFILE("feed_profile"),
    FEED_EARN_GOLD("feed_ern_gold"),
    FEED_LIKE("feed_like"),
    FEED_COMMENT("feed_comment"),
    FEED_PILE_ON("feed_pile_on"),
    FEED_SOUND("feed_sound"),
    FEED_MELRONIA("feed_melronia"),

    CUSTOMIZE_SURPRISE_FYP("customize_surprise_fyp"),
    CUSTOMIZE_SURPRISE_SPECIFIC_PERSON("customize_surprise_specific_person"),
    CUSTOMIZE_SURPRISE_SEND("customize_surprise_send"),
    CUSTOMIZE_SURPRISE_INSTANT_WIN("customize_surprise_instant_win")
}
