package app.vendors.source

import app.treasure.items.click.VendorItem

/**
 * The streak details' vendors and the number of people who redeemed; both calls suspend.
 */
interface VendorsService {
    suspend fun getVendors(count: Int): List<VendorItem>

    suspend fun getNumberOfPeopleRedeemed(count: Int): Int
}
