package app.chart.data.track

import app.catalog.remote.model.GoldBalance
import app.catalog.remote.model.GoldPackage

/**
 * Suspending lookup that resolves a balance for an id and a package.
 */
interface ChartTrackSource {
    suspend fun loadTrack(id: String, goldPackage: GoldPackage): GoldBalance
}
