package com.quaralio.consumer.watch

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.net.api.SurpriseService
import app.video.clip.VideoClip
import com.quaralio.R
import com.quaralio.ScheduledJobs
import com.quaralio.consumer.io.model.Attachment
import com.quaralio.consumer.io.model.SurpriseStatus
import com.quaralio.consumer.ui.reactions.view.ViewReactionDialogFragment
import com.quaralio.consumer.ui.view_surprise.SurpriseReceivedFragment
import com.quaralio.consumer.ui.view_surprise.peel.PeelFragment
import com.quaralio.consumer.ui.view_surprise.sent.ViewSurpriseFragment
import com.quaralio.consumer.ui.view_surprise.view.RecordEmbeddedReactionView
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/**
 * Jobs 6 and 7 from the screen: a received surprise opens on its peel screen; declining the
 * reaction lets the sticker peel off, which reveals it; accepting it records the reaction there
 * and opens its preview, whose send uploads it and answers the surprise; the sender of a surprise
 * watches the reaction to it.
 */
@RunWith(RobolectricTestRunner::class)
class SurpriseReceivedScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /** Ava sends a new user a surprise with a paid sticker (the test lets that one payment through); gives its feed instance. */
    private fun surpriseWithASticker(to: String): Int {
        val ava = ConsumerBackend("ava@northwind.example")
        val client = ava.retrofit.callFactory() as OkHttpClient
        fun send(path: String, method: String, body: String) = client.newCall(Request.Builder().url("https://backend.example/$path")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        send("signup", "POST", """{"sign_up":{"email":"$to","first_name":"Eve","last_name":"Quinn","password":"secret123"}}""")
        send("stub/payments", "PUT", """{"accept": true}""")
        val surprise = send("surprises", "POST", """{"receiver_type":"user","receiver_value":"$to","receiver_value_type":"email",""" +
            """"source_feed_instance_id":1,"prize_selector_option_id":1,"payment_token":"tok_test"}""")
        send("stub/payments", "PUT", """{"accept": false}""")
        return JSONObject(surprise).getInt("feed_instance_id")
    }

    @Test
    fun theStickerPeelsOffAndTheSurpriseIsRevealed() {
        val feedId = surpriseWithASticker("eve@peel.example")
        val backend = ConsumerBackend("eve@peel.example")
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        val screen = activity.open(R.navigation.nav_graph_view_surprise, bundleOf("feed_instance_id" to feedId)) as SurpriseReceivedFragment
        fun peel() = screen.childFragmentManager.fragments.firstOrNull() as? PeelFragment
        untilDone { peel()?.view != null }
        assertNotNull("the peel screen", peel()?.view)
        val no = { peel()!!.requireView().findViewById<TextView>(R.id.tvNo) }
        untilDone { no().isShown }

        no()!!.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        fun status() = onMain { backend.api<SurpriseService>().getFeedInstance(feedId) }.surprise!!.status
        untilDone { status() == SurpriseStatus.REVEALED }

        assertEquals(SurpriseStatus.REVEALED, status())
    }

    @Test
    fun anAcceptedReactionIsRecordedAndOpensItsPreview() {
        recordAReaction()
    }

    /**
     * Accepts the reaction to a new surprise, opened in VideoActivity (as its push or sent banner opens it), on its
     * peel screen and records it there; gives the navigation host (at the preview) and the surprise's feed instance.
     */
    private fun recordAReaction(email: String = "finn${System.nanoTime()}@peel.example"): Pair<NavHostFragment, Int> {
        val feedId = surpriseWithASticker(email)
        val backend = ConsumerBackend(email)
        shadowOf(backend.context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = VideoListScreenTest.videoActivity()
        activity.openViewSurprise(feedId)
        fun host() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        untilDone { host().childFragmentManager.primaryNavigationFragment is SurpriseReceivedFragment }
        val screen = host().childFragmentManager.primaryNavigationFragment as SurpriseReceivedFragment
        fun peel() = screen.childFragmentManager.fragments.firstOrNull() as? PeelFragment
        untilDone { peel()?.view?.findViewById<TextView>(R.id.tvYes)?.isShown == true }

        peel()!!.requireView().findViewById<TextView>(R.id.tvYes).performClick()
        val recorder = { peel()!!.requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord) }
        untilDone { recorder().onSaveListener != null }
        // what the selfie camera hands over once the reaction is recorded
        recorder().onSaveListener!!(listOf(VideoClip(4000, File(backend.context.cacheDir, "reaction.mp4").apply { writeText("reaction") }.path, null)))
        val nav = NavHostFragment.findNavController(screen)
        untilDone { nav.currentDestination?.id == R.id.reactionPreviewScreen }

        assertEquals(R.id.reactionPreviewScreen, nav.currentDestination?.id)
        return screen.requireParentFragment() as NavHostFragment to feedId
    }

    @Test
    fun aReactionSentFromItsPreviewAnswersTheSurpriseAndLeavesItsScreens() {
        val email = "gia${System.nanoTime()}@peel.example"
        val (host, feedId) = recordAReaction(email)
        val backend = ConsumerBackend(email)

        // Send, once the preview shows whom the reaction is for: the draft that the send takes has loaded
        fun preview() = host.childFragmentManager.primaryNavigationFragment?.view
        untilDone { preview()?.findViewById<View>(R.id.viewReactionFor)?.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == "Ava Lindqvist" }
        preview()!!.findViewById<View>(R.id.btnNext).performClick()
        fun reaction() = onMain { backend.api<SurpriseService>().getFeedInstance(feedId) }.surprise?.reaction
        fun shown() = host.navController.currentDestination?.id
        untilDone { ScheduledJobs.runPending(); reaction() != null && shown() == host.navController.graph.startDestination }

        assertNotNull(reaction())
        // the surprise's screens are gone: the tab's own screen, which the surprise opened over, shows again
        assertEquals(host.navController.graph.startDestination, shown())
    }

    @Test
    fun theSenderWatchesTheReactionToASurprise() {
        val surprise = surpriseForDario()
        // Dario's reaction, as the reaction upload sends it
        (ConsumerBackend().retrofit.callFactory() as OkHttpClient).newCall(Request.Builder()
            .url("https://backend.example/surprises/${surprise.getInt("id")}/reaction")
            .post("""{"attachment_id":"seed-clip-2.mp4","share_type":"among_all"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        ConsumerBackend("ava@northwind.example")
        val activity = VideoListScreenTest.start(VideoListScreenTest.Host::class.java)
        val screen = activity.open(R.navigation.nav_graph_view_surprise, bundleOf("feed_instance_id" to surprise.getInt("feed_instance_id")))
        fun view() = screen.childFragmentManager.fragments.firstOrNull() as? ViewSurpriseFragment
        fun note() = view()?.view?.findViewById<View>(R.id.noteView)?.findViewById<TextView>(R.id.input)
        untilDone { note()?.isShown == true }

        note()!!.performClick()
        fun viewer() = view()!!.childFragmentManager.findFragmentByTag("ViewReactionDialogFragment") as ViewReactionDialogFragment?
        fun video() = viewer()?.childFragmentManager?.fragments?.firstOrNull() as? VideoFragment
        untilDone { video()?.view != null }

        assertEquals("Ava Lindqvist", viewer()!!.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
        assertTrue(video()!!.requireArguments().getParcelable<Attachment>("attachment")!!.fileUrl.endsWith("seed-clip-2.mp4"))
    }
}
