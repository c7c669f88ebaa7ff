package app.animation;

import s1.s.b.o;
import t1.a.f1;

/**
 * Holds a coroutine scope and a timeout; the constructor leaves lastTime at 0 and job at null
 * until something assigns them.
 */
public abstract class ScopedTimeout {

    public final m1.q.l scope;

    public final long timeout;

    public long lastTime;

    public f1 job;

    /**
     * Bit 2 of {@code i} selects the default timeout of 300.
     *
     * @param coroutineScope scope the timeout runs in
     * @param timeout timeout, used when bit 2 of {@code i} is not set
     */
    public ScopedTimeout(m1.q.l coroutineScope, long timeout, int i) {
        timeout = (i & 2) != 0 ? 300L : timeout;
        o.e(coroutineScope, "coroutineScope");

        this.scope = coroutineScope;
        this.timeout = timeout;
    }


}
