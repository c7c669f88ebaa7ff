package app.chart.data.count

/**
 * Suspending load of a count.
 */
interface ChartCountSource {
    suspend fun loadCount(): Int
}
