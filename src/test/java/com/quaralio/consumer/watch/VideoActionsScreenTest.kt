package com.quaralio.consumer.watch

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.net.api.SurpriseService
import com.quaralio.R
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.feedActions
import com.quaralio.consumer.watch.VideoListScreenTest.Companion.pastTheTutorial
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * From VideoActivity's home tab: a feed video plays, its names whole beside the action bar with or without
 * a song (a long receiver's name inside its pill, a long song's title running along its label); its action bar likes it
 * and follows its sender; its share sheet reports, favourites and saves it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoActionsScreenTest {

    @After
    fun tearDown() {
        VideoListScreenTest.closeActivities()
        stopKoin()
    }

    private val backend = newMember()
    private val activity by lazy { VideoListScreenTest.videoActivity() }

    private fun feedVideo(id: Int) = onMain { backend.api<SurpriseService>().getFeedInstance(id) }

    /** Taps one of the share sheet's video action rows (report, save, favourite) of Dario's video. */
    private fun tapSheetAction(row: Int): VideoActionFragment {
        val actions = activity.feedActions(1)
        actions.requireView().findViewById<View>(R.id.shareButton).performClick()
        fun rows() = actions.childFragmentManager.findFragmentByTag("dialog_ShareFragment")?.view?.findViewById<RecyclerView>(R.id.videoActionsRv)
        untilDone { rows()?.findViewHolderForAdapterPosition(row) != null }
        rows()!!.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return actions
    }

    @Test
    fun aFeedVideoPlaysTheServersClip() {
        val video = activity.feedActions(1).requireParentFragment().childFragmentManager.fragments.filterIsInstance<VideoFragment>().single()
        // the player's thread runs on the clock
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); video.player?.isPlaying == true }

        // the server's clip, or the feed's cached copy of it once the cache has fetched it
        assertEquals(feedVideo(1).attachment.fileUrl.substringAfterLast("/"), video.player!!.currentMediaItem!!.playbackProperties!!.uri.lastPathSegment)
        assertTrue(video.player!!.isPlaying)
    }

    @Test
    @Config(qualifiers = "w360dp-h740dp")
    fun aSurpriseWithASongShowsItsNamesBesideTheActionBarAndItsLongNamesInTheirPlaces() {
        // the member sends a surprise with a song of a long title to a member of a long name; it heads the member's home feed
        val email = "max${System.nanoTime()}@mail.example"
        OkHttpClient().newCall(Request.Builder().url("https://backend.example/signup").post(("""{"sign_up":{"email":"$email","first_name":"Maximiliana",""" +
            """"last_name":"Featherstonehaugh-Wolverhampton","password":"secret123"}}""").toRequestBody("application/json".toMediaType())).build()).execute().close()
        val body = """{"receiver_type":"user","receiver_value":"$email","receiver_value_type":"email","source_feed_instance_id":1,""" +
            """"message":"Thanks for the sunrise runs","data":{"id":"1001","name":"The Quiet Hours - Paper Lanterns"}}"""
        val sent = (backend.retrofit.callFactory() as OkHttpClient).newCall(Request.Builder().url("https://backend.example/surprises")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { JSONObject(it.body!!.string()) }
        val actions = activity.pastTheTutorial().feedActions(sent.getInt("feed_instance_id")).requireView()
        untilDone { actions.findViewById<View>(R.id.musicLabelView).isShown && actions.findViewById<View>(R.id.surpriseForView).isShown }

        // the sender's name and the message on one line, neither cut by the action bar beside them
        val rect = Rect()
        for ((id, text) in listOf(R.id.tvUser to "Nia Hale", R.id.tvMessage to "Thanks for the sunrise runs")) {
            val view = actions.findViewById<TextView>(id)
            assertTrue(view.text.startsWith(text) && view.getGlobalVisibleRect(rect))
            assertEquals("$text on one line", 1, view.layout.lineCount)
            assertEquals("$text shown whole", view.width, rect.width())
        }
        // the receiver's pill shows whole, its name on one line ending inside it
        val pill = actions.findViewById<View>(R.id.surpriseForView)
        val name = actions.findViewById<TextView>(R.id.receiverNameTv)
        assertTrue(name.text.startsWith("Maximiliana") && pill.getGlobalVisibleRect(rect))
        assertEquals(pill.width, rect.width())
        assertEquals(1, name.layout.lineCount)
        assertTrue("the name ends inside its pill", name.right <= pill.width - pill.paddingRight)
        // the song's title, longer than its label, is laid out whole, with no "…", to run along it (a marquee started)
        val song = actions.findViewById<TextView>(R.id.audioRecordsViewText)
        untilDone { song.layout.getEllipsisCount(0) == 0 }
        assertEquals(0, song.layout.getEllipsisCount(0))
        assertTrue(song.layout.getLineWidth(0) > song.width)
    }

    @Test
    fun aLikeFromTheActionBarShowsOnTheVideoAndReachesTheServer() {
        val like = activity.pastTheTutorial().feedActions(1).requireView().findViewById<ImageWithText>(R.id.ivLike)

        // a finger on its count, which feedActions waits for (the bar bound to the video)
        touchAsSeen(like.findViewById<TextView>(R.id.viewImageWithText_text))
        // the heart's frames play for 800 ms, then the like is sent (the clock runs while the test waits, as on a device)
        untilDone { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); feedVideo(1).likedByCurrentUser && like.icon == R.drawable.heart_47 }

        assertEquals(R.drawable.heart_47, like.icon)
        assertTrue(feedVideo(1).likedByCurrentUser)
    }

    @Test
    fun aFollowFromTheActionBarReachesTheServerOnceItsFadeEnds() {
        val follow = activity.feedActions(1).requireView().findViewById<ImageView>(R.id.ivFollow)

        follow.performClick()
        // a window drawn in software runs the fade on the main thread; the follow goes when it ends
        follow.draw(Canvas(Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        untilDone { feedVideo(1).sender.followedByCurrentUser }

        assertTrue(feedVideo(1).sender.followedByCurrentUser)
    }

    @Test
    fun aReportFromTheShareSheetShowsTheThanksDialog() {
        tapSheetAction(0)
        untilDone { ShadowDialog.getLatestDialog()?.isShowing == true }

        assertEquals(backend.context.getString(R.string.report_dialog_title),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvTitle).text.toString())
    }

    @Test
    fun aFavouriteFromTheShareSheetReachesTheServer() {
        tapSheetAction(2)
        untilDone { feedVideo(1).isFavoriteForCurrentUser }

        assertTrue(feedVideo(1).isFavoriteForCurrentUser)
    }

    @Test
    fun aSaveFromTheShareSheetPutsTheVideoInTheDevicesCollection() {
        shadowOf(backend.context).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val attachment = feedVideo(1).attachment
        File(backend.context.cacheDir, (attachment.fileOptimizedUrl ?: attachment.fileUrl).substringAfterLast("/")).writeBytes(ByteArray(16))
        val resolver = shadowOf(backend.context.contentResolver)

        tapSheetAction(1)
        untilDone { resolver.insertStatements.isNotEmpty() }

        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, resolver.insertStatements.single().uri)
    }
}
