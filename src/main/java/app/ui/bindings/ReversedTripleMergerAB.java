/*
 * Recomputes a MediatorLiveData value from three LiveData sources. The value delivered with the
 * notification is ignored, and the current value of each source is read instead. The mediator
 * keeps its previous value whenever nothing is emitted.
 */
package app.ui.bindings;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function3;

public final class ReversedTripleMergerAB<T> implements Observer {
    public final Function3 combiner;
    public final MediatorLiveData mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;
    public final LiveData sourceC;

    public ReversedTripleMergerAB(MediatorLiveData mediator, LiveData sourceA, Function3 combiner, LiveData sourceB, LiveData sourceC) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
    }

    @Override
    public final void onChanged(Object value) {
        // The gate is on sourceA.getValue(), but the combiner receives (B, A, C). sourceB.getValue() and
        // sourceC.getValue() may still be null.
        if (this.sourceA.getValue() != null) {
            // With A = 1, B = 2 and C = 3, the combiner is called as (2, 1, 3). A combiner written
            // for (A, B, C) order would see A and B swapped.
            this.mediator.setValue(this.combiner.invoke(this.sourceB.getValue(), this.sourceA.getValue(), this.sourceC.getValue()));
        }
    }
}
