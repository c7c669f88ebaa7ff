package app.chart.data.count;

import kotlin.coroutines.Continuation;

/**
 * Kotlin suspend signature: returns the count, or a suspension marker while the load is pending.
 */
public interface ChartCountSource {
    Object loadCount(Continuation<? super Integer> continuation);
}
