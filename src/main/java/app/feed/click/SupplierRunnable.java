package app.feed.click;

import kotlin.jvm.internal.Intrinsics;

public final class SupplierRunnable implements Runnable {

    public final s1.s.a.a_2 supplier;

    public SupplierRunnable(s1.s.a.a_2 supplier) {
        this.supplier = supplier;
    }

    /**
     * Runs the supplier for its side effects; the returned value is dropped.
     */
    @Override
    public final void run() {
        Object obj = this.supplier.invoke();
        Intrinsics.checkNotNullExpressionValue(obj, "invoke(...)");
    }
}
