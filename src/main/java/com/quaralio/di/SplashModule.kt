/*
 * Koin module that gives a new AuthViewModel2 on each request, built with the container's
 * AuthRepository.
 */
package com.quaralio.di

import app.signin.AuthRepository
import app.viewmodel.AuthViewModel2
import org.koin.dsl.module

val splashModule = module {
    factory {
        AuthViewModel2(get<AuthRepository>())
    }
}
