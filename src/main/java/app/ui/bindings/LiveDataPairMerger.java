package app.ui.bindings;

import androidx.lifecycle.LiveData;

import m1.q.u;
import m1.q.x;
import s1.s.a.Function2;

public final class LiveDataPairMerger<T> implements x {
    public final Function2 combiner;
    public final u mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;

    public LiveDataPairMerger(u mediator, LiveData sourceA, Function2 combiner, LiveData sourceB) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
    }

    @Override
    public final void onChanged(Object obj) {
        // Runs on changes from either source. Nothing is emitted while sourceA.d() is null;
        // sourceB.d() may be null and is passed as is.
        if (this.sourceA.d() != null) {
            this.mediator.m(this.combiner.invoke(this.sourceA.d(), this.sourceB.d()));
        }
    }
}
