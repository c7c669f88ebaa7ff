/*
 * Drives VideoActivity through Robolectric, using a session that ConsumerBackend sets up. It
 * checks what a start and a sent surprise lead to on screen, in preferences, in the local database
 * and on the server. Each test builds its sign-in, draft or Koin overrides before start(), so the
 * activity finds them while it is set up. start() keeps every controller in screens, so close()
 * can finish them all after the test. Waits go through untilDone or waitFor. The main looper is
 * idled by hand wherever a click or a fake's callback posts work instead of running it at once.
 */
package com.quaralio.consumer.ui.video

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.database.DatabaseHolder
import app.database.dao.ItemDao
import app.draft.SurpriseDraft
import app.draft.Draft
import app.feature.common.ReviewPrompter
import app.net.api.GoldApi
import app.net.api.SurpriseService
import okhttp3.OkHttpClient
import okhttp3.Request
import app.video.state.AppUpdateController
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.testing.FakeReviewManager
import com.quaralio.R
import com.quaralio.ScheduledJobs
import com.quaralio.consumer.ui.view.SurpriseSentView
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.untilDone
import com.quaralio.consumer.watch.waitFor
import d.a.b.a.a.videocover.VideoCoverRepository
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.KoinContextHandler
import org.koin.core.context.loadKoinModules
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** What VideoActivity does on its start: the tutorial, the update check, the resend banner, the gold sync; and the sent banner and review prompt after a sent surprise. */
@RunWith(RobolectricTestRunner::class)
class FirstRunTest {

    /**
     * Signs in as a known member and stores user id 4. This is the same 4 that draft() passes to
     * Draft, so drafts made in a test belong to the signed-in user.
     */
    private fun signedIn() = ConsumerBackend("dario@mail.example").also { it.preferences.saveUserId(4) }

    /**
     * Holds every controller start() makes, including a second start in the same test, so close()
     * can end each one.
     */
    private val screens = mutableListOf<ActivityController<VideoActivity>>()
    /**
     * setup() creates, starts and resumes the activity; the controller is recorded before the
     * activity is returned.
     */
    private fun start(): VideoActivity = Robolectric.buildActivity(VideoActivity::class.java).setup().also { screens += it }.get()

    /** The screens are closed, so that their players and observers post nothing into the tests after (they share the main looper). */
    @After
    fun close() = screens.forEach { it.close() }
        .also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * The top-level nav controller, taken from the primary navigation fragment. The cast throws if
     * that fragment is not a NavHostFragment.
     */
    private fun VideoActivity.shown() = (supportFragmentManager.primaryNavigationFragment as NavHostFragment).navController

    /** A signed-in user's draft as the record screen leaves it. */
    private fun draft(draft: SurpriseDraft) = onMain {
        // Runs on the main thread through onMain. The item row marks the draft as shown in drafts
        // for user 4, and the cover repository keeps the draft's state, so an activity started
        // afterwards finds both.
        KoinContextHandler.get().get<ItemDao>().updateItem(Draft(draft.id, 4, showInDraft = true))
        KoinContextHandler.get().get<VideoCoverRepository>().saveState(draft)
    }

    /**
     * Writes 4096 bytes into the cache and returns the path. The bytes run 0, 1, … 127, then wrap
     * to -128 at index 128. Each call rewrites the same file with the same bytes, which the
     * sent-story test relies on when it compares the upload with a fresh clip().
     */
    private fun clip() = File(RuntimeEnvironment.getApplication().cacheDir, "clip.mp4").apply { writeBytes(ByteArray(4096) { it.toByte() }) }.path

    @Test
    fun theFirstStartShowsTheTutorialThenTheFeedTutorialUntilItIsTappedAndTheNextStartNone() {
        val activity = start()
        val tutorial = activity.findViewById<View>(R.id.tutorialView)
        assertTrue(tutorial.isShown)

        tapAsSeen(activity.findViewById(R.id.tutorialNext))
        val feedTutorial = activity.findViewById<View>(R.id.feedTutorial)
        waitFor("the feed tutorial") { feedTutorial.isShown }
        // Moving past the first tutorial already stores it as seen, before the feed tutorial is
        // tapped.
        assertTrue(activity.appPrefs.isTutorialSeen)

        tapAsSeen(feedTutorial)
        assertEquals(View.GONE, tutorial.visibility)
        // the app closed, then started again on the same preferences
        screens.single().close()
        // The new activity reads isTutorialSeen from the same preferences, so the tutorial stays
        // hidden.
        assertFalse(start().findViewById<View>(R.id.tutorialView).isShown)
    }

