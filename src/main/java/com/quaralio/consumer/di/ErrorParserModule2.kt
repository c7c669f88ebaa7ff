/*
 * Registers one shared RuleErrorFormatter from a single type-resolved dependency.
 */
package com.quaralio.consumer.di

import app.validation.messages.RuleErrorFormatter
import org.koin.core.module.Module

val ErrorParserModule2: Module.() -> kotlin.Unit = {
    single<RuleErrorFormatter> {
        RuleErrorFormatter(get())
    }
}
