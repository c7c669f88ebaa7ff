package app.ui.bindings;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;
import kotlin.jvm.functions.Function2;

public final class LiveDataPairMerger<T> implements Observer {
    public final Function2 combiner;
    public final MediatorLiveData mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;

    public LiveDataPairMerger(MediatorLiveData mediator, LiveData sourceA, Function2 combiner, LiveData sourceB) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
    }

    @Override
    public final void onChanged(Object value) {
        // Runs on changes from either source. Nothing is emitted while sourceA.getValue() is null;
        // sourceB.getValue() may be null and is passed as is.
        if (this.sourceA.getValue() != null) {
            this.mediator.setValue(this.combiner.invoke(this.sourceA.getValue(), this.sourceB.getValue()));
        }
    }
}
