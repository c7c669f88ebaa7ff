package app.vendors.source;

import app.treasure.items.click.VendorItem;

import java.util.List;

import s1.p.Continuation;

/**
 * Supplies vendor items behind VendorsService; implementations may return a different list on each
 * call.
 */
public interface VendorsDataSource {
    Object getVendors(Continuation<? super List<VendorItem>> continuation);
}
