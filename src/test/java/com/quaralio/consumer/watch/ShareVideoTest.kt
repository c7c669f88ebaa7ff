/*
 * Checks ShareViewModel over the test backend: the share link and the send-to user list it loads,
 * and the content URI it gives for handing a video to another app. Each result is read from a
 * LiveData after a wait on its loading flag or its value. For sharing, the first call, made while
 * nothing is cached, must leave sharingUri unset. Once a file is written where RawUrlCache keeps
 * that URL, a second call must yield a URI under the app's file provider authority, paired with
 * the chosen provider.
 */
package com.quaralio.consumer.watch

import app.media.cache.RawUrlCache
import app.moderation2.ShareApiHolder
import app.search.user.UserSearchViewModel
import com.quaralio.consumer.ui.video.share.ShareViewModel
import com.quaralio.consumer.utils.safety_net.SafetyNetProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import video.share.provider.ShareLauncher

/** The share sheet's link, its send-to users and a cached video handed to another app. */
@RunWith(RobolectricTestRunner::class)
class ShareVideoTest {

    @After
    fun tearDown() = stopKoin()

    private fun viewModel(backend: ConsumerBackend) = ShareViewModel(backend.context, ShareApiHolder(backend.api()),
        backend.preferences, UserSearchViewModel(backend.api()), SafetyNetProvider(backend.context))

    @Test
    fun theSheetGetsTheVideosLinkAndTheUsersToSendItTo() {
        val viewModel = viewModel(ConsumerBackend())

        viewModel.getShareUrl(1)
        viewModel.getSendToUsers()
        untilDone { viewModel.shareUrlLoading.value == false && viewModel.sendToUsersLoading.value == false }

        assertEquals("https://link.example/feed_instances/1", viewModel.shareUrl.value)
        assertTrue(viewModel.users.value!!.isNotEmpty())
        assertNull(viewModel.errors.value)
    }

    @Test
    fun onlyACachedVideoIsHandedOnThroughTheFileProvider() {
        val backend = ConsumerBackend()
        val viewModel = viewModel(backend)
        val instagram = ShareLauncher.SHARE_PROVIDERS[2]
        val url = "https://res.cloudinary.com/demo/video/upload/surprise-1.mp4"

        viewModel.takeUriForSharing(url, instagram)
        // This is checked straight after the call, with no wait, while nothing is cached for the
        // URL.
        assertNull(viewModel.sharingUri.value)

        RawUrlCache.INSTANCE.getCacheFile(backend.context, url).writeBytes(ByteArray(16))
        viewModel.takeUriForSharing(url, instagram)
        untilDone { viewModel.sharingUri.value != null }

        val (uri, target) = viewModel.sharingUri.value!!
        assertEquals("com.quaralio.consumer.fileprovider", uri.authority)
        assertEquals(instagram, target)
        // A stream that opens shows the URI resolves to a readable file.
        assertNotNull(backend.context.contentResolver.openInputStream(uri))
    }
}
