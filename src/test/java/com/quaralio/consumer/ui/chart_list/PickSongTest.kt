/*
 * Drives the song picker, chart list, trim and volume view models against a backend through one
 * `RecordVideoInteractor`, and checks the record draft it stores. A catalog `Retrofit` client is
 * built by fetching the music token, storing it in preferences and adding the interceptor that
 * sends it back. One further test checks only `ChartListAdapter`: a playlists chart resubmitted
 * with new playlists redraws its nested row.
 */
package com.quaralio.consumer.ui.chart_list

import android.media.MediaMetadataRetriever
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chartlist.model.ChartItem
import app.chartlist.model.PlayListItem
import app.chartlist.source.SongsDataSource
import app.database.DatabaseHolder
import app.net.api.CatalogApi
import app.net.api.FavoriteMusicApi
import app.net.api.MainApi
import app.network.auth.AppleMusicTokenInterceptor
import com.quaralio.consumer.ui.chart_list.audio_volume.AudioVolumeViewModel
import com.quaralio.consumer.ui.chart_list.chart_list_content.ChartListContentViewModel
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.ChartListAdapter
import com.quaralio.consumer.ui.chart_list.charts.ChartType
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.data_source.AppleTokenDataSource
import com.quaralio.consumer.ui.chart_list.data_source.ChartsDataSource
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource
import com.quaralio.consumer.ui.chart_list.data_source.SearchSongDataSource
import com.quaralio.consumer.ui.chart_list.trim_song.TrimSongViewModel
import com.quaralio.consumer.ui.video.record.RecordVideoInteractor
import com.quaralio.consumer.ui.video.record.RecordVideoViewModel
import com.quaralio.consumer.watch.ConsumerBackend
import com.quaralio.consumer.watch.onMain
import com.quaralio.consumer.watch.untilDone
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import java.io.File