    /** The app config's update type (FLEXIBLE on the stand-in server) starts Play's update flow; a finished download asks to restart. */
    @Test
    fun theConfigsUpdateTypeStartsTheUpdateAndADownloadedUpdateAsksToRestart() {
        signedIn()
        val updates = FakeAppUpdateManager(RuntimeEnvironment.getApplication()).apply { setUpdateAvailable(2) }
        // override = true replaces the app's AppUpdateController binding with one wrapping the
        // fake. It is loaded before start() so that the activity's lookup gets it.
        loadKoinModules(module(override = true) { single { AppUpdateController(updates) } })
        start()
        untilDone { updates.isConfirmationDialogVisible }
        assertTrue(updates.isConfirmationDialogVisible)

        // Walks the fake through acceptance, download start and download end. The idle() below
        // then runs the posted work that shows the restart dialog.
        updates.userAcceptsUpdate()
        updates.downloadStarts()
        updates.downloadCompletes()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("Update ready", dialog.findViewById<TextView>(R.id.tvTitle).text.toString())
        dialog.findViewById<View>(R.id.btnPositive).performClick()
        // The fake reports the install it was asked to start as its install splash being visible.
        assertTrue(updates.isInstallSplashScreenVisible)
    }

    @Test
    fun aFailedUploadShowsTheResendBannerWhoseResendOpensTheSendFlowOnItsDraft() {
        signedIn()
        // The draft is saved as still processing and premium, the case whose banner title below
        // names a paid surprise that wasn't sent. clip() gives it a real file.
        draft(SurpriseDraft(id = "failed-1", videoUri = clip(), isProcessing = true, isPremium = true))
        val activity = start()
        val banner = activity.findViewById<View>(R.id.resendSurpriseView)
        untilDone { banner.isShown }
        // Idles once more so that text set after the banner became visible is in place before the
        // title is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Your paid surprise wasn't sent", banner.findViewById<TextView>(R.id.title).text.toString())

        banner.findViewById<View>(R.id.ivResend).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // Resend navigates to the send-to screen and passes the draft's id as its draftId
        // argument.
        assertEquals(R.id.sendToScreen, activity.shown().currentDestination?.id)
        assertEquals("failed-1", activity.shown().currentBackStackEntry?.arguments?.getString("draftId"))
    }

    @Test
    fun aSignedInStartSyncsTheGoldBalance() {
        val backend = signedIn()
        // The balance is first read from the server through the same session, so the check does
        // not depend on any particular amount.
        val balance = onMain { backend.api<GoldApi>().getGoldBalance() }!!.balance
        start()
        val dao = KoinContextHandler.get().get<DatabaseHolder>().database.goldBalanceDao()
        // Polls the gold balance DAO on the main thread until the synced value equals the
        // server's.
        untilDone { onMain { dao.getBalance() } == balance }
        assertEquals(balance, onMain { dao.getBalance() })
    }

    /** Play's review manager, counting the review flows launched. */
    private class Reviews(val fake: FakeReviewManager) : ReviewManager by fake {
        /**
         * Incremented after each call is passed to the fake. The test reads it through untilDone
         * and expects exactly one launch.
         */
        var launched = 0
        override fun launchReviewFlow(activity: Activity, info: ReviewInfo) = fake.launchReviewFlow(activity, info).also { launched++ }
    }

    @Test
    fun aSentStoryIsUploadedThenShowsTheSentBannerThatOpensItAndAsksForAReview() {
        val backend = signedIn()
        val reviews = Reviews(FakeReviewManager(backend.context))
        // Binds ReviewPrompter to the counting manager, with its other dependency from the graph.
        // This happens before start() so the activity gets this prompter.
        loadKoinModules(module(override = true) { single { ReviewPrompter(reviews, get()) } })
        val story = SurpriseDraft(id = "story-1", videoUri = clip(), isForYouPage = true)
        draft(story)
        val activity = start()
        // Waits for the review reasons to be loaded before the upload begins.
        untilDone { activity.reviewReasons.reviewReasons != null }

        // As the customize screen's send does: the clip goes to Cloudinary (the stand-in) through the SDK's upload job
        activity.videoViewModel.uploadSurpriseVideo(story.id)
        val banner = activity.findViewById<SurpriseSentView>(R.id.surpriseSentView)
        // Each poll runs the queued jobs, which include the upload. The wait ends once the banner
        // holds the new feed instance id and a review flow was launched.
        untilDone { ScheduledJobs.runPending(); banner.feedInstanceId != null && reviews.launched > 0 }
        val sent = onMain { backend.api<SurpriseService>().getFeedInstance(banner.feedInstanceId!!) }
        // Downloads the stored attachment and compares it with a freshly written clip(), which
        // holds the same bytes as the uploaded one.
        OkHttpClient().newCall(Request.Builder().url(sent.attachment.fileUrl).build()).execute()
            .use { assertArrayEquals(File(clip()).readBytes(), it.body!!.bytes()) }

        assertEquals(1, reviews.launched)
        // After one send, the preference counting posted videos for the review reason is 1.
        assertEquals(1, backend.preferences.preferences.getInt("posted_videos_review_reason", 0))
        // Tapping the banner opens the received-surprise screen for the feed instance id the
        // banner holds.
        banner.findViewById<View>(R.id.root).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.surpriseReceivedScreen, activity.shown().currentDestination?.id)
        assertEquals(banner.feedInstanceId, activity.shown().currentBackStackEntry?.arguments?.getInt("feed_instance_id"))
    }
}
