package com.quaralio.consumer.di

import app.chart.data.list.ChartListSource
import app.chart.data.track.ChartTrackSource
import app.core.common.ui.buygold.PackageSelector
import app.core.common.ui.buygold.PackageSelectorImpl
import app.gold.GoldBarMapper
import app.gold.IntFormatter
import app.gold.ResourceGoldBarMapper
import com.quaralio.consumer.ui.buy_gold.BuyGoldViewModel
import com.quaralio.consumer.ui.buy_gold.data_source.buy.ApiBuyGoldRepo
import com.quaralio.consumer.ui.buy_gold.data_source.tiers.ApiGoldTiersDataSource
import com.quaralio.consumer.ui.view.gold_balance.KiloOnThousandsTextFormatter
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The buy-gold screen (missing from the sources, named by allModules): its tiers and purchases
 * through GoldApi, the most popular pick, the gold bar pictures and the balance's number text.
 */
val buyGoldModule = module {
    factory<PackageSelector> { PackageSelectorImpl() }
    factory<ChartListSource> { ApiGoldTiersDataSource(get()) }
    factory<ChartTrackSource> { ApiBuyGoldRepo(get()) }
    factory<GoldBarMapper> { ResourceGoldBarMapper() }
    factory<IntFormatter> { KiloOnThousandsTextFormatter() }
    viewModel { BuyGoldViewModel(get(), get(), get(), get()) }
}
