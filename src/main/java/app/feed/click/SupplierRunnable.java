/*
 * Runnable that calls the supplier and requires a non-null result, throwing NullPointerException
 * on null; the value itself is then dropped.
 */
package app.feed.click;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SupplierRunnable implements Runnable {

    public final Function0 supplier;

    public SupplierRunnable(Function0 supplier) {
        this.supplier = supplier;
    }

    @Override
    public final void run() {
        Object result = this.supplier.invoke();
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
