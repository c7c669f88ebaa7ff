/*
 * Registers the treasure chest dependencies with Koin, binding each interface to the
 * implementation that callers receive from get(). Plain factory definitions build a new instance
 * on every resolution. View model definitions go through Koin's viewModel DSL, and some of them
 * take a runtime Streak or StreakType that the caller must supply through parametersOf. The streak
 * type flows from StreaksViewModel's parameters into the StreakFilter factory, so one
 * caller-supplied value configures both objects.
 */
package com.quaralio.consumer.di

import app.chart.data.count.ChartCountSource
import app.treasure.items.remote.StreakRepository
import app.treasure.items.filter.StreakFilter
import app.treasure.items.filter.StreakTypeFilter
import app.treasure.items.loader.StreakLoader
import app.treasure.items.group.CategoryStreakGrouper
import app.treasure.items.group.StreakGrouper
import app.treasure.items.prize.StreakDataSource
import app.vendors.source.FakeVendorsDataSource
import app.vendors.source.VendorsService
import app.vendors.source.VendorsDataSource
import app.vendors.source.VendorsServiceImpl
import com.quaralio.consumer.ui.buy_gold.data_source.balance.ApiGoldBalanceDataSource
import com.quaralio.consumer.ui.treasure_chest.StickersCategoryStreaksMap
import com.quaralio.consumer.ui.treasure_chest.Streak
import com.quaralio.consumer.ui.treasure_chest.StreakType
import com.quaralio.consumer.ui.treasure_chest.TreasureChestViewModel
import com.quaralio.consumer.ui.treasure_chest.datasource.stickers.ApiStickersDataSource
import com.quaralio.consumer.ui.treasure_chest.gift_dialog.datasource.ApiGiftStickersDataSource
import com.quaralio.consumer.ui.treasure_chest.grouper.WithAllCategoryStreaksGrouper
import com.quaralio.consumer.ui.treasure_chest.interactor.ApiStreaksInteractor
import com.quaralio.consumer.ui.treasure_chest.pages.StreaksViewModel
import com.quaralio.consumer.ui.treasure_chest.prize_action.StreakActionViewModel
import com.quaralio.consumer.ui.treasure_chest.streak_details.StreakDetailsViewModel
import com.quaralio.consumer.ui.treasure_chest.streak_details.datasource.DelayedStreakDetailsDataSource
import com.quaralio.consumer.ui.treasure_chest.streak_details.datasource.WithManyMoreVendorsDataSource
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module

/**
 * Each binding is keyed by its declared interface type, so a consumer must request
 * StreakRepository, StreakLoader and so on, not the concrete class.
 */
val treasureChestModule = module {
  // Stickers data source
  factory<StreakRepository> { ApiStickersDataSource(apiService = get()) }

  // Streaks interactor
  factory<StreakDataSource> { ApiStreaksInteractor(preferenceProvider = get(), apiService = get()) }

  // View models
  viewModel { TreasureChestViewModel(dbManager = get(), profileDataSource = get(), preferenceProvider = get(), giftStickersDataSource = get()) }

  // The caller must pass a StreakType when requesting this view model, and resolution fails
  // without it. The value is forwarded through parametersOf to the StreakFilter factory, so a
  // request with type X yields StreakTypeFilter(X).
  viewModel { (streakType: StreakType) ->
    StreaksViewModel(
      preferenceProvider = get(),
      stickersDataSource = get(),
      streaksFilter = get { parametersOf(streakType) },
      byCategoryStickersGrouper = get()
    )
  }

  // Filters factory
  factory<StreakFilter> { (streakType: StreakType) -> StreakTypeFilter(streakType) }

  // Grouper
  factory<StreakGrouper<StickersCategoryStreaksMap>> { WithAllCategoryStreaksGrouper(context = get(), grouper = CategoryStreakGrouper()) }

  // Gift stickers data source
  factory<StreakLoader> {
    // Bound as StreakLoader, so this class is reachable only through that interface type.
    ApiGiftStickersDataSource(
      preferenceProvider = get(),
      apiService = get()
    )
  }

  // Streak details
  viewModel { (streak: Streak) ->
    StreakDetailsViewModel(
      dbManager = get(),
      streaksInteractor = get(),
      streak = streak
    )
  }

  // Streak details data sources
  factory<VendorsDataSource> { WithManyMoreVendorsDataSource(vendorsDataSource = FakeVendorsDataSource(), context = get()) }

  // Wraps VendorsServiceImpl in DelayedStreakDetailsDataSource, which receives two delay values in
  // milliseconds: 100 for redeemed and 300 for vendors.
  factory<VendorsService> {
    val fake = VendorsServiceImpl(get())
    DelayedStreakDetailsDataSource(streakDetailsDataSource = fake, redeemedDelayMillis = 100, vendorsDelayMillis = 300)
  }

  // Gold balance
  factory<ChartCountSource> { ApiGoldBalanceDataSource(goldApiService = get()) }

  // Streak actions
  viewModel { (streak: Streak) ->
    StreakActionViewModel(
      streak = streak,
      dbManager = get(),
      profileDataSource = get(),
      streaksInteractor = get()
    )
  }
}
