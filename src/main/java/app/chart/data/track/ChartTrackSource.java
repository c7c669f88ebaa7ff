package app.chart.data.track;

import app.catalog.remote.model.GoldBalance;
import app.catalog.remote.model.GoldPackage;

import kotlin.coroutines.Continuation;

/**
 * Suspending lookup that resolves a balance for an id and a package.
 */
public interface ChartTrackSource {
    Object loadTrack(String id, GoldPackage goldPackage, Continuation<? super GoldBalance> continuation);
}
