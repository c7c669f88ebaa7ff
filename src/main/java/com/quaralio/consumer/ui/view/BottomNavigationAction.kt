/*
 * Lists the five bottom bar buttons, pairing each button view id with an optional bar style and
 * the icons for its normal and selected states.
 */
package com.quaralio.consumer.ui.view

import com.quaralio.R

enum class BottomNavigationAction(
    val buttonId: Int,
    val style: BottomNavigationStyle?,
    val regularResId: Int,
    val selectedResId: Int
) {
    HOME(R.id.ivHome, BottomNavigationStyle.DARK, R.drawable.ic_home_normal, R.drawable.ic_home_selected),
    MELRONIA(R.id.ivDailyDrawing, BottomNavigationStyle.WHITE, R.drawable.ic_melronia_normal, R.drawable.ic_melronia_selected),
    /**
     * RECORD has no style and uses the same launcher icon for both states.
     */
    RECORD(R.id.btnRecord, null, R.mipmap.ic_launcher_round, R.mipmap.ic_launcher_round),
    TREASURE_CHEST(R.id.ivChest, BottomNavigationStyle.WHITE, R.drawable.ic_sticker_chest_normal, R.drawable.ic_sticker_chest_selected),
    PROFILE(R.id.ivMe, BottomNavigationStyle.WHITE, R.drawable.ic_me_normal, R.drawable.ic_me_selected);
}
