package com.quaralio.consumer.ui.video.record

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.feature.common.GooglePayManager
import app.feature.common.Result2
import app.net.api.SurpriseService
import app.video.state.DraftState
import app.video.state.VideoState
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.SystemClock
import android.view.MotionEvent
import app.video.clip.VideoClip
import com.quaralio.R
import com.quaralio.ScheduledJobs
import com.quaralio.consumer.ui.chart_list.chart_list_content.ChartListContentFragment
import com.quaralio.consumer.ui.video.VideoViewModel
import com.quaralio.consumer.ui.video.preview.PreviewFragment
import com.quaralio.consumer.ui.video.preview.stickers.GiphyBottomSheetDialog
import com.quaralio.consumer.ui.video.preview.view.MotionView
import app.preview.layer.LayerImageView
import app.preview.layer.LayerTextView
import com.quaralio.consumer.ui.profile.surprises.ProfileVideoListType
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import com.quaralio.consumer.ui.profile.surprises.SurpriseListFragment
import com.quaralio.consumer.ui.video.send.SendTestSupport
import com.quaralio.consumer.ui.buy_gold.BuyGoldDialogFragment
import com.quaralio.consumer.ui.video.send.payment_method.PaymentMethodFragment
import com.quaralio.consumer.ui.video.send.cover.VideoCoverFragment
import com.quaralio.consumer.ui.video.send.customize.CustomizeSurpriseFragment
import com.quaralio.consumer.ui.video.send.who_can_view.WhoCanViewFragment
import com.quaralio.consumer.ui.video.send.widget.FrameSelectionVideoView
import com.quaralio.consumer.watch.onMain
import d.a.b.a.a.videocover.VideoCoverRepository
import org.koin.core.context.KoinContextHandler
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.quaralio.consumer.ui.video.send.draft.SurpriseDraftFragment
import com.quaralio.consumer.ui.video.send.send_to.SendToFragment
import com.quaralio.consumer.watch.VideoListScreenTest
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.recordScreen
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.newMember
import com.quaralio.consumer.watch.tapAsSeen
import com.quaralio.consumer.watch.touchAsSeen
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.time.Duration

