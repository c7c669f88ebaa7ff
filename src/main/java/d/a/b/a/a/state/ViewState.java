/*
 * Abstract base for screen states that can also be used as adapter Items; the base holds no data.
 */
package d.a.b.a.a.state;

import app.common.adapter.Item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ViewState implements Item {
    public ViewState(DefaultConstructorMarker marker) {}

    public ViewState() {}
}
