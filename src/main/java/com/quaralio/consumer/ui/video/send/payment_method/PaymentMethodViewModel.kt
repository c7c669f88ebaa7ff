/*
 * Turns GoldBalanceSource's balance flow into LiveData for the payment screen, so the UI always
 * receives an Int.
 */
package com.quaralio.consumer.ui.video.send.payment_method

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.surprise.gold.GoldBalanceSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class PaymentMethodViewModel(
    private val interactor: GoldBalanceSource
): ViewModel() {

    // A missing balance is shown as zero
    val goldBalanceLiveData: LiveData<Int> by lazy {
        // Built lazily on first access; flowOn makes getGoldBalance and this map run on
        // Dispatchers.Default, so null becomes 0 and 5 stays 5.
        interactor.getGoldBalance().map {
            it ?: 0
        }.flowOn(Dispatchers.Default).asLiveData()
    }

}
