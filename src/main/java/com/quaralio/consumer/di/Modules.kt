/*
 * Builds five Koin modules, each filled by a helper function that receives the module under
 * construction, and gathers them with twenty listed modules into allModules.
 */
package com.quaralio.consumer.di

import org.koin.dsl.module

val uiModule = module {
    // Passing this lets the helper add its definitions directly to this module.
    uiKoinModule(this)
}
val providersModule = module {
    providersKoinModule(this)
}
val apiModule = module {
    apiKoinModule(this)
}
val dataSourceModule = module {
    dataSourceKoinModule(this)
}
val errorParserModule = module {
    errorParserKoinModule(this)
}

/**
 * Koin resolves definitions when they are requested, so a module here may depend on one listed
 * after it.
 */
val allModules = listOf(
        uiModule,
        providersModule,
        apiModule,
        errorParserModule,
        dataSourceModule,
        sendSurpriseModule,
        receiveSurpriseModule,
        previewVideoModule,
        recordVideoModule,
        viewReactionModule,
        dailyDrawingModule,
        treasureChestModule,
        soundLibraryModule,
        buyGoldModule,
        zenroFenModule,
        shareModule,
        moderationModule,
        hashtagAndMentionModule,
        giphyModule,
        paymentMethodModule,
        swapStickerModule,
        favoritesModule,
        followersModule,
        surpriseDraftModule,
        exploreModule
)
