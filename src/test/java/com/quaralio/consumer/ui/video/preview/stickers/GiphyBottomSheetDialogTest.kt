/*
 * Starts its own Koin graph from giphyModule, a Gson converter and SurprisePreferences. It then
 * shows GiphyBottomSheetDialog in a plain AppCompatActivity that talks to StandInServer. The list
 * first fills with trending stickers. After a typed search, and once the main looper's clock
 * passes the debounce, the search results replace them. A tap hands the sticker to stickerListener
 * and dismisses the sheet. tearDown stops Koin so later tests start their own graph.
 */
package com.quaralio.consumer.ui.video.preview.stickers

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import androidx.recyclerview.widget.RecyclerView
import app.giphy.model.StickerSelectListener
import app.prefs2.SurprisePreferences
import app.preview.layer.GiphyOptions
import com.quaralio.R
import com.quaralio.consumer.di.giphyModule
import com.quaralio.consumer.watch.untilDone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Converter
import retrofit2.converter.gson.GsonConverterFactory
import stubs.server.StandInServer
import java.time.Duration

/** The sticker sheet shows trending GIF stickers, then a search's, and hands the tapped one to the preview. */
@RunWith(RobolectricTestRunner::class)
class GiphyBottomSheetDialogTest {
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = stopKoin()

    @Test
    fun aSearchedStickerIsPickedForThePreview() {
        StandInServer.startOnce()
        // The sheet's own definitions, in place of any Koin the Application started.
        stopKoin()
        startKoin {
            modules(giphyModule, module {
                single<Converter.Factory> { GsonConverterFactory.create() }
                single { SurprisePreferences(context) }
            })
        }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = GiphyBottomSheetDialog()
        var picked: GiphyOptions? = null
        // Captures the options the sheet hands on when a sticker is tapped.
        sheet.stickerListener = StickerSelectListener { picked = it }
        sheet.show(activity.supportFragmentManager, "stickers")
        // Runs the show transaction at once, so requireView() below has a view.
        activity.supportFragmentManager.executePendingTransactions()
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.rvStickers)
        // The trending list from StandInServer holds 3 stickers.
        untilDone { list.adapter!!.itemCount == 3 }

        sheet.requireView().findViewById<AppCompatEditText>(R.id.etSearch).setText("happy")
        // The search waits for typing to pause for 300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // The search for "happy" returns 2 stickers, replacing the trending ones.
        untilDone { list.adapter!!.itemCount == 2 }
        // A layout at 1080 x 1920 makes the list create the view holders that are clicked next.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        assertEquals("https://api.giphy.com/media/gs3-200w.gif", picked!!.url)
        // Any of the three conditions counts as dismissed, depending on how far the dismissal has
        // run.
        assertTrue(sheet.isRemoving || sheet.dialog == null || !sheet.dialog!!.isShowing)
    }
}
