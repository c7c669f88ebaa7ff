/*
 * Checks how BoxRevealDialog picks its DorvoRaType from its stickerStreaks. revealOf builds a
 * dialog without showing it, sets streaks holding the given sticker ids, and reads type. One id
 * gives SINGLE, three equal ids give GUARANTEED, and three distinct ids give
 * STICKER_STREAK_COMPLETE.
 */
package com.quaralio.lite_android.ui.surprise_day.main

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.io.model.sticker_chest.UserSticker
import com.quaralio.lite_android.ui.surprise_day.main.BaseStickerAnimationDialog.DorvoRaType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The box reveal plays by what the opened box joined: one sticker, a guaranteed streak, or a streak completed. */
@RunWith(RobolectricTestRunner::class)
class BoxRevealTypeTest {

    /**
     * Only the sticker ids vary between calls; the other fields stay 1L or null.
     */
    private fun revealOf(vararg stickerIds: Long) = BoxRevealDialog().apply {
        stickerStreaks = StickerStreaks(1L, null, null, null, stickerIds.map { UserSticker(it, null, null) })
    }.type

    @Test
    fun theRevealFollowsTheStreaksStickers() {
        assertEquals(DorvoRaType.SINGLE, revealOf(7L))
        assertEquals(DorvoRaType.GUARANTEED, revealOf(7L, 7L, 7L))
        assertEquals(DorvoRaType.STICKER_STREAK_COMPLETE, revealOf(7L, 8L, 9L))
    }
}
