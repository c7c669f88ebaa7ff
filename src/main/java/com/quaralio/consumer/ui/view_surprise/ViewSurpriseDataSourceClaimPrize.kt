/*
 * Redeems a prize for the user id stored in the holder's preferences.
 */
package com.quaralio.consumer.ui.view_surprise

import app.surprise2.ServiceHolder

suspend fun ServiceHolder.claimPrize(prizeId: Int) =
    service.redeemPrize(preferences.getUserId(), prizeId)
