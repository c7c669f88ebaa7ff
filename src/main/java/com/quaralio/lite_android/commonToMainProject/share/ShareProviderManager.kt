/*
 * Builds the system share intent for a piece of content and launches it, falling back to the store
 * page of the target app. It also lists which share destinations fit a content type. The two fixed
 * provider groups in the companion object are filtered by the public filterContentType overload,
 * and the caller picks the group by ProviderType. Launching goes through a caller-supplied
 * IntentLauncher, so the manager itself starts no activity.
 */
package com.quaralio.lite_android.commonToMainProject.share

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import app.share.ShareProvider
import share.content.ShareContent2 as ShareContent
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType

class ShareProviderManager(val context: Context) {

    fun createShareIntent(content: ShareContent): Intent {
        return Intent().apply {
            action = Intent.ACTION_SEND

            // The flag lets the intent start from a context that is not an activity.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

            when (content) {
                is ShareContent.TextContent -> {
                    putExtra(Intent.EXTRA_TEXT, content.text)
                    type = "text/plain"
                }

                is ShareContent.ImageContent -> {
                    // The image and video branches differ only in MIME type. Content goes as a
                    // stream URI, and the read grant lets the receiving app open that URI.
                    putExtra(Intent.EXTRA_STREAM, content.uri)
                    type = "image/*"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                is ShareContent.VideoContent -> {
                    putExtra(Intent.EXTRA_STREAM, content.uri)
                    type = "video/*"
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }
            }
        }
    }

    fun launchOrOpenStore(
        packageName: String,
        launcher: IntentLauncher,
        intent: Intent,
    ) {
        val packageManager = context.packageManager

        // resolveActivity returns null when no installed activity can handle the intent, for
        // example when the target app is missing. The Play Store listing for packageName is then
        // opened through the same launcher.
        if (intent.resolveActivity(packageManager) != null) {
            launcher.launch(intent)
        } else {
            val storeIntent = Intent(
                Intent.ACTION_VIEW,
                "https://play.google.com/store/apps/details?id=${packageName}".toUri()
            )
            launcher.launch(storeIntent)
        }
    }

    // Drops destinations that cannot take the given content type
    fun filterContentType(
        providers: Sequence<ShareProvider>,
        contentType: ShareableType,
    ): Sequence<ShareProvider> =
        providers
            .filter { provider ->
                !(provider.destination == ShareDestination.INSTAGRAM && contentType != ShareableType.Image && contentType != ShareableType.Video)
            }
            .filter { provider ->
                !(provider.destination == ShareDestination.INSTAGRAM_STORY && contentType != ShareableType.Image && contentType != ShareableType.Video)
            }
            .filter { provider ->
                !(provider.destination == ShareDestination.SMS && contentType != ShareableType.Text)
            }

    /** The providers of one group (the social apps, or messaging and more) that can take the type. */
    fun filterContentType(type: ProviderType, contentType: ShareableType): List<ShareProvider> =
        filterContentType(if (type == ProviderType.GENERAL) socialProviders else messagingProviders, contentType).toList()

    /**
     * Single-method interface, so callers can pass a lambda, such as one wrapping an activity's
     * startActivity.
     */
    fun interface IntentLauncher {
        fun launch(intent: Intent)
    }

    /**
     * GENERAL selects the social group and ADDITIONAL selects the messaging group. For example,
     * ADDITIONAL with Image yields WhatsApp, Snapchat, email and other, because SMS is kept only
     * for Text.
     */
    enum class ProviderType {
        GENERAL,
        ADDITIONAL,
    }

    companion object {

        /**
         * Sequences built with sequenceOf can be iterated again on every filter call. The
         * declaration order here is the order of the returned list. With Text content, Instagram
         * and its story are dropped, leaving four of the six.
         */
        private val socialProviders: Sequence<ShareProvider> = sequenceOf(
            ShareProvider(
                ShareDestination.LINKEDIN,
                R.string.lite_linkedin,
                R.drawable.lite_ic_share_linkedin,
            ),
            ShareProvider(
                ShareDestination.FACEBOOK,
                R.string.lite_facebook,
                R.drawable.lite_ic_share_facebook,
            ),
            ShareProvider(
                ShareDestination.MESSENGER,
                R.string.lite_messenger,
                R.drawable.lite_ic_share_messenger,
            ),
            ShareProvider(
                ShareDestination.INSTAGRAM,
                R.string.lite_instagram,
                R.drawable.lite_ic_share_instagram,
            ),
            ShareProvider(
                ShareDestination.INSTAGRAM_STORY,
                R.string.lite_stories,
                R.drawable.lite_ic_share_instagram_stories,
            ),
            ShareProvider(
                ShareDestination.TWITTER,
                R.string.lite_twitter,
                R.drawable.lite_ic_share_twitter,
            ),
        )


        /**
         * SMS is the only entry here that type filtering removes, and only for content other than
         * Text.
         */
        private val messagingProviders: Sequence<ShareProvider> = sequenceOf(
            ShareProvider(
                ShareDestination.SMS,
                R.string.lite_sms,
                R.drawable.lite_ic_share_sms,
            ),
            ShareProvider(
                ShareDestination.WHATSAPP,
                R.string.lite_whatsapp,
                R.drawable.lite_ic_share_whatsapp,
            ),
            ShareProvider(
                ShareDestination.SNAPCHAT,
                R.string.lite_snapchat,
                R.drawable.lite_ic_share_snapchat,
            ),
            ShareProvider(
                ShareDestination.EMAIL,
                R.string.lite_receiver_email,
                R.drawable.lite_ic_share_email,
            ),
            ShareProvider(
                ShareDestination.OTHER,
                R.string.lite_other_share,
                R.drawable.lite_ic_share_more,
            )

        )
    }
}
