/*
 * Builds a profile view model whose sent feed source depends on whether the shown profile is the
 * stored user's own, while every list source receives the same two parameters.
 */
package com.quaralio.consumer.di

import app.prefs2.SurprisePreferences
import com.quaralio.consumer.ui.profile.ProfileViewModel
import org.koin.core.definition.Definition
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named

/**
 * Callers must pass the profile user id, then the scope list, in that order; for id 42 with stored
 * id 42 the sentWithDrafts source is chosen, and for stored id 7 the sent source is.
 */
val ProfileViewModelDefinition: Definition<ProfileViewModel> = { (profileUserId: Int, scopeId: List<*>) ->
    val me = get<SurprisePreferences>().userId

    ProfileViewModel(
        userId = profileUserId,
        profileDataSource = get(),
        // The own profile's sent feed also lists drafts
        sentSurpriseListDataSource = if (profileUserId == me) {
            get(qualifier = named("sentWithDrafts")) {
                parametersOf(
                    profileUserId,
                    scopeId
                )
            }
        } else {
            get(qualifier = named("sent")) {
                parametersOf(
                    profileUserId,
                    scopeId
                )
            }
        },
        receivedSurpriseListDataSource = get(qualifier = named("received")) {
            parametersOf(
                profileUserId,
                scopeId
            )
        }
    )
}
