package core.consumer.common.feature.ui.surprises

import androidx.lifecycle.ViewModel
import app.database.DatabaseHolder
import app.prefs2.SurprisePreferences
import app.surprise2.ServiceHolder
import com.quaralio.consumer.ui.profile.ProfileDataSource

/**
 * One surprise's details (its feed instance, prize and sender) over the view-surprise service, as
 * the UI module registers it; no screen of these sources requests it.
 */
class SurpriseDetailsViewModel(
    val dataSource: ServiceHolder,
    val profileDataSource: ProfileDataSource,
    val preferences: SurprisePreferences,
    val database: DatabaseHolder
) : ViewModel()
