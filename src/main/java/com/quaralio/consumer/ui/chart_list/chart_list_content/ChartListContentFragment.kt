/*
 * Shows one tab of a chart-list screen inside a parent fragment: the "position" argument picks
 * either charts with nested songs and playlists (0) or favorite songs (1). Clicks from the two
 * adapters reach handlers that rewrite the LiveData lists in ChartListContentViewModel, and
 * observers then resubmit those lists to the adapters while PlaybackController plays previews. The
 * ChartListViewModel comes from the parent fragment, so sibling tabs share it; it holds the draft
 * id, favorite ids, errors and actions that dismiss the parent dialog. Bookmarking needs a
 * consumer token, and the auth sheet calls back into onAction to reload favorite ids.
 */
package com.quaralio.consumer.ui.chart_list.chart_list_content

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ScreenNameProvider
import app.common.disableSongItemPlayingState
import app.media.PlaybackController
import app.media.gone
import app.media.setVisibility
import app.common.observeFragmentLiveData
import app.prefs2.SurprisePreferences
import app.common.sendScreenView
import app.common.setSongItemPlayingState
import app.common.showFragmentToast
import app.chartlist.decor.ChildSpacingDecoration
import app.chartlist.decor.DividerItemDecoration
import app.chartlist.model.ChartItem
import app.chartlist.model.PlayListItem
import d.a.b.a.a.state.ActionCallback
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.chart_list.ChartListViewModel
import com.quaralio.consumer.ui.chart_list.charts.ChartListAdapter
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.song_picker.SongPickerFragment
import com.quaralio.consumer.ui.chart_list.songs.SongListAdapter
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.view.EmptyView
import com.quaralio.consumer.ui.view.SurpriseLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ActionCallback so the auth sheet opened on a bookmark click can call back into
 * onAction.
 */
