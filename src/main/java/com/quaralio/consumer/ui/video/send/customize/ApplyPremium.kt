package com.quaralio.consumer.ui.video.send.customize

import app.surprise.price.PrizeSelector

fun CustomizeSurpriseViewModel.applyPremium(premium: Boolean) {
    // Turning premium off discards the chosen option, so turning it back on won't restore it.
    applyChange {
        it.copy(
            // Premium keeps the current gift option; otherwise the mystery gift is used.
            prizeSelector =  if (premium) it.prizeSelector else PrizeSelector(
                type = "mystery",
                instantWin = false,
            ),
            isPremium = premium
        )
    }
}
