package app.ui.bindings;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

public final class ReversedLiveDataPairMerger<T> implements Observer {
    public final Function2 combiner;
    public final MediatorLiveData mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;

    public ReversedLiveDataPairMerger(MediatorLiveData mediator, LiveData sourceA, Function2 combiner, LiveData sourceB) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
    }

    @Override
    public final void onChanged(Object value) {
        // The null gate is on sourceA.getValue(), but A goes second: the combiner receives (B, A).
        // Swapping the order changes the results.
        if (this.sourceA.getValue() != null) {
            this.mediator.setValue(this.combiner.invoke(this.sourceB.getValue(), this.sourceA.getValue()));
        }
    }
}
