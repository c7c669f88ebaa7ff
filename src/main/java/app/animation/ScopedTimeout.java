package app.animation;

import androidx.lifecycle.LifecycleCoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Job;

/**
 * Holds a coroutine scope and a timeout; the constructor leaves lastTime at 0 and job at null
 * until something assigns them.
 */
public abstract class ScopedTimeout {

    public final LifecycleCoroutineScope scope;

    public final long timeout;

    public long lastTime;

    public Job job;

    /**
     * Bit 2 of {@code i} selects the default timeout of 300.
     *
     * @param coroutineScope scope the timeout runs in
     * @param timeout timeout, used when bit 2 of {@code i} is not set
     */
    public ScopedTimeout(LifecycleCoroutineScope coroutineScope, long timeout, int i) {
        timeout = (i & 2) != 0 ? 300L : timeout;
        Intrinsics.checkNotNullParameter(coroutineScope, "coroutineScope");

        this.scope = coroutineScope;
        this.timeout = timeout;
    }


}
