/*
 * Shows the user's favorite videos in a list, backed by FavoriteVideosViewModel and a
 * SurpriseAdapter. onViewCreated wires up the list and empty view, starts the fetch, and observes
 * errors, loading and videos. Loading swaps the loader and the list, and the video list switches
 * between the list and the empty view. Tapping an item opens the vertical list screen with every
 * loaded video and the tapped index.
 */
package com.quaralio.consumer.ui.favorites.videos

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import app.common.observeFragmentLiveData
import app.prefs2.SurprisePreferences
import app.common.showFragmentToast
import app.media.setVisibility
import com.quaralio.R
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import kotlinx.android.synthetic.main.fragment_favorite_videos.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class FavoriteVideosFragment : Fragment(R.layout.fragment_favorite_videos) {

    companion object {
        const val DEFAULT_POSITION = 0
    }

    /**
     * The view model is created with an empty list as its parameter.
     */
    private val viewModel by viewModel<FavoriteVideosViewModel> { parametersOf(listOf<String>()) }
    private val dependencyLazy: SurprisePreferences by inject()
    /**
     * Created lazily on first access in onViewCreated, so it first reads userId and viewModel at
     * that point.
     */
    private val surpriseAdapter: SurpriseAdapter by lazy {
        SurpriseAdapter(
            userId = dependencyLazy.userId,
            onLoadMore = { viewModel.loadMoreFavoriteVideos() },
            onItemClicked = { index, position, imageView ->
                val video = (viewModel.videos.value ?: emptyList()).toTypedArray()
                val extras = FragmentNavigatorExtras(imageView to position.toString())
                val args = Bundle().apply {
                    putInt("currentVideoIndex", index)
                    putParcelableArray("feedInstances", video)
                }
                findNavController().navigate(
                    R.id.toFavoriteVerticalListScreen,
                    args,
                    null,
                    extras
                )
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoriteVideosRv.adapter = surpriseAdapter
        emptyFavoriteVideosView.apply {
            setEmptyViewImage(R.drawable.ic_bookmark_border)
            setEmptyViewTitle(R.string.favorite_videos_title)
            setEmptyViewDescription(R.string.favorite_videos_description)
        }
        observeFragmentLiveData(viewModel.errors, this) { error -> showFragmentToast(error.localizedMessage) }
        // Only starts the request; its results reach the screen through the loading and videos
        // observers.
        viewModel.getFavoriteVideos()
        // The loader and the list always have opposite visibility while this value changes.
        observeFragmentLiveData(viewModel.loading, this) {
            surpriseLoader.setVisibility(it)
            favoriteVideosRv.setVisibility(!it)
        }
        observeFragmentLiveData(viewModel.videos, this) {
            // The empty view shows only for an empty list. This observer can show the list again
            // after the loading observer has set its visibility.
            emptyFavoriteVideosView.setVisibility(it.isEmpty())
            favoriteVideosRv.setVisibility(!it.isEmpty())
            surpriseAdapter.submitList(it)
        }
    }
}
