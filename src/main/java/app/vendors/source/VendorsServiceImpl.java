package app.vendors.source;

import app.treasure.items.click.VendorItem;

import java.util.List;

import s1.p.Continuation;
import s1.s.b.Intrinsics;

/**
 * Service backed by the injected VendorsDataSource; vendor listing is handed straight to it.
 */
public final class VendorsServiceImpl implements VendorsService {

    public final VendorsDataSource vendorsDataSource;

    public VendorsServiceImpl(VendorsDataSource vendorsDataSource) {
        Intrinsics.e(vendorsDataSource, "vendorsDataSource");
        this.vendorsDataSource = vendorsDataSource;
    }

    @Override
    public Object getVendors(int i, Continuation<? super List<VendorItem>> continuation) {
        return vendorsDataSource.getVendors(continuation);
    }

    @Override
    public Object getRandomNumber(int i, Continuation<? super Integer> continuation) {
        int h = s1.u.c.b_3.h(999);
        // The number is made here and returned boxed, without using the data source or suspending.
        return new Integer(h);
    }
}
