/*
 * Wraps a VendorsDataSource and appends one placeholder VendorItem after the wrapped list, with an
 * icon that points at a drawable bundled in the app's resources.
 */
package com.quaralio.consumer.ui.treasure_chest.streak_details.datasource

import android.content.Context
import android.net.Uri
import app.treasure.items.click.VendorItem
import app.vendors.source.VendorsDataSource
import com.quaralio.R

class WithManyMoreVendorsDataSource(
    val vendorsDataSource: VendorsDataSource,
    val context: Context,
) : VendorsDataSource {

    override suspend fun provide(): List<VendorItem> {
        val vendorItems = vendorsDataSource.provide()
        // Builds an android.resource URI in package/type/entry form from the drawable's resource
        // names, so Uri.parse yields a reference image loaders can open.
        val loadMoreUri = "android.resource" + "://" +
                context.resources.getResourcePackageName(R.drawable.ic_plus_many_more) + '/' +
                context.resources.getResourceTypeName(R.drawable.ic_plus_many_more) + '/' +
                context.resources.getResourceEntryName(R.drawable.ic_plus_many_more)

        return vendorItems + VendorItem(
            /* id = */ "load_more_stub",
            /* iconUri = */ Uri.parse(loadMoreUri)
        )
    }
}
