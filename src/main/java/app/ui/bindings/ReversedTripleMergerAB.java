package app.ui.bindings;

import androidx.lifecycle.LiveData;

import m1.q.u;
import m1.q.x;
import s1.s.a.q;

public final class ReversedTripleMergerAB<T> implements x {
    public final q combiner;
    public final u mediator;
    public final LiveData sourceA;
    public final LiveData sourceB;
    public final LiveData sourceC;

    public ReversedTripleMergerAB(u mediator, LiveData sourceA, q combiner, LiveData sourceB, LiveData sourceC) {
        this.mediator = mediator;
        this.sourceA = sourceA;
        this.combiner = combiner;
        this.sourceB = sourceB;
        this.sourceC = sourceC;
    }

    @Override
    public final void onChanged(Object obj) {
        // The gate is on sourceA.d(), but the combiner receives (B, A, C). sourceB.d() and
        // sourceC.d() may still be null.
        if (this.sourceA.d() != null) {
            this.mediator.m(this.combiner.e(this.sourceB.d(), this.sourceA.d(), this.sourceC.d()));
        }
    }
}
