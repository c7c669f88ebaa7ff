/*
 * Selecting a gift runs performGiftOption, then replaces the prize selector with an instant-win
 * "chosen" one that holds the option id and sticker details.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.surprise.price.PrizeSelector

fun CustomizeSurpriseViewModel.applyGiftOption(
    optionId: Int,
    optionValue: String,
    stickerName: String,
    stickerImageUrl: String
) {

    applyChange {
        // Runs inside the same change block, before the new state copy is built.
        performGiftOption(optionId,optionValue)

        it.copy(
            prizeSelector =PrizeSelector(
                type = "chosen",
                instantWin = true,
                giftOptionId = optionId,
                stickerName = stickerName,
                stickerImageUrl = stickerImageUrl
            )
        )
    }
}
