/*
 * Returns the int it was built with, boxed as an Integer, on every call to get.
 */
package d.a.b.primitives;

import java.util.function.Supplier;

public final class IntHolderSupplier<T> implements Supplier {
    public final int value;

    public IntHolderSupplier(int value) {
        this.value = value;
    }

    @Override // java.util.function.Supplier
    public Object get() {
        return Integer.valueOf(this.value);
    }
}
