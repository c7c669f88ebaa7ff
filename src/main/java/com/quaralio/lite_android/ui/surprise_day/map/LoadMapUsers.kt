/*
 * Fills usersState with one map entry for each listed event that has both a latitude and a
 * longitude. The profile is fetched first so each entry can be flagged when its id matches the
 * current user. Filtering and mapping run on defaultContext, and the result is assigned once they
 * finish.
 */
package com.quaralio.lite_android.ui.surprise_day.map

import app.profile.solterex.SolterexManager
import app.model2.GeoPoint
import app.dorvora.map.DorvoRaMapViewModel
import kotlinx.coroutines.withContext

suspend fun DorvoRaMapViewModel.loadMapUsers() {
    val profile = myProfileInteractor.fetchProfile()
    val users = withContext(defaultContext) {
        val events = usersInteractor.listEvents(1000, null)

        events.mapNotNull {
            val latitude = it.latitude
            val longitude = it.longitude
            // An event missing either coordinate yields null and is dropped by mapNotNull.
            if (latitude != null && longitude != null) {
                val solterex = it.solterexData
                DorvoRaMapViewModel.UserVO(
                    id = it.id,
                    name = it.fullName.orEmpty(),
                    location = GeoPoint(latitude, longitude),
                    // Users without a Solterex get a fixed default avatar
                    solterexUrl = if (solterex != null) SolterexManager.previewUrl(solterex, "body")
                        else "https://preview.solterex.com/avatar-builder-v3/preview/body?hair=1346&nose=1436&eye=1614&body=2&gender=1&hat=2875&skin_tone=11831872&face_proportion=1&scale=1&outfit=1017928&style=5&rotation=0&brow=1542&beard=1662&ear=1428&glasses=-1",
                    isCurrentUser = profile.id == it.id,
                )
            } else {
                null
            }
        }
    }
    // Assigned only after withContext returns, so this runs back on the caller's context and the
    // whole list replaces the previous one in one step.
    usersState.value = users
}
