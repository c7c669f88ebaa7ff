/*
 * Registers Koin definitions for the surprise preview screen, resolving each constructor argument
 * by type.
 */
package com.quaralio.consumer.di

import app.video.preview.SendSurprisePreviewViewModel
import com.quaralio.consumer.ui.video.preview.PreviewInteractor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val previewVideoModule = module {
    viewModel { SendSurprisePreviewViewModel(get(), get(), get(), get(), get()) }
    // factory yields a new instance on every request.
    factory { PreviewInteractor(get(), get()) }
}
