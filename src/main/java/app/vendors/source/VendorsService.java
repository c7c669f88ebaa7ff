package app.vendors.source;

import app.treasure.items.click.VendorItem;

import java.util.List;

import s1.p.Continuation;

/**
 * Both calls take a Continuation and return Object, so results are untyped at the call site.
 */
public interface VendorsService {
    Object getVendors(int i, Continuation<? super List<VendorItem>> continuation);
    Object getRandomNumber(int i, Continuation<? super Integer> continuation);
}
