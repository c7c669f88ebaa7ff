/*
 * Supplies the same fixed int, boxed as an Integer, each time get is called.
 */
package d.a.b.primitives;

import java.util.function.Supplier;

public final class IntBoxSupplier<T> implements Supplier {
    public final int value;

    public IntBoxSupplier(int value) {
        this.value = value;
    }

    @Override // java.util.function.Supplier
    public Object get() {
        return Integer.valueOf(this.value);
    }
}
