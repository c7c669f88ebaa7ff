package com.quaralio.consumer.di

import com.quaralio.consumer.ui.buy_gold.GoldBalanceViewModel
import org.koin.core.definition.Definition

/**
 * Resolves db, prefs and calculator by type from the container.
 */
val GoldBalanceViewModelDefinition: Definition<GoldBalanceViewModel> = {
    GoldBalanceViewModel(
        db = get(),
        prefs = get(),
        calculator = get()
    )
}
