/*
 * In-memory vendor source that builds four vendor items with fixed image URIs, keeps a random
 * prefix of one to four of them, and returns that prefix shuffled. The list is returned directly
 * rather than suspending on the continuation.
 */
package app.vendors.source;

import android.net.Uri;

import app.treasure.items.click.VendorItem;

import java.util.Collections;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;

public final class FakeVendorsDataSource implements VendorsDataSource {

    @Override
    public Object provide(Continuation<? super List<VendorItem>> continuation) {
        VendorItem[] items = new VendorItem[4];
        // Each URI string is parsed and null-checked before its item is built.
        Uri samsungImageUrl = Uri.parse("https://raw.githubusercontent.com/example-user/pictures/master/Group%201177.png");
        Intrinsics.checkExpressionValueIsNotNull(samsungImageUrl, "Uri.parse(this)");
        items[0] = new VendorItem("samsung", samsungImageUrl);
        Uri sonyImageUrl = Uri.parse("https://raw.githubusercontent.com/example-user/pictures/master/Group%201178.png");
        Intrinsics.checkExpressionValueIsNotNull(sonyImageUrl, "Uri.parse(this)");
        items[1] = new VendorItem("sony", sonyImageUrl);
        Uri beatsImageUrl = Uri.parse("https://raw.githubusercontent.com/example-user/pictures/master/Group%201180.png");
        Intrinsics.checkExpressionValueIsNotNull(beatsImageUrl, "Uri.parse(this)");
        items[2] = new VendorItem("beats", beatsImageUrl);
        Uri skullcandyImageUrl = Uri.parse("https://raw.githubusercontent.com/example-user/pictures/master/Group%201179.png");
        Intrinsics.checkExpressionValueIsNotNull(skullcandyImageUrl, "Uri.parse(this)");
        items[3] = new VendorItem("skullcandy", skullcandyImageUrl);
        // nextInt(1, 5) excludes 5, so 1 to 4 items are kept in their fixed order; for example, 2
        // keeps the first two. subList is a view over the new array list.
        List list = CollectionsKt.arrayListOf(items).subList(0, Random.Default.nextInt(1, 5));
        Intrinsics.checkNotNullExpressionValue(list, "arrayListOf(\n        Ven…(0, Random.nextInt(1, 5))");
        Intrinsics.checkNotNullParameter(list, "$this$shuffled");
        // shuffled returns a new list, so the sub-list view itself is not reordered.
        // Collections.shuffle then shuffles that copy again in place.
        List shuffled = CollectionsKt.shuffled(list);
        Collections.shuffle(shuffled);
        return shuffled;
    }
}
