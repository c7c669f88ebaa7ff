package app.chart.data.list;

import app.catalog.remote.model.GoldPackage;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Suspending load of the package list, delivered through the continuation.
 */
public interface ChartListSource {
    Object loadList(Continuation<? super List<GoldPackage>> continuation);
}
