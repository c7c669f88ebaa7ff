package com.quaralio.consumer.di

import com.quaralio.consumer.ui.buy_gold.GoldBalanceViewModel
import org.koin.core.definition.Definition

/**
 * Resolves the database holder, preferences and gold balance source by type from the container.
 */
val GoldBalanceViewModelDefinition: Definition<GoldBalanceViewModel> = {
    GoldBalanceViewModel(
        dbManager = get(),
        preferenceProvider = get(),
        goldBalanceDataSource = get()
    )
}
