/*
 * Registers one StringByNameProvider, built from a single type-resolved dependency and shared.
 */
package com.quaralio.consumer.di

import app.validation.messages.StringByNameProvider
import org.koin.core.module.Module

val ErrorParserModule1: Module.() -> kotlin.Unit = {
    single<StringByNameProvider> {
        StringByNameProvider(get())
    }
}
