/*
 * Shows the user's favorite sounds in a list, plays a sound when it is tapped, and opens the
 * record flow or explore screen for a chosen sound. The view model's sounds list is the shared
 * state: click handlers write an updated copy back to it, and the observer set up in onViewCreated
 * shows it in the adapter and toggles the empty view. A loading flag from the view model swaps the
 * loader and the list. Playback is stopped whenever the fragment pauses.
 */
package com.quaralio.consumer.ui.favorites.sounds

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import app.common.disableSongItemPlayingState
import app.common.dpToPx
import app.media.PlaybackController
import app.common.observeFragmentLiveData
import app.common.setSongItemPlayingState
import app.common.showFragmentToast
import app.chart.favorites.FavoriteSoundsViewModel
import app.chart.favorites.SpacingItemDecoration
import app.media.setVisibility
import com.quaralio.R
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.view.EmptyView
import com.quaralio.consumer.ui.view.SurpriseLoader
import java.io.Serializable
import java.util.Locale
import org.koin.android.ext.android.inject

class FavoriteSoundsFragment : Fragment(R.layout.fragment_favorite_sounds) {
    private val viewModel: FavoriteSoundsViewModel by inject()
    private val playerController: PlaybackController by inject()

    /**
     * Built lazily so the adapter and its click lambdas exist once, and only after first use in
     * onViewCreated.
     */
    private val favoriteSoundsAdapter by lazy {
        FavoriteSoundsAdapter(
            onItemClicked = { sound ->
                playerController.play(
                    onCompletion = {
                        viewModel.sounds.value?.let {
                            // When a track finishes, every item's playing flag is cleared on a
                            // fresh copy so the list shows nothing playing.
                            viewModel.sounds.value = it.toMutableList().disableSongItemPlayingState()
                        }
                    },
                    trackUrl = sound.songUrl
                )
                viewModel.sounds.value?.toMutableList()?.setSongItemPlayingState(sound.id)?.apply {
                    // The clicked item's flag after setSongItemPlayingState decides the outcome:
                    // true resumes the track just passed to play, otherwise playback stops.
                    val item = find {
                        it.id == sound.id
                    }

                    if (item?.isPlaying == true) {
                        playerController.resume()
                    } else {
                        playerController.stop()
                    }
                    // Assigning the copy fires the sounds observer, which submits it to the
                    // adapter.
                    viewModel.sounds.value = this
                }
            },
            onShootClicked = { sound ->
                val bundle = Bundle().apply { putString("hashtag", null) }
                if (Parcelable::class.java.isAssignableFrom(SoundItem::class.java)) {
                    bundle.putParcelable("sound", sound)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(SoundItem::class.java)) {
                        throw UnsupportedOperationException(
                            SoundItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("sound", sound as Serializable)
                }
                findNavController().navigate(R.id.toRecordFlow, bundle)
            },
            onMoreClicked = { sound ->
                val exploreType = ExploreType.SongType(songId = sound.id, storeFront = Locale.getDefault().country)
                val bundle = Bundle()
                if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java)) {
                    bundle.putParcelable("exploreType", exploreType)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(ExploreType::class.java)) {
                        throw UnsupportedOperationException(
                            ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                        )
                    }
                    bundle.putSerializable("exploreType", exploreType as Serializable)
                }
                findNavController().navigate(R.id.toExploreScreen, bundle)
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 16dp gap between list items is converted to pixels for the current screen.
        val itemDecorationSpacing = requireContext().dpToPx(SPACING_DP)

        requireView().findViewById<RecyclerView>(R.id.favoriteSoundsRv).apply {
            adapter = favoriteSoundsAdapter
            addItemDecoration(SpacingItemDecoration(itemDecorationSpacing))
        }

        requireView().findViewById<EmptyView>(R.id.emptyFavoriteSoundsView).apply {
            setEmptyViewImage(R.drawable.ic_bookmark_border)
            setEmptyViewTitle(R.string.favorite_sounds_title)
            setEmptyViewDescription(R.string.favorite_sounds_description)
        }

        // If loading the favorite ids fails, the empty state and a toast with the error are shown
        // instead of the list.
        viewModel.getFavoriteSoundIds(onError = {
            updateEmptyState(true)
            showFragmentToast(it)
        })

        // While loading is true the loader is shown and the list hidden. The sounds observer also
        // sets list visibility, so the later update wins.
        observeFragmentLiveData(viewModel.favoriteState, this) {
            requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).setVisibility(it)
            requireView().findViewById<RecyclerView>(R.id.favoriteSoundsRv).setVisibility(!it)
        }

        observeFragmentLiveData(viewModel.sounds, this) {
            // An empty list shows the empty view in place of the RecyclerView.
            updateEmptyState(it.isEmpty())
            favoriteSoundsAdapter.submitList(it)
        }
    }

    /**
     * Keeps the empty view and the list mutually exclusive: exactly one of them is visible.
     */
    private fun updateEmptyState(showEmpty: Boolean) {
        requireView().findViewById<EmptyView>(R.id.emptyFavoriteSoundsView).setVisibility(showEmpty)
        requireView().findViewById<RecyclerView>(R.id.favoriteSoundsRv).setVisibility(!showEmpty)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing sound when the fragment leaves the foreground, so audio does not
        // continue off-screen.
        playerController.stop()
    }

    companion object {
        private const val SPACING_DP = 16.0f
    }
}
