package feed.navigation;

import app.animation.ScopedTimeout;

/**
 * Pairs the double-click listener with a ScopedTimeout built for the given owner.
 */
public final class DoubleClickStateItem extends ScopedTimeout {
    public final _doubleClickListener$2 doubleClickListener;

    public DoubleClickStateItem(_doubleClickListener$2 listener, m1.q.l owner) {
        super(owner, 0L, 2);
        this.doubleClickListener = listener;
    }
}
