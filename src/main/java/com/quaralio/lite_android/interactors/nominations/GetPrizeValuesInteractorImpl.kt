/*
 * Returns the prize values from settings, fetched with true on the IO dispatcher, and yields an
 * empty list when settings have none.
 */
package com.quaralio.lite_android.interactors.nominations

import app.data.response.PrizeValue
import app.nomination.usecase.NominationTemplateProvider
import app.remote.SettingsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetPrizeValuesInteractorImpl(
    private val appConfigDataSource: SettingsRepository
) : NominationTemplateProvider {

    override suspend fun getNominationTemplates(): List<PrizeValue> {
        return withContext(Dispatchers.IO) {
            appConfigDataSource.fetchSettings(true).prizeValues.orEmpty()
        }
    }
}
