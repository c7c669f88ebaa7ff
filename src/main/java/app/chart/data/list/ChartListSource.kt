package app.chart.data.list

import app.catalog.remote.model.GoldPackage

/**
 * Suspending load of the package list.
 */
interface ChartListSource {
    suspend fun loadList(): List<GoldPackage>
}
