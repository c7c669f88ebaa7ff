/*
 * Shows a full-screen dialog that lists either playlists or songs, chosen by the "type" argument,
 * and lets the user preview, bookmark and pick a song for a draft. Picking a playlist opens
 * another instance of this fragment in its child fragment manager, configured for that playlist's
 * songs. Song list state lives in SongPickerViewModel's LiveData and is changed by copying the
 * list, updating the flags and publishing it again. The chosen song goes to a ChartListViewModel
 * owned by an ancestor fragment, which must already exist when the lazy property is first read.
 */
package com.quaralio.consumer.ui.chart_list.song_picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.ScreenNameProvider
import app.common.disableSongItemPlayingState
import app.media.PlaybackController
import app.common.observeFragmentLiveData
import app.prefs2.SurprisePreferences
import app.common.sendAnalyticsEvent
import app.common.setSongItemBookmarkState
import app.common.setSongItemPlayingState
import app.common.showFragmentToast
import app.chartlist.decor.ChildSpacingDecoration
import app.chartlist.model.PlayListItem
import app.ui.playlists.PlayListAdapter
import d.a.b.a.a.state.ActionCallback
import app.media.setVisibility
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.chart_list.ChartListViewModel
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.songs.SongListAdapter
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.TopBar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SongPickerFragment : AppCompatDialogFragment(), ActionCallback,
    ScreenNameProvider {
    override val screenName = ScreenName.SEE_ALL_TRACKS

    /**
     * Null when the fragment has no arguments; Bundle.getInt returns 0 when the key is absent, so
     * a bundle without a type is treated as TYPE_PLAYLIST.
     */
    private val chartType: Int? get() = arguments?.getInt(PARAM_CHART_TYPE)

    private val chartListViewModel by lazy {
        // The playlist picker sits one fragment level closer to the chart list screen than the song pickers
        val owner = when (chartType) {
            // 0 is TYPE_PLAYLIST; a null chartType falls to the three-level branch.
            0 -> requireParentFragment().requireParentFragment()
            else -> requireParentFragment().requireParentFragment()
                .requireParentFragment()
        }
        owner.getViewModel<ChartListViewModel>()
    }

    private val songPickerViewModel by viewModel<SongPickerViewModel>()

    private val chartSettings by inject<SurprisePreferences>()
    private val playbackController by inject<PlaybackController>()

    /**
     * Opening a playlist stops the current preview, then stacks a playlist-songs picker inside
     * this one, passing on the draft id or "" if none was given.
     */
    private val playListAdapter = PlayListAdapter {
        playbackController.pause()
        SongPickerFragment.newInstance(it, requireArguments().getString(PARAM_DRAFT_ID, ""))
            .show(childFragmentManager, "SongPickerFragment")
    }

    /**
     * Playback is started for the song URL first; the playing flag computed below then decides
     * whether that playback is resumed or paused.
     */
    private val songListAdapter = SongListAdapter(
        onSongClicked = { sound ->
            playbackController.play(onComplete = {
                songPickerViewModel.songs.value =
                    (songPickerViewModel.songs.value?.toMutableList() ?: mutableListOf()).disableSongItemPlayingState()
            }, sign = sound.songUrl
            )
            val songs = (songPickerViewModel.songs.value?.toMutableList() ?: mutableListOf())
                .setSongItemPlayingState(sound.id)
            val clickedSong = songs.find { it.id == sound.id }
            if (clickedSong != null && clickedSong.isPlaying) {
                playbackController.resume()
            } else {
                playbackController.pause()
            }
            songPickerViewModel.songs.value = songs
        },
        onBookmarkClicked = { sound ->
            // Without an auth token the user has to sign up before saving favorites
            if (chartSettings.consumerToken.isEmpty()) {
                childFragmentManager.let {
                    val loginFragment = AuthBottomSheet()
                    loginFragment.authListener = this
                    val bundle = Bundle()
                    val authenticationData = AuthData(AuthType.SIGN_UP)
                    bundle.putParcelable("AUTH_DATA_KEY", authenticationData)
                    bundle.putString("FROM_OPENED", "favorite_music")
                    loginFragment.arguments = bundle
                    loginFragment.show(it, "consumerLoginBottomSheet")
                }
            } else {
                // The bookmark flag in the updated copy decides the server call: set means save
                // the favorite, cleared means delete it.
                val songs = (songPickerViewModel.songs.value?.toMutableList() ?: mutableListOf())
                    .setSongItemBookmarkState(sound.id)
                val clickedSong = songs.find { it.id == sound.id }
                if (clickedSong != null && clickedSong.isBookmarked) {
                    songPickerViewModel.saveFavoriteSong(sound.id)
                } else {
                    songPickerViewModel.deleteFavoriteSong(sound.id)
                }
                songPickerViewModel.songs.value = songs
            }
        },
        onConfirmButtonClicked = { sound ->
            playbackController.pause()
            chartListViewModel.applySongToDraft(sound.copy(fromSelected = "playlist"))
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // STYLE_NO_FRAME with the app theme makes the dialog draw full screen without the default
        // dialog frame.
        setStyle(STYLE_NO_FRAME, R.style.AppTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_song_picker, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TopBar>(R.id.topBar)
            ?.actionLeftClickListener = { dismiss() }

        // A nested playlist-songs picker gets its title from the playlist name; other pickers fall
        // back to the generic sounds title.
        val title = arguments?.getString(KEY_TITLE)
        requireView().findViewById<TopBar>(R.id.topBar)?.let {
            if (title != null) {
                it.title = title
            } else {
                it.setTitle(R.string.sounds)
            }
        }

        requireView().findViewById<RecyclerView>(R.id.songRV)?.apply {
            // The same RecyclerView serves both modes; a missing or unknown type throws here
            // before any data is loaded.
            adapter = when (chartType) {
                TYPE_SONGS -> songListAdapter
                TYPE_PLAYLIST -> playListAdapter
                TYPE_PLAYLIST_SONGS -> songListAdapter
                else -> throw IllegalArgumentException("Wrong ChartType: $chartType")
            }
            addItemDecoration(ChildSpacingDecoration())
        }

        // Every picker level writes the draft id into the shared view model, so the nested picker
        // passes on the same id it was given.
        chartListViewModel.setDraftId(requireArguments().getString(PARAM_DRAFT_ID, ""))

        chartListViewModel.errors.observeFragmentLiveData(this) {
            showFragmentToast(it.message)
        }

        songPickerViewModel.errors.observeFragmentLiveData(this) {
            showFragmentToast(it.message)
        }

        // The loader and the list are shown inversely, so only one is visible while loading.
        songPickerViewModel.loading.observeFragmentLiveData(this) {
            this.view?.findViewById<SurpriseLoader>(R.id.surpriseLoader)
                ?.setVisibility(it)
            this.view?.findViewById<RecyclerView>(R.id.songRV)
                ?.setVisibility(!it)
        }

        chartListViewModel.actions.observe(
            this,
            {
                (parentFragment?.parentFragment as DialogFragment).dismiss()
            },
            {
                showFragmentToast(it)
            },
            {
                this.view?.findViewById<SurpriseLoader>(R.id.surpriseLoader)
                    ?.setVisibility(it)
            }
        )

        when (chartType) {
            TYPE_SONGS, TYPE_PLAYLIST_SONGS -> {
                // A playlist id in the arguments selects that playlist's songs; otherwise the full
                // song list is requested.
                arguments?.getString(PLAYLIST_ID)?.let {
                    songPickerViewModel.loadPlayListSongs(chartSettings.isLoggedIn(), it)
                } ?: songPickerViewModel.getSongList(chartSettings.isLoggedIn())
                // Favorite ids are refreshed on every song-list emission while logged in,
                // including emissions caused by local bookmark or playing-state changes.
                songPickerViewModel.songs.observeFragmentLiveData(this) {
                    songListAdapter.submitList(it)
                    if (chartSettings.isLoggedIn()) {
                        chartListViewModel.getFavoriteSongsIds()
                    }
                }
                sendAnalyticsEvent()
            }

            TYPE_PLAYLIST -> {
                songPickerViewModel.getPlayLists()
                songPickerViewModel.playLists.observeFragmentLiveData(this) {
                    playListAdapter.submitList(it)
                }
            }

            else -> throw IllegalArgumentException("Wrong ChartType: $chartType")
        }
    }

    override fun onPause() {
        super.onPause()
        // Pausing here stops a preview from continuing once the picker leaves the foreground.
        playbackController.pause()
    }

    override fun onDetach() {
        super.onDetach()
        // Both lists are reset to null when the fragment detaches.
        songPickerViewModel.playLists.value = null
        songPickerViewModel.songs.value = null
    }

    /**
     * This fragment is registered as the auth sheet's listener; the callback reloads songs with
     * the same playlist-or-all choice, reading the login flag again so the result reflects the new
     * auth state.
     */
    override fun onAction() {
        arguments?.getString(PLAYLIST_ID)?.let {
            songPickerViewModel.loadPlayListSongs(chartSettings.isLoggedIn(), it)
        } ?: songPickerViewModel.getSongList(chartSettings.isLoggedIn())
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val PARAM_CHART_TYPE = "type"
        private const val PLAYLIST_ID = "play_list_id"
        private const val PARAM_DRAFT_ID = "DRAFT_ID"

        private const val TYPE_PLAYLIST = 0
        private const val TYPE_SONGS = 1
        private const val TYPE_PLAYLIST_SONGS = 2

        /**
         * Builds only the playlist-songs variant: the playlist name becomes the title, the
         * playlist id selects the songs, and the draft id is forwarded unchanged.
         */
        fun newInstance(item: PlayListItem, draftId: String): SongPickerFragment {
            return SongPickerFragment().apply {
                arguments = bundleOf(
                    KEY_TITLE to item.name,
                    PARAM_CHART_TYPE to TYPE_PLAYLIST_SONGS,
                    PLAYLIST_ID to item.id,
                    PARAM_DRAFT_ID to draftId
                )
            }
        }
    }
}
