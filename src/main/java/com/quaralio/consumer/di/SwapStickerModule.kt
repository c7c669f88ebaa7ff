package com.quaralio.consumer.di

import app.stickers.swap.StickerRepository
import com.quaralio.consumer.ui.swap_streak.SwapStickerInteractorImpl
import com.quaralio.consumer.ui.swap_streak.SwapStickerViewModel
import com.quaralio.consumer.ui.treasure_chest.Streak
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The sticker swap screen (missing from the sources, named by allModules): the streak that
 * SwapStickerFragment passes, and the swap and sticker categories through StreakApi.
 */
val swapStickerModule = module {
    factory<StickerRepository> { SwapStickerInteractorImpl(get(), get()) }
    viewModel { (streak: Streak?) -> SwapStickerViewModel(streak, get()) }
}
