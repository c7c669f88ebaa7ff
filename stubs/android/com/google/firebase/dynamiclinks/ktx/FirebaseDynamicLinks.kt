// Stand-in for firebase-dynamic-links-ktx (`Firebase.dynamicLinks`, not served here). The served
// firebase-dynamic-links resolves every link through Google Play services, which this host lacks,
// so this plain FirebaseDynamicLinks takes the link from the intent's data (a long dynamic link's
// deep link is its `link` parameter; other data is the link as it is; no data: no link) and answers at once.
@file:JvmName("FirebaseDynamicLinksKt")

package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = IntentDataLinks

private object IntentDataLinks : FirebaseDynamicLinks() {
    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> =
        intent.data?.let { getDynamicLink(it.getQueryParameter("link")?.let(Uri::parse) ?: it) } ?: Tasks.forResult<PendingDynamicLinkData>(null)

    override fun getDynamicLink(link: Uri): Task<PendingDynamicLinkData> =
        Tasks.forResult(LinkData(link.toString()))

    override fun createDynamicLink(): DynamicLink.Builder =
        throw UnsupportedOperationException("making dynamic links needs the Firebase service")
}

private class LinkData(link: String) : PendingDynamicLinkData(link, 0, 0L, null)
