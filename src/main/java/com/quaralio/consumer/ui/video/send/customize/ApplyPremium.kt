package com.quaralio.consumer.ui.video.send.customize

import app.surprise.price.GiftOption

suspend fun CustomizeSurpriseViewModel.applyPremium(premium: Boolean) {
    // Turning premium off discards the chosen option, so turning it back on won't restore it.
    applyChange {
        it.copy(
            // Premium keeps the current gift option; otherwise the mystery gift is used.
            giftOption =  if (premium) it.giftOption else GiftOption(
                optionValue = "mystery",
                showPremium = false,
            ),
            isPremium = premium
        )
    }
}
