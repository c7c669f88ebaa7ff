package com.quaralio.consumer.di

import app.client.core.ui.buygold.datasource.balance.GoldBalanceDataSource
import app.client.core.ui.treasurechest.datasource.stickers.StickersDataSource
import app.treasure.items.filter.StreakFilter
import app.treasure.items.filter.StreakTypeFilter
import app.client.core.ui.treasurechest.giftdialog.datasource.GiftStickersDataSource
import app.treasure.items.group.CategoryStreakGrouper
import app.treasure.items.group.StreakGrouper
import app.client.core.ui.treasurechest.interactor.StreaksInteractor
import app.vendors.source.FakeVendorsDataSource
import app.client.core.ui.treasurechest.streakdetails.datasource.StreakDetailsDataSource
import app.vendors.source.VendorsDataSource
import app.vendors.source.VendorsServiceImpl
import com.quaralio.consumer.ui.buy_gold.data_source.balance.ApiGoldBalanceDataSource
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
 * Every binding here uses factory or viewModel, so Koin creates a new data source or interactor on
 * each get and keeps no singletons in this module.
 */
val treasureChestModule = module {
  // Stickers data source
  factory<StickersDataSource> { ApiStickersDataSource(streakService = get()) }

  // Streaks interactor
  factory<StreaksInteractor> { ApiStreaksInteractor(preferences = get(), streakService = get()) }

  // View models
  viewModel { TreasureChestViewModel(holder = get(), profileDataSource = get(), preferences = get(), streakLoader = get()) }

  // Callers must pass a StreakType when requesting this view model; it is forwarded through
  // parametersOf to the StreakFilter factory below, whose destructuring would fail without it.
  viewModel { (streakType: StreakType) ->
    StreaksViewModel(
      preferences = get(),
      streakRepository = get(),
      streakFilter = get { parametersOf(streakType) },
      grouper = get()
    )
  }

  // Filters factory
  factory<StreakFilter> { (streakType: StreakType) -> StreakTypeFilter(streakType = streakType) }

  // Grouper
  factory<StreakGrouper> { WithAllCategoryStreaksGrouper(context = get(), defaultStreakGrouper = CategoryStreakGrouper()) }

  // Gift stickers data source
  factory<GiftStickersDataSource> {
    ApiGiftStickersDataSource(
      preferences = get(),
      streakService = get()
    )
  }

  // Streak details
  viewModel { (streak: Streak) ->
    StreakDetailsViewModel(
      holder = get(),
      dataSource = get(),
      streak = streak
    )
  }

  // Streak details data sources
  factory<VendorsDataSource> { WithManyMoreVendorsDataSource(dataSource = FakeVendorsDataSource(), context = get()) }

  // The details data source gets its vendors from the VendorsDataSource binding above, so it is
  // backed by FakeVendorsDataSource wrapped in WithManyMoreVendorsDataSource.
  factory<StreakDetailsDataSource> {
    // A new VendorsServiceImpl is built on every injection because this is a factory, so no
    // service state is shared between details screens.
    val fake = VendorsServiceImpl(vendorsDataSource = get())
    DelayedStreakDetailsDataSource(vendorsService = fake, minDelay = 100, maxDelay = 300)
  }

  // Gold balance
  factory<GoldBalanceDataSource> { ApiGoldBalanceDataSource(api = get()) }

  // Streak actions
  viewModel { (streak: Streak) ->
    StreakActionViewModel(
      streak = streak,
      holder = get(),
      profileDataSource = get(),
      streakDataSource = get()
    )
  }
}
