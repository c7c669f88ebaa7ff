package com.quaralio.lite_android.presentation.notification.list.model

import app.notification.list.model.ManagerSurpriseBoxItem
import app.prefs.ResourceProvider
import app.surprise.ManagerSurpriseBox
import com.quaralio.R

/**
 * A manager's surprise box as the notification list shows it: titled as the feed titles a
 * nomination, waiting for approval.
 */
fun ManagerSurpriseBox.toManagerSurpriseBoxItem(resourceProvider: ResourceProvider) = ManagerSurpriseBoxItem(
    info.id,
    resourceProvider.getString(R.string.lite_text_feed_nomination, info.nominatorFullName, info.candidateFullName, info.subCategoryName),
    info.nominatorProfileImageUrl,
    info.nominatorFullName,
    info.nominatorId,
    prizeAmounts,
    addPremium,
    ManagerSurpriseBoxItem.ApprovalStatus.PendingStatus.INSTANCE
)
