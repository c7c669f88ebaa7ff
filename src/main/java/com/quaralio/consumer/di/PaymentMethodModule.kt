/*
 * Registers with Koin the dependencies for the payment-method screen: one shared gold-balance DAO,
 * a repository built fresh on each request, and the screen's view model, each resolved by type.
 */
package com.quaralio.consumer.di

import app.database.DatabaseHolder
import app.database.dao.GoldBalanceDao
import app.surprise.gold.GoldBalanceRepository
import app.surprise.gold.GoldBalanceSource
import com.quaralio.consumer.ui.video.send.payment_method.PaymentMethodViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import org.koin.android.ext.koin.androidContext

val paymentMethodModule =
    module {
        // Single, so every consumer shares one DAO obtained from the database that DatabaseHolder
        // must already provide.
        single<GoldBalanceDao> { get<DatabaseHolder>().database.goldBalanceDao() }
        // Factory, so each injection builds a new repository; its second argument is resolved by
        // type.
        factory<GoldBalanceSource> {
            GoldBalanceRepository(
                androidContext(),
                get()
            )
        }
        viewModel {
            PaymentMethodViewModel(
                get()
            )
        }
    }
