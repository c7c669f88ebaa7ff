/*
 * Decides once per nomination whether the current user should see it: true only if no shown record
 * exists for the parent id, the user didn't nominate, and the user is a candidate.
 */
package com.quaralio.lite_android.interactors.feed

import com.quaralio.lite_android.io.model.feed.FeedEventNomination

import app.data.dto.ShownNomination
import app.db.dao.ShownNominationDao
import app.feed.usecase.NominationSubmitter
import app.prefs.AppPreferences

class IsFirstShownNominationImpl(
    private val preferencesProvider: AppPreferences,
    private val shownNominationsDao: ShownNominationDao
) : NominationSubmitter {
    override suspend fun submitNomination(nomination: FeedEventNomination): Boolean {
        val prefsUser = preferencesProvider.getEnvironment()
        val myId = prefsUser?.userId
        val isFirstShown = shownNominationsDao.getShownNomination(nomination.parent.id) == null
        val isModified =
            isFirstShown && (nomination.parent.nominatorId != myId && nomination.parent.candidates.any { it.id == myId })

        // Only a true result is recorded, so a nomination that fails now can still qualify on a
        // later call.
        if (isModified) {
            shownNominationsDao.insertShownNomination(ShownNomination(nomination.parent.id))
        }

        return isModified
    }
}
