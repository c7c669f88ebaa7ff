package app.vendors.source

import app.treasure.items.click.VendorItem

/**
 * Supplies vendor items behind VendorsService; implementations may return a different list on each
 * call.
 */
interface VendorsDataSource {
    suspend fun provide(): List<VendorItem>
}
