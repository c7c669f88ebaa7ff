/*
 * Ties a DoubleClickListener to a ScopedTimeout built on the given LifecycleCoroutineScope, and
 * stores the listener as a final field.
 */
package feed.navigation;

import androidx.lifecycle.LifecycleCoroutineScope;
import app.animation.ScopedTimeout;
import com.quaralio.lite_android.utils.DoubleClickListener;

public final class DoubleClickStateItem extends ScopedTimeout {
    public final DoubleClickListener doubleClickListener;

    public DoubleClickStateItem(DoubleClickListener listener, LifecycleCoroutineScope owner) {
        super(owner, 0L, 2);
        this.doubleClickListener = listener;
    }
}
