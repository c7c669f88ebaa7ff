/*
 * Vendor service that gets the vendor list from its injected data source and reports the redeemed
 * count as a random number.
 */
package app.vendors.source;

import app.treasure.items.click.VendorItem;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class VendorsServiceImpl implements VendorsService {

    public final VendorsDataSource vendorsDataSource;

    public VendorsServiceImpl(VendorsDataSource vendorsDataSource) {
        Intrinsics.checkNotNullParameter(vendorsDataSource, "vendorsDataSource");
        this.vendorsDataSource = vendorsDataSource;
    }

    @Override
    public Object getVendors(int i, Continuation<? super List<VendorItem>> continuation) {
        // Whatever the data source returns, a list or a coroutine suspension marker, is passed
        // back unchanged.
        return vendorsDataSource.provide(continuation);
    }

    @Override
    public Object getNumberOfPeopleRedeemed(int i, Continuation<? super Integer> continuation) {
        // nextInt(999) excludes its bound, so the count is 0 to 998.
        int h = Random.Default.nextInt(999);
        return new Integer(h);
    }
}
