/*
 * Forwards pager events to two replaceable functions, one for scroll and one for selection. Each
 * position is boxed before it is passed on, and an event whose function is unset is dropped.
 */
package app.ui.drawing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageCallbackHolder implements PageCallback {
    public Function1<? super Integer, Unit> scrolledCallback;
    public Function1<? super Integer, Unit> selectedCallback;

    @Override
    public void onScrolled(int position) {
        // Reading the field into a local once means the null check and the call see the same
        // function.
        Function1<? super Integer, Unit> callback = this.scrolledCallback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(position));
        }
    }

    @Override
    public void onSelected(int position) {
        Function1<? super Integer, Unit> callback = this.selectedCallback;
        if (callback != null) {
            callback.invoke(Integer.valueOf(position));
        }
    }

    /**
     * Passing null turns scroll events off until a function is set again.
     */
    public final void setScrolledCallback(Function1<? super Integer, Unit> func) {
        this.scrolledCallback = func;
    }

    public final void setSelectedCallback(Function1<? super Integer, Unit> func) {
        this.selectedCallback = func;
    }
}
