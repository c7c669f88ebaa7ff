/*
 * Recomputes a MediatorLiveData value from three LiveData sources. On each notification the
 * delivered value is ignored, and the combiner receives the current value read from each source.
 */
package app.ui.bindings;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function3;

public final class LiveDataTripleMerger<T> implements Observer {
    public final Function3 combiner;
    public final MediatorLiveData mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;
    public final LiveData sourceC;

    public LiveDataTripleMerger(MediatorLiveData mediator, LiveData sourceA, Function3 combiner, LiveData sourceB, LiveData sourceC) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
    }

    @Override
    public final void onChanged(Object value) {
        // Only sourceA.getValue() gates emission. sourceB.getValue() and sourceC.getValue() may be null, and the
        // combiner receives them in (A, B, C) order.
        if (this.sourceA.getValue() != null) {
            // setValue must run on the main thread, where LiveData delivers observer callbacks.
            // The combiner's result, null included, becomes the mediator's value.
            this.mediator.setValue(this.combiner.invoke(this.sourceA.getValue(), this.sourceB.getValue(), this.sourceC.getValue()));
        }
    }
}
