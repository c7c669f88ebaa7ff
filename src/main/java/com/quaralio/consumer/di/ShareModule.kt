/*
 * Registers Koin bindings for sharing, where ShareApiHolder and SafetyNetProvider are built fresh
 * for each injection and ShareViewModel receives five resolved dependencies.
 */
package com.quaralio.consumer.di

import app.moderation2.ShareApiHolder
import com.quaralio.consumer.ui.video.share.ShareViewModel
import com.quaralio.consumer.utils.safety_net.SafetyNetProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val shareModule = module{
    factory { ShareApiHolder(get()) }
    factory { SafetyNetProvider(get()) }

    viewModel { ShareViewModel(get(), get(), get(), get(), get()) }
}
