/*
 * Exercises ShareProviderManager on the application context. createShareIntent turns text content
 * into an ACTION_SEND text/plain intent, and launchOrOpenStore falls back to a Play Store details
 * uri when the package is not installed. filterContentType gives the ordered destinations offered
 * for a provider type and a content type. The launcher lambda only collects intents in launched
 * and never starts an activity.
 */
package com.quaralio.lite_android.commonToMainProject.share

import android.content.Intent
import android.net.Uri
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import share.content.ShareContent2

/** The share sheet: which apps it offers for the content, and what it hands them. */
@RunWith(RobolectricTestRunner::class)
class ShareProviderManagerTest {
    private val context = RuntimeEnvironment.getApplication()
    private val manager = ShareProviderManager(context)
    private val launched = mutableListOf<Intent>()

    /**
     * Only the ids are compared, and as lists, so both the set of destinations and their order
     * matter.
     */
    private fun offered(type: ShareProviderManager.ProviderType, content: ShareableType) =
        manager.filterContentType(type, content).map { it.id }

    @Test
    fun aTextPostGoesAsTextAndAnAppNotInstalledOpensItsStorePage() {
        val intent = manager.createShareIntent(ShareContent2.TextContent("Look at this post", null)).apply {
            // Robolectric's package manager has no app installed for this package, so
            // launchOrOpenStore below takes the store path.
            setPackage("com.whatsapp")
        }
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("text/plain", intent.type)
        assertEquals("Look at this post", intent.getStringExtra(Intent.EXTRA_TEXT))

        manager.launchOrOpenStore("com.whatsapp", { launched += it }, intent)
        // single() also checks that exactly one intent was launched: the store page, not the share
        // intent as well.
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp"), launched.single().data)
    }

    @Test
    fun instagramTakesOnlyMediaAndSmsOnlyText() {
        // Text under GENERAL lacks the two Instagram destinations that Video adds between
        // MESSENGER and TWITTER.
        assertEquals(
            listOf(ShareDestination.LINKEDIN, ShareDestination.FACEBOOK, ShareDestination.MESSENGER, ShareDestination.TWITTER),
            offered(ShareProviderManager.ProviderType.GENERAL, ShareableType.Text)
        )
        assertEquals(
            listOf(ShareDestination.LINKEDIN, ShareDestination.FACEBOOK, ShareDestination.MESSENGER,
                ShareDestination.INSTAGRAM, ShareDestination.INSTAGRAM_STORY, ShareDestination.TWITTER),
            offered(ShareProviderManager.ProviderType.GENERAL, ShareableType.Video)
        )
        assertEquals(
            listOf(ShareDestination.WHATSAPP, ShareDestination.SNAPCHAT, ShareDestination.EMAIL, ShareDestination.OTHER),
            offered(ShareProviderManager.ProviderType.ADDITIONAL, ShareableType.Image)
        )
        // Only the first entry is checked for Text under ADDITIONAL, so the rest of that list is
        // left open.
        assertEquals(ShareDestination.SMS, offered(ShareProviderManager.ProviderType.ADDITIONAL, ShareableType.Text).first())
    }
}
