/*
 * Wires Giphy stickers into Koin: a named Retrofit builds StickerApi, feeding GiphyDataSource and
 * then GiphyViewModel.
 */
package com.quaralio.consumer.di

import app.giphy.model.GiphyViewModel
import app.net.api.StickerApi
import com.quaralio.consumer.ui.video.preview.stickers.GiphyDataSource
import okhttp3.OkHttpClient
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Converter
import retrofit2.Retrofit

val giphyModule = module {

    /**
     * Retrofit
     */
    single<Retrofit>(named("RETROFIT_GIPHY")) {
        // The qualifier separates this Retrofit from unnamed bindings; it uses a new OkHttpClient
        // and the bound Converter.Factory.
        Retrofit.Builder()
            .baseUrl("https://api.giphy.com/v1/")
            .addConverterFactory(get<Converter.Factory>())
            .client(OkHttpClient())
            .build()
    }

    /**
     * Api - Giphy
     */
    factory<StickerApi> {
        // Uses the same qualifier as the single above; otherwise Koin would look up another
        // binding.
        get<Retrofit>(named("RETROFIT_GIPHY")).create(StickerApi::class.java)
    }

    /**
     * Data Source - Sticker
     */
    factory<GiphyDataSource> {
        GiphyDataSource(get(), get())
    }

    /**
     * ViewModel - Sticker
     */
    viewModel<GiphyViewModel> { GiphyViewModel(get()) }
}
