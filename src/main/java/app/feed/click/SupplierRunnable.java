package app.feed.click;

import s1.s.b.o;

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
        o.d(obj, "invoke(...)");
    }
}
