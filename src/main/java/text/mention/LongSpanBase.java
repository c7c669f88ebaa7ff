/*
 * Abstract base for items identified by a Long.
 */
package text.mention;

import app.dialog.confirm.IdentifiableItem;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class LongSpanBase implements IdentifiableItem<Long> {
    private LongSpanBase() {
    }

    /**
     * Delegates to the private constructor. Outside code must pass the marker argument.
     */
    public LongSpanBase(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
