/*
 * Registers the error parser and its helpers as factories, so each lookup builds fresh instances.
 */
package com.quaralio.consumer.di

import app.validation.messages.ErrorFormatter
import app.validation.messages.LocalizedErrorFormatter
import app.validation.messages.RuleErrorFormatter
import app.validation.messages.StringByNameProvider
import com.quaralio.consumer.utils.error_parser.ErrorParser
import org.koin.core.qualifier.named
import org.koin.core.module.Module

val errorParserKoinModule: Module.() -> Unit = {
    factory { StringByNameProvider(get()) }
    factory(named("precise")) { RuleErrorFormatter(get()) as ErrorFormatter }
    factory(named("general")) { LocalizedErrorFormatter(get()) as ErrorFormatter }
    factory { ErrorParser(get(), get(named("general")), get(named("precise"))) }
}
