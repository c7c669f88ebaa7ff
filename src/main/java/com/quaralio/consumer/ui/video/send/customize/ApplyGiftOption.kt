package com.quaralio.consumer.ui.video.send.customize

import app.surprise.price.GiftOption

suspend fun CustomizeSurpriseViewModel.applyGiftOption(
    optionId: Int,
    optionValue: String,
    stickerName: String,
    stickerImageUrl: String
) {

    // performGiftOption runs inside the same change, before the copy is built.
    applyChange {
        performGiftOption(optionId,optionValue)

        // The stored value is always "chosen"; the caller's optionValue goes only to
        // performGiftOption.
        it.copy(
            giftOption =GiftOption(
                optionValue = "chosen",
                showPremium = true,
                optionId = optionId,
                sticker = stickerName,
                imageUrl = stickerImageUrl
            )
        )
    }
}