class ChartListContentFragment :
    Fragment(R.layout.fragment_chart_list_content),
    ActionCallback,
    ScreenNameProvider {

    /**
     * Returns NONE because onViewCreated sends the real screen view itself, chosen by position.
     */
    override val screenName get() = ScreenName.NONE

    /**
     * Lazy because requireParentFragment throws until the fragment is attached; the ViewModel
     * lives in the parent's scope.
     */
    private val chartListViewModel: ChartListViewModel by lazy {
        requireParentFragment().getViewModel()
    }
    /**
     * Scoped to this fragment, unlike chartListViewModel.
     */
    private val contentViewModel: ChartListContentViewModel by viewModel()
    private val authSession: SurprisePreferences by inject()

    private val soundPlayer: PlaybackController by inject()
    /**
     * Passes isChartItem = true, so song and bookmark clicks here edit contentViewModel.charts.
     */
    private val chartAdapter: ChartListAdapter = ChartListAdapter(
        allClickListener = { onChartClicked(it) },
        playListClickListener = { pl -> onPlayListClicked(pl) },
        songClickListener = { handleSongClick(it, true) },
        bookmarkClickListener = { handleBookmarkClick(it, true) },
        confirmClickListener = { addSongToPlaylist(it) },
    )
    /**
     * Passes isChartItem = false, so clicks here edit contentViewModel.songItems instead of
     * charts.
     */
    private val songListAdapter: SongListAdapter = SongListAdapter(
        onSongClicked = { handleSongClick(it, false) },
        onBookmarkClicked = { handleBookmarkClick(it, false) },
        onConfirmButtonClicked = { addSongToPlaylist(it) },
    )

    /**
     * Stops any preview before opening the picker as a child dialog; a null play_list_id marks the
     * chart as the source.
     */
    private fun onChartClicked(chart: ChartItem) {
        soundPlayer.stop()
        val songPicker = SongPickerFragment()
        songPicker.arguments = bundleOf(
            "title" to chart.title,
            "type" to chart.type.value,
            "play_list_id" to null,
            "DRAFT_ID" to draftId
        )
        songPicker.show(childFragmentManager, "SongPickerFragment")
    }

    /**
     * Unlike a chart, it sends the literal type 2 together with the playlist's id.
     */
    private fun onPlayListClicked(playList: PlayListItem) {
        soundPlayer.stop()
        val songPicker = SongPickerFragment()
        songPicker.arguments = bundleOf(
            "title" to playList.name,
            "type" to 2,
            "play_list_id" to playList.id,
            "DRAFT_ID" to draftId
        )
        songPicker.show(childFragmentManager, "SongPickerFragment")
    }

    /**
     * Always loads the song URL first, with an end callback that clears isPlaying in both lists.
     * The recomputed state then decides between resume and stop, so clicking a song that is
     * already playing loads it and immediately stops it.
     */
    private fun handleSongClick(song: SoundItem, isChartItem: Boolean) {
        soundPlayer.play(
            onPlaybackEnded = {
                val updatedCharts = contentViewModel.charts.value.orEmpty().map { chartItem ->
                    chartItem.copy(
                        contentList = chartItem.contentList.map { item ->
                            if (item is SoundItem) item.copy(isPlaying = false) else item
                        },
                    )
                }
                contentViewModel.charts.value = updatedCharts

                contentViewModel.songItems.value =
                    (contentViewModel.songItems.value?.toMutableList() ?: mutableListOf())
                        .disableSongItemPlayingState()
            },
            uri = song.songUrl,
        )
        // Favorites tab: the playing state computed by setSongItemPlayingState for the clicked id
        // picks resume or stop.
        if (!isChartItem) {
            val updatedSongs = (contentViewModel.songItems.value?.toMutableList() ?: mutableListOf())
                .setSongItemPlayingState(song.id)
            val clickedSong = updatedSongs.firstOrNull { it.id == song.id }
            if (clickedSong != null && clickedSong.isPlaying) {
                soundPlayer.resume()
            } else {
                soundPlayer.stop()
            }
            contentViewModel.songItems.value = updatedSongs
            return
        }
        // Chart tab: every chart is rebuilt. Example: song 7 plays and song 8 is clicked, so 8
        // becomes true, 7 becomes false, and playback resumes. Clicking 7 again instead flips it
        // to false and stops.
        val updatedCharts = contentViewModel.charts.value.orEmpty().map { chartItem ->
            // Toggle the clicked song; every other song in the chart is marked as stopped
            val contentList = chartItem.contentList.map { item ->
                if (item is SoundItem) {
                    item.copy(isPlaying = if (item.id == song.id) !item.isPlaying else false)
                } else {
                    item
                }
            }
            // The id match runs over all content items, and the cast drops non-song matches.
            // Charts that lack the song leave the player untouched.
            val clickedSong = contentList.firstOrNull { it.id == song.id } as? SoundItem
            if (clickedSong != null) {
                if (clickedSong.isPlaying) {
                    soundPlayer.resume()
                } else {
                    soundPlayer.stop()
                }
            }
            chartItem.copy(contentList = contentList)
        }
        contentViewModel.charts.value = updatedCharts
    }

    /**
     * The actual change is deferred into a lambda so it runs only when a consumer token exists.
     */
    private fun handleBookmarkClick(song: SoundItem, isChartItem: Boolean) {
        val onBookmarkClicked: () -> Unit = {
            if (isChartItem) {
                // Chart tab: flips isBookmarked and persists the new value, where true calls
                // saveFavoriteSong and false calls deleteFavoriteSong. A song that appears in
                // several charts is flipped and persisted once per chart.
                val updatedCharts = contentViewModel.charts.value.orEmpty().map { chartItem ->
                    val contentList = chartItem.contentList.map { item ->
                        if (item is SoundItem && item.id == song.id) {
                            item.copy(isBookmarked = !item.isBookmarked)
                        } else {
                            item
                        }
                    }
                    val clickedSong = contentList.firstOrNull { it.id == song.id } as? SoundItem
                    if (clickedSong != null) {
                        if (clickedSong.isBookmarked) {
                            contentViewModel.saveFavoriteSong(song.id)
                        } else {
                            contentViewModel.deleteFavoriteSong(song.id)
                        }
                    }
                    chartItem.copy(contentList = contentList)
                }
                contentViewModel.charts.value = updatedCharts
            } else {
                // In the favorites list a bookmark click always removes the song and stops any
                // preview.
                soundPlayer.stop()
                contentViewModel.deleteFavoriteSong(song.id)
            }
        }

        // Favorites are only available to a signed-in consumer
        if (authSession.consumerToken.isEmpty()) {
            // The sheet's authListener is this fragment, whose onAction reloads favorite ids; the
            // pending bookmark is not applied here.
            val fragmentManager = childFragmentManager
            val authSheet = AuthBottomSheet()
            authSheet.authListener = this
            authSheet.arguments = Bundle().apply {
                putParcelable("AUTH_DATA_KEY", AuthData(AuthType.SIGN_UP))
                putString("FROM_OPENED", "favorite_music")
            }
            authSheet.show(fragmentManager, "consumerLoginBottomSheet")
        } else {
            onBookmarkClicked()
        }
    }

    private fun addSongToPlaylist(item: SoundItem) {
        // Labels the song's origin by tab: position 0 gives "recommended", any other gives
        // "favorites".
        val source = if (position == defaultPosition) "recommended" else "favorites"
        soundPlayer.stop()
        chartListViewModel.applySongToDraft(item.copy(fromSelected = source))
    }

    /**
     * Throws if the fragment has no arguments; a missing key yields an empty string.
     */
    private val draftId: String get() = requireArguments().getString("DRAFT_ID", "")
    /**
     * Falls back to 0 when arguments are null; getInt also returns 0 for a missing key.
     */
    private val position get() = arguments?.getInt("position") ?: defaultPosition
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Resets songItems on detach; the favorites observer treats null as an empty list.
        contentViewModel.songItems.value = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hidden at first; afterwards the isLoading observer controls it.
        requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).gone()

        // Position picks the adapter and decoration; any value other than 0 or 1 throws.
        requireView().findViewById<RecyclerView>(R.id.chartContentRV)?.apply {
            when (position) {
                defaultPosition -> {
                    adapter = chartAdapter
                    context.getDrawable(R.drawable.divider)?.let { drawable ->
                        addItemDecoration(DividerItemDecoration(drawable))
                    }
                }

                1 -> {
                    adapter = songListAdapter
                    addItemDecoration(ChildSpacingDecoration())
                }

                else -> throw IllegalArgumentException("Wrong position: $position")
            }
        }

        // Configured on both tabs, but only the favorites observer toggles its visibility.
        requireView().findViewById<EmptyView>(R.id.emptyBookmarkView).apply {
            setEmptyViewImage(R.drawable.ic_bookmark_border)
            setEmptyViewTitle(R.string.favorite_sounds_title)
            setEmptyViewDescription(R.string.favorite_sounds_description)
        }

        // Pushes the draft id into the shared ViewModel before observers start.
        chartListViewModel.setDraftId(draftId)
        observeFragmentLiveData(chartListViewModel.errors, this) { exception ->
            showFragmentToast(exception.message)
        }
        observeFragmentLiveData(contentViewModel.errors, this) { exception ->
            showFragmentToast(exception.message)
        }

        // Any emitted action dismisses the parent; the cast throws if the parent is not a
        // DialogFragment.
        chartListViewModel.actions.observe(this, {
            (parentFragment as DialogFragment).dismiss()
        })

        // Loader and list always take opposite visibility.
        observeFragmentLiveData(contentViewModel.isLoading, this) { isLoading ->
            getView()?.findViewById<SurpriseLoader>(R.id.surpriseLoader)
                ?.setVisibility(isLoading)
            getView()?.findViewById<RecyclerView>(R.id.chartContentRV)
                ?.setVisibility(!isLoading)
        }

        // When favorite ids change, the chart tab reapplies bookmark flags and the favorites tab
        // reloads its songs.
        observeFragmentLiveData(chartListViewModel.favoriteIds, this) {
            when (position) {
                defaultPosition -> contentViewModel.applyFavorites(it)

                1 -> contentViewModel.getFavoriteSongs()
            }
        }

        val screenName = when (position) {
            defaultPosition -> {
                // Starts the chart load, passing login state, then mirrors charts into the
                // adapter.
                contentViewModel.getCharts(authSession.isLoggedIn)
                observeFragmentLiveData(contentViewModel.charts, this) {
                    chartAdapter.submitList(it)
                }

                ScreenName.MUSIC_RECOMMENDATIONS
            }

            1 -> {
                // Initial load uses the ids already known, or an empty list when none have arrived
                // yet.
                contentViewModel.getFavoriteSongs(chartListViewModel.favoriteIds.value.orEmpty())
                observeFragmentLiveData(contentViewModel.songItems, this) {
                    // Null or empty shows the empty view and hides the list; otherwise the
                    // reverse.
                    requireView().findViewById<EmptyView>(R.id.emptyBookmarkView)
                        .setVisibility(it.isNullOrEmpty())
                    requireView().findViewById<RecyclerView>(R.id.chartContentRV)
                        .setVisibility(!it.isNullOrEmpty())
                    songListAdapter.submitList(it)
                }

                ScreenName.FAVORITE_TRACKS
            }

            else -> {
                throw IllegalArgumentException("Wrong position: $position")
            }
        }

        sendScreenView(screenName)
    }

    override fun onPause() {
        super.onPause()
        // Stops any preview when the screen leaves the foreground.
        soundPlayer.stop()
    }

    override fun onAction() {
        // Refreshed ids reach favoriteIds, whose observer then updates the current tab.
        chartListViewModel.getFavoriteSongsIds()
    }

    companion object {
        /**
         * Position 0 is the chart tab and 1 is the favorites tab; other values throw.
         */
        const val defaultPosition = 0
    }
}
