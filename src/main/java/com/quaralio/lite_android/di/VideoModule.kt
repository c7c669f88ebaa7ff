/*
 * Registers the video feature's dependencies with Koin: one shared ItemDao taken from
 * LiteDatabase, factories that build a new object on each lookup, and ViewModels tied to the
 * Android ViewModel lifecycle. Arguments come from get(), so LiteDatabase, StickerApi,
 * AppPreferences and SettingsRepository must be resolvable in the Koin graph when these are
 * created.
 */
package com.quaralio.lite_android.di

import com.quaralio.lite_android.database.LiteDatabase
import com.quaralio.lite_android.ui.video.preview.stickers.GiphyDataSource
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor
import com.quaralio.lite_android.ui.video.record.VideoRecordViewModel
import com.quaralio.lite_android.ui.video.upload.UploadVideoViewModel
import app.dialog.confirm.ConfirmDangerViewModel
import com.quaralio.lite_android.ui.video.playback.dialog.VideoPlaybackDialogViewModel
import app.model.video.edit.StickerPreviewViewModel
import app.network.api.StickerApi
import app.prefs.AppPreferences
import app.preview.stickers.GiphyViewModel
import app.remote.SettingsRepository
import app.db.dao.ItemDao
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val videoModule = module {

    // Because this is single, every consumer shares one DAO, created on first request.
    single<ItemDao> { get<LiteDatabase>().recordVideoDraftDao() }

    factory { GiphyDataSource(get<StickerApi>(), get<AppPreferences>()) }

    // Each untyped get() is resolved by the constructor's parameter type.
    factory { app.model.video.edit.RecordVideoDependencies(get(), get()) }
    factory { RecordVideoInteractor(get(), get(), get<SettingsRepository>()) }


    viewModel { VideoRecordViewModel(get()) }


    viewModel { StickerPreviewViewModel(get(), get(), get()) }
    viewModel { GiphyViewModel(get()) }
    viewModel { UploadVideoViewModel(get()) }
    viewModel { ConfirmDangerViewModel() }
    viewModel { VideoPlaybackDialogViewModel(get()) }

}
