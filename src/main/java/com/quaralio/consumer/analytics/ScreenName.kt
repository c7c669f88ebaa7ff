/*
 * Maps screens to PascalCase names kept in screenName. Blank lines group them into areas: auth,
 * feed, drawing, surprise setup, recording, music, surprise viewing, stickers, gold, profile and a
 * final group.
 */
package com.quaralio.consumer.analytics

/**
 * Nothing checks that labels are unique, so each new constant needs a distinct string chosen by
 * hand.
 */
enum class ScreenName(val screenName: String) {
    AUTH("Auth"),
    INVITATION("Invitation"),

    FEED("Feed"),
    FORWARD_FEED_VIDEO("ForwardFeedVideo"),
    COMMENTS("Comments"),
    SHARE("Share"),
    PILE_ON("ZenroFen"),

    ACTIVE_DRAWING("ActiveDrawing"),
    PAST_DRAWING("PastDrawing"),

    CUSTOMIZE_SURPRISE("CustomizeSurprise"),
    SELECT_COVER("SelectCover"),
    SELECT_VISIBILITY("SelectVisibility"),

    RECORD_VIDEO("RecordVideo"),
    ADD_TEXT("AddText"),
    ADD_STICKER("AddSticker"),

    MUSIC_RECOMMENDATIONS("MusicRecommendations"),
    MUSIC_SEARCH("MusicSearch"),
    FAVORITE_TRACKS("FavoritesTracks"),
    SEE_ALL_TRACKS("SeeAllTracks"),

    VIEW_SURPRISE("ViewSurprise"),
    CLAIM_SURPRISE("ClaimSurprise"),

    STICKER_COLLECTION("StickersCollection"),
    STICKER_DETAIL("StickerDetail"),

    BUY_GOLD("BuyGold"),

    PROFILE("Profile"),
    EDIT_PROFILE("EditProfile"),
    EDIT_INFO("EditInfo"),
    EDIT_LOCATION("EditLocation"),

    BITMOJ("Bitmoj"),
    NONE("")
}