/**
 * Picking a song, recording and previewing from VideoActivity's record screen, and the send flow they lead to: a chart song
 * picked on the record screen goes on its draft; the record
 * screen (camera and microphone granted) merges the clips its camera hands over and opens the
 * preview, whose "next" opens the send flow's receiver screen on the same draft; there a found user
 * opens the customize screen, whose draft is kept and opened again from the profile's drafts.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone tall enough to show the found users under the receiver rows
class RecordScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    private val backend = newMember()
    private val activity = VideoListScreenTest.videoActivity().pastTheTutorial()

    /** The screen the navigation host shows. */
    private fun shown(): Fragment? =
        (activity.supportFragmentManager.primaryNavigationFragment as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Records a clip on the record screen; gives the preview it opens. */
    private fun recordAndPreview(): PreviewFragment {
        shadowOf(backend.context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val record = activity.recordScreen()
        // what the camera view hands over once recording stops: the clip it wrote
        record.onClipsRecorded(listOf(VideoClip(3000, File(backend.context.cacheDir, "take.mp4").apply { writeText("take") }.path, null)), true, 15000)
        fun preview() = shown() as? PreviewFragment
        untilDone { preview()?.view != null && preview()!!.getViewModel().recordDraftLiveData.value?.videoDraft?.mergedVideoPath != null }
        return preview()!!
    }

    /** Records a clip on the record screen and goes on from its preview; gives the receiver screen then shown. */
    private fun recordAndGoOnToSend(): SendToFragment {
        val preview = recordAndPreview()
        preview.requireView().findViewById<View>(R.id.btnNext).performClick()
        untilDone { shown() is SendToFragment }
        assertEquals(preview.sourceName, (shown() as SendToFragment).draftId)
        return shown() as SendToFragment
    }

    /** From the screen: a text typed in the preview's text editor and a GIF sticker picked from its sticker sheet show over the video. */
    @Test
    fun aTextAndAGifStickerAddedOnThePreviewShowOverTheVideo() {
        val preview = recordAndPreview()
        val motion = preview.requireView().findViewById<MotionView>(R.id.motionView)
        preview.requireView().findViewById<View>(R.id.btnText).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val editor = preview.childFragmentManager.findFragmentByTag("TextEditorDialog")!!.requireView()
        editor.findViewById<EditText>(R.id.etInput).setText("Hi")
        editor.findViewById<View>(R.id.btnDone).performClick()
        untilDone { motion.entities.size == 1 }

        preview.requireView().findViewById<View>(R.id.btnStickers).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = preview.childFragmentManager.fragments.filterIsInstance<GiphyBottomSheetDialog>().single().requireView().findViewById<RecyclerView>(R.id.rvStickers)
        untilDone { list.adapter!!.itemCount == 3 }
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        untilDone { motion.entities.size == 2 }

        assertEquals(listOf("Hi"), motion.entities.filterIsInstance<LayerTextView>().map { it.styles.text })
        assertEquals(listOf("https://api.giphy.com/media/gs1-200w.gif"), motion.entities.filterIsInstance<LayerImageView>().map { it.url })
    }

    @Test
    fun recordedClipsOpenThePreviewWhoseNextOpensTheSendToScreen() {
        assertEquals(R.id.sendToScreen, recordAndGoOnToSend().findNavController().currentDestination?.id)
    }

    /** Picks the user the search finds for [query] on the receiver screen; gives the customize screen then shown. */
    private fun customizeForFoundUser(query: String): CustomizeSurpriseFragment {
        val sendToScreen = recordAndGoOnToSend()
        // the recorded video, as the device's retriever measures it: eight seconds, a frame each 0.8 s (the customize screen takes ten)
        val video = onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(sendToScreen.draftId); getUploadState()!!.videoUri } }
        ShadowMediaMetadataRetriever.addMetadata(video, MediaMetadataRetriever.METADATA_KEY_DURATION, "8000")
        for (frame in 0L until 10L) ShadowMediaMetadataRetriever.addFrame(video, frame * 800_000, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))
        val sendTo = sendToScreen.requireView()
        sendTo.findViewById<EditText>(R.id.userTv).setText(query)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val users = sendTo.findViewById<RecyclerView>(R.id.usersRecyclerView)
        untilDone { users.adapter!!.itemCount == 1 && users.findViewHolderForAdapterPosition(0) != null }
        users.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        untilDone { (shown() as? CustomizeSurpriseFragment)?.view?.findViewById<TextView>(R.id.sendToTv)?.text?.isNotEmpty() == true }
        return shown() as CustomizeSurpriseFragment
    }

    /** A user found by the search and tapped becomes the receiver, and the customize screen opens. */
    @Test
    fun aFoundUserTappedOpensTheCustomizeScreenSendingToThem() {
        val customize = customizeForFoundUser("okafor")
        assertEquals("Sending to ben", customize.requireView().findViewById<TextView>(R.id.sendToTv).text.toString())
    }

    /** From the screen: the audience picked on the who-can-view screen and a cover frame dragged to on the cover screen are kept with the draft. */
    @Test
    fun theAudienceAndCoverPickedOnTheirScreensAreKeptWithTheDraft() {
        val customize = customizeForFoundUser("okafor")
        fun draft() = customize.viewModel.surpriseDraftLiveData.value!!
        // the screen's own first change (its first cover) stored first: the mode's save is outside its lock (README)
        untilDone { customize.viewModel.surpriseDraftLiveData.value?.coverUri?.isNotEmpty() == true }
        customize.requireView().findViewById<View>(R.id.btnWhoCanView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val modes = (shown() as WhoCanViewFragment).requireView().findViewById<RecyclerView>(R.id.rvWhoCanView)
        untilDone { modes.findViewHolderForAdapterPosition(1) != null }
        modes.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        untilDone { shown() is CustomizeSurpriseFragment }
        fun stored() = onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(customize.viewModel.draftId); getUploadState()!!.privateMode } }
        untilDone { stored() == R.string.friends }
        assertEquals(R.string.friends, stored())
        untilDone { customize.view?.findViewById<TextView>(R.id.tvWhoCanView)?.text?.toString() == "Friends" }
        assertEquals(R.string.friends, draft().privateMode)

        untilDone { customize.view?.findViewById<View>(R.id.videoCoverView)?.isShown == true }
        customize.requireView().findViewById<View>(R.id.videoCoverView).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val cover = shown() as VideoCoverFragment
        val frames = cover.requireView().findViewById<FrameSelectionVideoView>(R.id.frameSelectionView)
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 4f, MotionEvent.ACTION_MOVE to frames.width / 2f + 4, MotionEvent.ACTION_UP to frames.width / 2f + 4))
            frames.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, frames.height / 2f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        untilDone { cover.viewModel.positionLiveData.value != null }
        val picked = cover.viewModel.positionLiveData.value!!
        cover.requireView().findViewById<View>(R.id.ivCheck).performClick()
        untilDone { shown() is CustomizeSurpriseFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

        assertTrue(picked > 0)
        assertEquals(picked, draft().framePosition)
    }

    /** From the screen: a prize search typed on the customize screen keeps to the prize category picked there. */
    @Test
    fun aPrizeSearchKeepsToThePickedCategory() {
        val customize = customizeForFoundUser("okafor")
        // once the screen has made the first frame the cover
        untilDone { onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(customize.viewModel.draftId); getUploadState()!!.coverUri } }.isNotEmpty() }
        val view = customize.requireView()
        view.findViewById<View>(R.id.premiumSwitcher).findViewById<View>(R.id.switchView).performClick()
        val categories = view.findViewById<RecyclerView>(R.id.prizeCategoriesRv)
        fun food() = (0 until (categories.adapter?.itemCount ?: 0)).mapNotNull { categories.findViewHolderForAdapterPosition(it)?.itemView }
            .firstOrNull { it.findViewById<TextView>(R.id.tvTitle).text.toString() == "Food" }
        untilDone { food() != null }
        food()!!.performClick()
        view.findViewById<EditText>(R.id.searchPrizeEt).setText("c")

        fun prizes() = view.findViewById<ViewPager2>(R.id.prizesViewPager).getChildAt(0) as RecyclerView
        fun names() = (0 until prizes().adapter!!.itemCount).map { prizes().findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.prizeName)?.text?.toString() }
        // of the prizes whose sticker's name holds a "c" (Rocket, Cup), the one in Food
        untilDone { names() == listOf("Cup") }
        assertEquals(listOf("Cup"), names())
    }

    /** What Google Pay hands back once the buyer paid: a Stripe card token. */
    private fun paidWithGooglePay() = Intent().putExtra("com.google.android.gms.wallet.PaymentData",
        """{"paymentMethodData":{"tokenizationData":{"token":"{\"id\":\"tok_visa\",\"object\":\"token\",\"type\":\"card\",\"created\":1600000000,\"livemode\":false,\"used\":false,\"card\":{\"id\":\"card_1\",\"object\":\"card\",\"brand\":\"Visa\",\"last4\":\"4242\",\"exp_month\":12,\"exp_year\":2030}}"}}}""")

    /** On the customize screen: premium on, the first prize picked and "Buy with Google" answered with what Google Pay hands back once the buyer paid (a Stripe card token). */
    private fun payForTheFirstPrize(customize: CustomizeSurpriseFragment) {
        // once the screen has made the first frame the cover
        untilDone { onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(customize.viewModel.draftId); getUploadState()!!.coverUri } }.isNotEmpty() }
        val view = customize.requireView()
        view.findViewById<View>(R.id.premiumSwitcher).findViewById<View>(R.id.switchView).performClick()
        fun prizes() = view.findViewById<ViewPager2>(R.id.prizesViewPager).getChildAt(0) as RecyclerView
        untilDone { prizes().findViewHolderForAdapterPosition(0) != null }
        prizes().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.transformView).performClick()
        untilDone { customize.viewModel.costLiveData.value is Result2.Success }
        view.findViewById<View>(R.id.btnBuyWithGoogle).performClick()
        untilDone { shadowOf(activity).peekNextStartedActivityForResult() != null }
        assertEquals(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, shadowOf(activity).nextStartedActivityForResult.requestCode)
        customize.onActivityResult(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_OK, paidWithGooglePay())
        // the send's upload to Cloudinary: its job run as the system runs it
        untilDone { ScheduledJobs.runPending() > 0 }
    }

    /** From the screen: a prize paid through Google Pay on the customize screen; the video is uploaded and the surprise sent, paid. */
    @Test
    fun aPrizePaidWithGooglePayIsUploadedAndSentFromTheCustomizeScreen() {
        val customize = customizeForFoundUser("okafor")
        var sent: Int? = null
        activity.getViewModel<VideoViewModel>().feedInstanceIdLiveData.observeForever { if (it != null) sent = it }
        SendTestSupport.acceptPayments(true)
        try {
            payForTheFirstPrize(customize)
            untilDone { sent != null }
        } finally {
            SendTestSupport.acceptPayments(false)
        }
        assertTrue(shown() !is CustomizeSurpriseFragment)
        val surprise = onMain { backend.api<SurpriseService>().getFeedInstance(sent!!) }.surprise!!
        assertEquals("ben", surprise.receiverUser?.username)
        // the stand-in keeps a prize's sticker on a surprise only once its payment went through; its receiver sees it
        assertEquals("Sunny", onMain { ConsumerBackend("ben@northwind.example").api<SurpriseService>().getFeedInstance(sent!!) }.surprise!!.sticker?.name)
    }

    /** From the screen: "buy more" on the customize screen's payment method sheet opens the gold purchase; a tier paid through Google Pay adds its gold to the balance the sheet shows. */
    @Test
    fun goldBoughtFromThePaymentMethodSheetIsShownInItsBalance() {
        val customize = customizeForFoundUser("okafor")
        customize.requireView().findViewById<View>(R.id.btnPaymentMethod).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = customize.childFragmentManager.findFragmentByTag("PaymentMethodFragment") as PaymentMethodFragment
        fun balance() = sheet.view?.findViewById<TextView>(R.id.goldBalanceView_text)?.text?.toString()
        tapAsSeen(sheet.requireView().findViewById<View>(R.id.btnBuyMore))
        shadowOf(Looper.getMainLooper()).idle()
        val tiers = (sheet.childFragmentManager.findFragmentByTag("BuyGoldDialogFragment") as BuyGoldDialogFragment).requireView().findViewById<RecyclerView>(R.id.rvGoldScreen)
        // the balance row and the stand-in's three tiers; the first tier: 1200 gold
        untilDone { tiers.adapter?.itemCount == 4 && tiers.findViewHolderForAdapterPosition(1) != null }
        tapAsSeen(tiers.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.btnAction))
        untilDone { shadowOf(activity).peekNextStartedActivityForResult() != null }
        SendTestSupport.acceptPayments(true)
        try {
            (sheet.childFragmentManager.findFragmentByTag("BuyGoldDialogFragment") as BuyGoldDialogFragment)
                .onActivityResult(GooglePayManager.LOAD_PAYMENT_DATA_REQUEST_CODE, Activity.RESULT_OK, paidWithGooglePay())
            untilDone { balance() == "1200" }
        } finally {
            SendTestSupport.acceptPayments(false)
        }
        assertEquals("1200", balance())
    }

    /** A refused payment sends nothing; the uploaded surprise's draft is kept and offered for a resend (the banner VideoActivity shows). */
    @Test
    fun aRefusedPaymentKeepsTheDraftAndOffersItsResend() {
        val customize = customizeForFoundUser("okafor")
        var offered: VideoState? = null
        activity.getViewModel<VideoViewModel>().source.observeForever { if (it != null) offered = it }
        payForTheFirstPrize(customize)
        untilDone { offered is DraftState }
        assertEquals(customize.viewModel.draftId, (offered as DraftState).draftId)
        assertEquals("ben", onMain { KoinContextHandler.get().get<VideoCoverRepository>().run { selectCover(customize.viewModel.draftId); getUploadState()!!.receiverData.username } })
    }

    /** A draft kept on the customize screen is listed among the profile's drafts, and its words open the send flow again. */
    @Test
    fun aKeptDraftIsListedOnTheProfileAndOpensTheSendFlowAgain() {
        val draftId = customizeForFoundUser("okafor").run {
            requireView().findViewById<View>(R.id.btnToDraft).performClick()
            viewModel.draftId
        }
        untilDone { shown() !is CustomizeSurpriseFragment }

        tapAsSeen(activity.findViewById(R.id.ivMe))
        fun sent() = shown()?.childFragmentManager?.fragments?.filterIsInstance<SurpriseListFragment>()
            ?.firstOrNull { it.type == ProfileVideoListType.SENT }?.view?.findViewById<RecyclerView>(R.id.recyclerView)
        untilDone { sent()?.findViewHolderForAdapterPosition(0) is SurpriseAdapter.SurpriseDraftItemViewHolder }
        // the drafts' tile, tapped on its words (the list stands at the bottom of the profile, under its header)
        touchAsSeen(sent()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.draftTitle))
        fun drafts() = (shown() as? SurpriseDraftFragment)?.view?.findViewById<RecyclerView>(R.id.draftsRv)
        // the day's section, then the draft, tapped on its words
        untilDone { drafts()?.findViewHolderForAdapterPosition(1) != null }
        touchAsSeen(drafts()!!.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.draftMessageTv))

        untilDone { shown() is SendToFragment }
        assertEquals(draftId, (shown() as SendToFragment).draftId)
    }

    /** From the screen: a chart song picked on the record screen's song sheet is kept with the draft, which the screen then offers to trim. */
    @Test
    fun aChartSongPickedFromTheRecordScreenIsKeptWithTheDraft() {
        // VideoActivity's view model fetches the music catalog's token as the app starts
        activity.getViewModel<VideoViewModel>()
        untilDone { backend.preferences.preferences.getString("APPLE_MUSIC_TOKEN", null) != null }
        shadowOf(backend.context).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
        val record = activity.recordScreen()

        record.requireView().findViewById<View>(R.id.autoScrollableView).performClick()
        fun Fragment.withChildren(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.withChildren() }
        fun songs() = record.withChildren().filterIsInstance<ChartListContentFragment>().firstOrNull()?.view
            ?.findViewById<RecyclerView>(R.id.chartContentRV)?.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.songRV)
        untilDone { songs()?.findViewHolderForAdapterPosition(0) != null }
        val song = songs()!!.findViewHolderForAdapterPosition(0)!!.itemView
        song.performClick()
        untilDone { songs()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.confirmButton).isShown }
        songs()!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.confirmButton).performClick()

        untilDone { record.requireView().findViewById<View>(R.id.btnTrim).isShown }
        assertTrue(File(record.viewModel.draftLiveData.value!!.videoDraft!!.soundDraftInfo.songUrl).exists())
    }
}
