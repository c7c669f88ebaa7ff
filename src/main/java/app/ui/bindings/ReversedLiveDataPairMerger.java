package app.ui.bindings;

import androidx.lifecycle.LiveData;

import m1.q.u;
import m1.q.x;
import s1.s.a.Function2;

public final class ReversedLiveDataPairMerger<T> implements x {
    public final Function2 combiner;
    public final u mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;

    public ReversedLiveDataPairMerger(u mediator, LiveData sourceA, Function2 combiner, LiveData sourceB) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
    }

    @Override
    public final void onChanged(Object obj) {
        // The null gate is on sourceA.d(), but A goes second: the combiner receives (B, A).
        // Swapping the order changes the results.
        if (this.sourceA.d() != null) {
            this.mediator.m(this.combiner.invoke(this.sourceB.d(), this.sourceA.d()));
        }
    }
}
