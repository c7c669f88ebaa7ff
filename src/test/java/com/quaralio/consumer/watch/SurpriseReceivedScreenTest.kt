package com.quaralio.consumer.watch

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.graphics.ColorUtils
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * From the screen: a received surprise opens on its peel screen; declining the
 * reaction lets the sticker peel off, which reveals it, and Say thanks then opens the reaction's
 * recorder; an instant win's Claim redeems its prize and opens its claim page, as View my code does
 * after; accepting the reaction records it there and opens its preview, whose send uploads it and
 * answers the surprise; the sender of a surprise watches the reaction to it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class SurpriseReceivedScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    /**
     * Ava sends a new user a surprise with a paid sticker (the test lets that one payment through), an instant win of its
     * prize when [instantWin] (a gift option); gives the surprise (its id, its feed instance's, its receiver).
     */
    private fun surpriseWithASticker(to: String, instantWin: Boolean): JSONObject {
        val ava = ConsumerBackend("ava@northwind.example")
        val client = ava.retrofit.callFactory() as OkHttpClient
        fun send(path: String, method: String, body: String) = client.newCall(Request.Builder().url("https://backend.example/$path")
            .method(method, body.toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
        send("signup", "POST", """{"sign_up":{"email":"$to","first_name":"Eve","last_name":"Quinn","password":"secret123"}}""")
        send("stub/payments", "PUT", """{"accept": true}""")
        val surprise = send("surprises", "POST", """{"receiver_type":"user","receiver_value":"$to","receiver_value_type":"email",""" +
            """"source_feed_instance_id":1,"prize_selector_option_id":1,"payment_token":"tok_test","instant_win":$instantWin}""")
        send("stub/payments", "PUT", """{"accept": false}""")
        return JSONObject(surprise)
    }

    private lateinit var backend: ConsumerBackend
    private lateinit var screen: SurpriseReceivedFragment

    /** A view of the peel screen, once it shows. */
    private fun peelView(id: Int) = (screen.childFragmentManager.fragments.firstOrNull() as? PeelFragment)?.view?.findViewById<View>(id)

    /**
     * Opens the surprise [feedId] in VideoActivity, as its push or sent banner does, signed in as [email] (a user who
     * has seen the app's tutorial, which stands over every screen until then).
     */
    private fun openSurprise(feedId: Int, email: String) {
        backend = ConsumerBackend(email)
        backend.preferences.isTutorialSeen = true
        shadowOf(backend.context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val activity = VideoListScreenTest.videoActivity()
        activity.openViewSurprise(feedId)
        fun host() = activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment
        waitFor("the surprise's screen") { host().childFragmentManager.primaryNavigationFragment is SurpriseReceivedFragment }
        screen = host().childFragmentManager.primaryNavigationFragment as SurpriseReceivedFragment
    }

    /**
     * Waits for [what] as [waitFor] does, the screen's window drawn at each step as a phone's display draws it: the
     * host draws no window, and the peel screen's MotionLayout takes its steps as it draws.
     */
    private fun seen(what: String, done: () -> Boolean) {
        val window = screen.requireActivity().window.decorView
        val display = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        waitFor(what) { window.draw(display); done() }
    }

    /**
     * Opens a new surprise with a sticker (an instant win when [instantWin]) for [email], on its peel screen: the
     * sticker's peel view shows, and its question. Gives the surprise's feed instance.
     */
    private fun openThePeelScreen(email: String, instantWin: Boolean = false): Int {
        val surprise = surpriseWithASticker(email, instantWin)
        val feedId = surprise.getInt("feed_instance_id")
        openSurprise(feedId, email)
        // the receiver's id, which the app keeps at sign-in
        backend.preferences.saveUserId(surprise.getJSONObject("receiver").getInt("id"))
        seen("the sticker and its question, Yes or No") {
            listOf(R.id.stickerPeelView, R.id.tvYes, R.id.tvNo).all { peelView(it)?.isShown == true }
        }
        return feedId
    }

    @Test
    fun theStickerPeelsOffAndTheSurpriseIsRevealed() {
        val feedId = openThePeelScreen("eve@peel.example")
        // the back arrow shows against the video: its middle, on the arrow, against its corner
        val window = screen.requireActivity().window.decorView
        val shot = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { window.draw(Canvas(it)) }
        val back = peelView(R.id.btnBack)!!.let { view -> IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) } }
        assertTrue("the back arrow does not show", ColorUtils.calculateContrast(shot.getPixel(back.centerX(), back.centerY()), shot.getPixel(back.left + 1, back.top + 1)) >= 3)

        tapAsSeen(peelView(R.id.tvNo)!!)
        seen("the flip") { peelView(R.id.prizeView)!!.isShown }
        // the sticker turns over by itself, then the prize shows step by step: a sticker won, and thanks to say
        seen("the sticker won and the thanks to say") { listOf(R.id.prizeTypeTV, R.id.sayThanksBtn).all { peelView(it)!!.run { isShown && alpha == 1f } } }
        assertEquals("You won a sticker", (peelView(R.id.prizeTypeTV) as TextView).text.toString())
        assertFalse(peelView(R.id.stickerPeelView)!!.isShown)
        waitFor("the surprise revealed on the server") {
            onMain { backend.api<SurpriseService>().getFeedInstance(feedId) }.surprise!!.status == SurpriseStatus.REVEALED
        }

        tapAsSeen(peelView(R.id.sayThanksBtn)!!)
        waitFor("the reaction's recorder") { NavHostFragment.findNavController(screen).currentDestination?.id == R.id.recordReactionScreen }
        // the recorder shows whom the reaction is for, with no merge ring while nothing merges, and nothing over its Sounds label
        fun recorder() = (screen.requireParentFragment() as NavHostFragment).childFragmentManager.primaryNavigationFragment?.view as ViewGroup?
        seen("whom the reaction is for") { recorder()?.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == "Ava Lindqvist" }
        val recorder = recorder()!!
        assertFalse("the merge ring shows", recorder.findViewById<View>(R.id.mergeProgress).isShown)
        val sounds = recorder.findViewById<TextView>(R.id.audioRecordsViewText)
        assertTrue(sounds.isShown && sounds.text.toString() == "Sounds")
        fun frame(view: View) = IntArray(2).also { view.getLocationInWindow(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }
        val over = (recorder.indexOfChild(recorder.findViewById(R.id.recordVideoView)) + 1 until recorder.childCount).map { recorder.getChildAt(it) }
            .filter { it.isShown && Rect.intersects(frame(it), frame(sounds)) }
        assertTrue("${over.map { it.resources.getResourceEntryName(it.id) }} over the Sounds label", over.isEmpty())
        // its close shows its cross, white on the camera's black (a bare ring has nothing in its middle)
        val close = recorder.findViewById<View>(R.id.ivClose)
        val drawn = Bitmap.createBitmap(close.width, close.height, Bitmap.Config.ARGB_8888).also { close.draw(Canvas(it)) }
        assertTrue(close.isShown)
        assertEquals(Color.WHITE, drawn.getPixel(drawn.width / 2, drawn.height / 2))
    }

    @Test
    fun anInstantWinIsClaimedAndItsCodeOpens() {
        val feedId = openThePeelScreen("ivy${System.nanoTime()}@peel.example", instantWin = true)
        val activity = shadowOf(screen.requireActivity())
        fun opened() = generateSequence { activity.nextStartedActivity }.lastOrNull { it.action == Intent.ACTION_VIEW }?.dataString

        tapAsSeen(peelView(R.id.tvNo)!!)
        val claim = { peelView(R.id.claimBtn)!!.findViewById<TextView>(R.id.button) }
        seen("the experience won and its claim") { peelView(R.id.prizeTypeTV)!!.isShown && claim().isShown && peelView(R.id.claimBtn)!!.alpha == 1f }
        assertEquals("You won an experience", (peelView(R.id.prizeTypeTV) as TextView).text.toString())
        tapAsSeen(claim())
        fun streak() = onMain { backend.api<SurpriseService>().getFeedInstance(feedId) }.surprise!!.stickersStreak!!
        waitFor("the prize redeemed on the server") { streak().status == "used" }
        // the surprise is claimed with it: opened again, it shows its claimed step
        assertEquals(SurpriseStatus.CLAIMED, onMain { backend.api<SurpriseService>().getFeedInstance(feedId) }.surprise!!.status)
        val code = streak().prizeInstance!!.claimUrl!!
        // the claimed step: the prize's claim page opens at once, and again from View my code
        var page: String? = null
        seen("the claim page and View my code") { page = page ?: opened(); page == code && peelView(R.id.viewMyCodeBtn)!!.run { isShown && alpha == 1f } }
        tapAsSeen(peelView(R.id.viewMyCodeBtn)!!)
        assertEquals(code, opened())
    }

    @Test
    fun anAcceptedReactionIsRecordedAndOpensItsPreview() {
        recordAReaction()
    }

    /**
     * Accepts the reaction to a new surprise on its peel screen and records it there; gives the navigation host (at
     * the preview) and the surprise's feed instance.
     */
    private fun recordAReaction(email: String = "finn${System.nanoTime()}@peel.example"): Pair<NavHostFragment, Int> {
        val feedId = openThePeelScreen(email)

        tapAsSeen(peelView(R.id.tvYes)!!)
        val recorder = { peelView(R.id.viewEmbeddedRecord) as RecordEmbeddedReactionView }
        seen("the reaction's recorder") { recorder().isShown && recorder().onSaveListener != null }
        // what the selfie camera hands over once the reaction is recorded
        recorder().onSaveListener!!(listOf(VideoClip(4000, File(backend.context.cacheDir, "reaction.mp4").apply { writeText("reaction") }.path, null)))
        val nav = NavHostFragment.findNavController(screen)
        waitFor("the reaction's preview") { nav.currentDestination?.id == R.id.reactionPreviewScreen }
        return screen.requireParentFragment() as NavHostFragment to feedId
    }

    @Test
    fun aReactionSentFromItsPreviewAnswersTheSurpriseAndLeavesItsScreens() {
        val (host, feedId) = recordAReaction("gia${System.nanoTime()}@peel.example")

        // Send, once the preview shows whom the reaction is for: the draft that the send takes has loaded
        fun preview() = host.childFragmentManager.primaryNavigationFragment?.view
        waitFor("whom the reaction is for") {
            preview()?.findViewById<View>(R.id.viewReactionFor)?.findViewById<TextView>(R.id.tvUserName)?.text?.toString() == "Ava Lindqvist"
        }
        tapAsSeen(preview()!!.findViewById(R.id.btnNext))
        fun reaction() = onMain { backend.api<SurpriseService>().getFeedInstance(feedId) }.surprise?.reaction
        // the surprise's screens are gone: the tab's own screen, which the surprise opened over, shows again
        waitFor("the reaction sent and the tab's own screen") {
            ScheduledJobs.runPending(); reaction() != null && host.navController.currentDestination?.id == host.navController.graph.startDestination
        }
    }

    @Test
    fun theSenderWatchesTheReactionToASurprise() {
        val surprise = surpriseForDario()
        // Dario's reaction, as the reaction upload sends it
        (ConsumerBackend().retrofit.callFactory() as OkHttpClient).newCall(Request.Builder()
            .url("https://backend.example/surprises/${surprise.getInt("id")}/reaction")
            .post("""{"attachment_id":"seed-clip-2.mp4","share_type":"among_all"}""".toRequestBody("application/json".toMediaType())).build())
            .execute().close()
        openSurprise(surprise.getInt("feed_instance_id"), "ava@northwind.example")
        fun view() = screen.childFragmentManager.fragments.firstOrNull() as? ViewSurpriseFragment
        fun note() = view()?.view?.findViewById<View>(R.id.noteView)?.findViewById<TextView>(R.id.input)
        waitFor("the reaction's note") { note()?.isShown == true }

        tapAsSeen(note()!!)
        fun viewer() = view()!!.childFragmentManager.findFragmentByTag("ViewReactionDialogFragment") as ViewReactionDialogFragment?
        fun video() = viewer()?.childFragmentManager?.fragments?.firstOrNull() as? VideoFragment
        waitFor("the reaction's video") { video()?.view != null }

        assertEquals("Ava Lindqvist", viewer()!!.requireView().findViewById<TextView>(R.id.tvUserName).text.toString())
        assertTrue(video()!!.requireArguments().getParcelable<Attachment>("attachment")!!.fileUrl.endsWith("seed-clip-2.mp4"))
    }
}
