/*
 * LiveData for one-shot events. setValue raises a pending flag, and each observer is wrapped so it
 * only gets a value while that flag is set, clearing the flag as it delivers.
 */
package app.ui.livedata;

import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SingleLiveEvent<T> extends MutableLiveData<T> {

    public final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Only the first wrapper to run after a set clears the flag, so with several observers
        // just one of them gets each value.
        if (hasActiveObservers()) {
            Log.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.");
        }
        super.observe(owner, new Observer() {
            @Override
            public final void onChanged(Object value) {
                // Deliver a value only once after it was set.
                if (SingleLiveEvent.this.pending.compareAndSet(true, false)) {
                    observer.onChanged((T) value);
                }
            }
        });
    }

    @Override
    public void setValue(T value) {
        // The flag is raised before super.setValue dispatches, so the wrappers see it set. A value
        // set while no observer is active stays pending until one becomes active.
        this.pending.set(true);
        super.setValue(value);
    }
}
