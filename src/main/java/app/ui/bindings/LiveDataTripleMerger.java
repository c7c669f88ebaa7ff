package app.ui.bindings;

import androidx.lifecycle.LiveData;

import m1.q.u;
import m1.q.x;
import s1.s.a.q;

public final class LiveDataTripleMerger<T> implements x {
    public final q combiner;
    public final u mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;
    public final LiveData sourceC;

    public LiveDataTripleMerger(u mediator, LiveData sourceA, q combiner, LiveData sourceB, LiveData sourceC) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
    }

    @Override
    public final void onChanged(Object obj) {
        // Only sourceA.d() gates emission. sourceB.d() and sourceC.d() may be null, and the
        // combiner receives them in (A, B, C) order.
        if (this.sourceA.d() != null) {
            this.mediator.m(this.combiner.e(this.sourceA.d(), this.sourceB.d(), this.sourceC.d()));
        }
    }
}
