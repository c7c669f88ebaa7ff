package core.consumer.common.feature.ui.store.packages

import androidx.lifecycle.ViewModel
import app.chart.data.list.ChartListSource

/**
 * The gold store's packages (the tiers GoldApi lists), as the UI module registers it; no screen
 * of these sources requests it.
 */
class StoreViewModel(val packages: ChartListSource) : ViewModel()
