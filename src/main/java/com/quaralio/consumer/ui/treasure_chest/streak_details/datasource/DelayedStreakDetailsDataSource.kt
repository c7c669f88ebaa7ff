/*
 * Wraps another VendorsService so each call first suspends for its own configured delay, then
 * forwards the same count and returns the wrapped result unchanged.
 */
package com.quaralio.consumer.ui.treasure_chest.streak_details.datasource

import app.treasure.items.click.VendorItem
import app.vendors.source.VendorsService
import kotlinx.coroutines.delay

class DelayedStreakDetailsDataSource(
    val streakDetailsDataSource: VendorsService,
    val redeemedDelayMillis: Long,
    val vendorsDelayMillis: Long
) : VendorsService {

    override suspend fun getNumberOfPeopleRedeemed(count: Int): Int {
        // The delay suspends rather than blocks, so cancelling the caller here skips the wrapped
        // call.
        delay(redeemedDelayMillis)
        return streakDetailsDataSource.getNumberOfPeopleRedeemed(count)
    }

    override suspend fun getVendors(count: Int): List<VendorItem> {
        delay(vendorsDelayMillis)
        return streakDetailsDataSource.getVendors(count)
    }
}