/** A chart song is picked for the record draft, then trimmed and mixed. */
@RunWith(RobolectricTestRunner::class)
class PickSongTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, database and
     * interactor, and `close` releases them.
     */
    private val backend = ConsumerBackend()
    private val database = DatabaseHolder(backend.context).database
    /**
     * The draft is kept in this database, so every view model given this interactor reads and
     * writes the same draft.
     */
    private val interactor = RecordVideoInteractor(backend.context, database, backend.preferences)

    @After
    fun close() {
        database.close()
        stopKoin()
    }

    /** The catalog as the app reaches it: the music token fetched and stored, then sent back. */
    private fun catalog(): CatalogApi {
        // The token is fetched on the main thread. `commit` writes it synchronously, so the
        // interceptor can find it before the first catalog request.
        val token = onMain { AppleTokenDataSource(backend.api<MainApi>()).getAppleMusicToken() }!!.token
        backend.preferences.preferences.edit().putString("APPLE_MUSIC_TOKEN", token).commit()
        // `newBuilder` keeps the backend's `Retrofit` settings and only swaps in a client whose
        // interceptor adds the stored music token.
        return backend.retrofit.newBuilder()
            .client(OkHttpClient.Builder().addInterceptor(AppleMusicTokenInterceptor(backend.preferences)).build())
            .build().create(CatalogApi::class.java)
    }

    @Test
    fun aFavoriteChartSongIsPickedTrimmedAndMixed() {
        val catalog = catalog()
        val favorites = FavoriteDataSource(backend.api<FavoriteMusicApi>())
        val charts = ChartListContentViewModel(ChartsDataSource(catalog), SongsDataSource(catalog), favorites)
        val picker = ChartListViewModel(SearchSongDataSource(catalog), favorites, interactor)
        val record = RecordVideoViewModel("draft-2", interactor)
        record.initDraft(null, null)
        record.draftLiveData.observeForever { }
        untilDone { record.draftLiveData.value?.videoDraft != null }
        picker.setDraftId("draft-2")

        // The song is marked as a favourite before the charts load with favourites. The first two
        // trimmed songs must then come back as not bookmarked, then bookmarked.
        picker.saveFavoriteSong("1002")
        untilDone { picker.favoriteIds.value != null }
        charts.getCharts(withFavorites = true)
        untilDone { charts.charts.value != null }
        val songs = charts.charts.value!!.first { it.type == ChartType.TRIMMED_SONGS }.contentList.map { it as SoundItem }
        assertEquals(listOf(false, true), songs.take(2).map { it.isBookmarked })

        val song = songs.first { it.isBookmarked }
        // A 40000 ms duration is registered for the cached song file's path, so the trim step
        // works on a 40-second song.
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(File(backend.context.cacheDir, "song-1002.wav").path),
            MediaMetadataRetriever.METADATA_KEY_DURATION, "40000")
        picker.applySongToDraft(song)
        untilDone { onMain { interactor.getRecordVideoDraft() }.applyMusic }
        // A scroll value of 25 on the 40000 ms song is expected to give a start of 10000 ms, as
        // asserted below.
        TrimSongViewModel(interactor).apply { _scrollLiveData.value = 25f }.applyNewStartPosition()
        untilDone { onMain { interactor.getRecordVideoDraft() }.soundDraftInfo.startPlayPosition > 0 }
        // Volumes are given as 0–100 and stored as fractions: 30 and 80 become 0.3 for the song
        // and 0.8 for the video. The wait ends once the video volume is no longer 0.5.
        AudioVolumeViewModel(interactor).saveVolume(30, 80)
        untilDone { onMain { interactor.getRecordVideoDraft() }.videoVolume != 0.5f }

        val draft = onMain { interactor.getRecordVideoDraft() }
        assertEquals(song.name, draft.soundDraftInfo.songName)
        assertTrue(File(draft.soundDraftInfo.songUrl).exists())
        assertEquals(10000L, draft.soundDraftInfo.startPlayPosition)
        assertEquals(0.3f, draft.soundDraftInfo.audioVolume)
        assertEquals(0.8f, draft.videoVolume)
    }

    @Test
    fun aTypedHintFindsItsSongsForAGuest() {
        val catalog = catalog()
        val search = ChartListViewModel(SearchSongDataSource(catalog), FavoriteDataSource(backend.api<FavoriteMusicApi>()), interactor)

        search.getSearchSongHints("quiet")
        untilDone { search.songHints.value != null }
        search.getSongsByHint(isUserLoggedIn = false, term = "quiet hours")
        untilDone { search.songs.value != null }

        assertEquals(listOf("paper lanterns", "northbound"), search.songHints.value!!.map { it.name })
        assertEquals(listOf("Paper Lanterns", "Northbound"), search.songs.value!!.map { it.name })
    }

    @Test
    fun chartsRefusedWithoutTheMusicTokenReportAnError() {
        val catalog = catalog()
        backend.preferences.preferences.edit().putString("APPLE_MUSIC_TOKEN", "expired").commit()
        val charts = ChartListContentViewModel(ChartsDataSource(catalog), SongsDataSource(catalog), FavoriteDataSource(backend.api<FavoriteMusicApi>()))
        var error: Exception? = null
        charts.errors.observeForever { if (it != null) error = it }

        charts.getCharts(withFavorites = false)
        untilDone { error != null }

        assertEquals(null, charts.charts.value)
        assertEquals(false, charts.isLoading.value)
    }

    /** A playlists chart whose playlists changed shows the new ones in its row. */
    @Test
    fun aChangedPlaylistsChartShowsItsNewPlaylists() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val adapter = ChartListAdapter({}, {}, {}, {}, {})
        val charts = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity); this.adapter = adapter }
        activity.setContentView(charts)
        fun chart(vararg names: String) = listOf(ChartItem("Top playlists", names.map { PlayListItem(it, it, null) }, ChartType.PLAY_LISTS, "Top playlists"))
        fun shown() = charts.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<RecyclerView>(R.id.songRV)?.let { row ->
            (0 until row.adapter!!.itemCount).map { row.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.playlistName)?.text?.toString() }
        }

        adapter.submitList(chart("Morning", "Evening"))
        untilDone { shown() == listOf("Morning", "Evening") }
        // Resubmitting with one playlist in place of two must shrink the nested row to just
        // "Night".
        adapter.submitList(chart("Night"))
        untilDone { shown() == listOf("Night") }

        assertEquals(listOf("Night"), shown())
    }
}
