/*
 * Publishes price data to draftState for the current upload state. The price is costText if given,
 * otherwise the selected gift's sticker prize; the coupon is the argument if given, otherwise the
 * stored one.
 */
package com.quaralio.consumer.ui.video.send.customize

import app.surprise.price.SelectedPriceData

suspend fun CustomizeSurpriseViewModel.calculateCost(
    costText: String? = null,
    couponCode: String?
) {
    interactor.getUploadState()?.let { uploadState ->
        val price = costText
            ?: extractGifts().find { it.id == uploadState.prizeSelector.giftOptionId }?.sticker?.prize?.value?.toString()
            ?: return@let
        // An empty stored coupon becomes null, and nothing is published when there is no upload
        // state or no price.
        draftState.value = SelectedPriceData(
            price,
            couponCode ?:uploadState.couponCode.takeIf { it.isNotEmpty() }
        )
    }
}
