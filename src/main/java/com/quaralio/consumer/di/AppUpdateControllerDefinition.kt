/*
 * Builds the app update controller around a Play Core update manager created from the context
 * resolved by type.
 */
package com.quaralio.consumer.di

import app.video.state.AppUpdateController
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import org.koin.core.definition.Definition

val AppUpdateControllerDefinition: Definition<AppUpdateController> = {
    AppUpdateController(
        AppUpdateManagerFactory.create(get())
    )
}
