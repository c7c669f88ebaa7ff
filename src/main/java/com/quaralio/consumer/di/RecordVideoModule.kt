/*
 * Registers Koin bindings for video recording: the shared database and its draft DAO, the
 * recording and effects-picker view models, and helpers built anew per injection.
 */
package com.quaralio.consumer.di

import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.record.RecordVideoViewModel
import app.database.DatabaseHolder
import app.effect.picker.EffectsPickerViewModel
import app.video.preview.effects.filter.EffectsModerationHolder
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val recordVideoModule = module {
    single { get<DatabaseHolder>().database.recordVideoDraftDao() }
    single { get<DatabaseHolder>().database }
    // The hashtag is a lookup-time parameter, so callers must supply it whenever this view model
    // is requested.
    viewModel { (hashtag: String) ->
        RecordVideoViewModel(hashtag, get())
    }
    viewModel { EffectsPickerViewModel(get()) }
    // Factory bindings create a fresh instance per injection, unlike the shared singles above.
    factory { EffectsModerationHolder(get()) }
    factory { RecordVideoInteractor(get(), get(), get()) }
}
