/*
 * Shows an explore screen for one song or one hashtag, chosen by the navigation argument, with a
 * list of videos underneath. The view model is built from that explore type, and onViewCreated
 * wires the views and then reacts to its LiveData streams. The item stream inflates the matching
 * header and starts the video fetch. The favorite stream writes into that header, so it only works
 * after the header has been inflated. The video stream feeds the adapter, whose callbacks either
 * load more pages or open the vertical list screen with the current items.
 */
package com.quaralio.consumer.ui.explore

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewStub
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.common.syncNavigationHost
import app.media.setVisibility
import app.prefs2.SurprisePreferences
import app.feed.mapping.ExploreAppBarOffsetListener
import app.feed.mapping.ExploreFragmentArgs
import app.feed.mapping.ExploreHashtagClickListener
import app.zenrofen.callbacks.ZenroFenPageState
import app.settings.flags.CompositeFlagListener
import com.google.android.material.appbar.AppBarLayout
import com.quaralio.R
import com.quaralio.consumer.ui.profile.surprises.SurpriseAdapter
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.TopBar
import com.quaralio.consumer.ui.view.explore_view.ExploreFavoriteButtonView
import com.quaralio.consumer.ui.view.explore_view.ExploreHashTagView
import com.quaralio.consumer.ui.view.explore_view.ExploreMusicView
import com.quaralio.consumer.ui.view.explore_view.ExploreStartButtonView
import com.quaralio.consumer.ui.view.explore_view.ExploreView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import java.io.Serializable

class ExploreFragment : Fragment(R.layout.explore_fragment), CompositeFlagListener, ZenroFenPageState {

    private val navArgsDelegate = navArgs<ExploreFragmentArgs>()

    /**
     * Koin creates the view model lazily on first access with the explore type and an empty list
     * as parameters. Reading exploreType needs the fragment arguments, so that first access must
     * come after they are set.
     */
    private val viewModelDelegate = viewModel<ExploreViewModel> {
        parametersOf(exploreType, emptyList<Any>())
    }

    private val injectedDependency: SurprisePreferences by inject()

    /**
     * Read through the navArgs delegate, so it is only valid once the fragment has arguments.
     */
    val exploreType: ExploreType
        get() = navArgsDelegate.value.exploreType

    val viewModel: ExploreViewModel
        get() = viewModelDelegate.value

    /**
     * Built on first use in onViewCreated, which is when the user id is read from the preferences.
     */
    private val surpriseAdapter by lazy {
        SurpriseAdapter(
            userId = injectedDependency.userId,
            onLoadMore = ::loadMoreExploreVideos,
            onItemClicked = ::onItemClicked
        )
    }

    private fun loadMoreExploreVideos() {
        viewModel.loadMoreExploreVideos()
    }

    // The clicked view is shared with the vertical list screen under the position as transition name.
    private fun onItemClicked(currentVideoIndex: Int, position: Int, view: View) {
        val navController = findNavController()
        val type = exploreType
        // Snapshot of the list shown now, with null treated as empty, converted to an array
        // because putParcelableArray takes one.
        val currentItems = (viewModel.exploreVideosLiveData.value ?: emptyList()).toTypedArray()
        // Maps the clicked view to its position string, so the shared element transition can pair
        // it with a view of the same name.
        val extras = FragmentNavigatorExtras(view to position.toString())
        val args = Bundle()
        // The branch is decided by the ExploreType class rather than the instance, so every click
        // takes the same path. A type that is neither Parcelable nor Serializable throws before
        // anything is navigated.
        if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java)) {
            args.putParcelable("exploreType", type as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ExploreType::class.java)) {
                throw UnsupportedOperationException(
                    ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            args.putSerializable("exploreType", type as Serializable)
        }
        args.putInt("currentVideoIndex", currentVideoIndex)
        args.putParcelableArray("feedInstances", currentItems)
        navController.navigate(R.id.toExploreVerticalListScreen, args, null, extras)
    }

    /**
     * Always reports that no further pages exist through this interface.
     */
    override fun hasMore(): Boolean = false

    /**
     * Forwards the favorite toggle from the header views to the view model.
     */
    override fun onStateChanged(isFavorite: Boolean) {
        viewModel.changeSongFavoriteState(isFavorite)
    }

    override fun onFlagChanged(isFavorite: Boolean) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).run {
            adapter = surpriseAdapter
        }

        // The when has no else branch, so it must cover every ExploreType subtype. The label reads
        // use this sound for songs and use this hashtag for hashtags.
        requireView().findViewById<ExploreStartButtonView>(R.id.startButtonView)
            .findViewById<AppCompatTextView>(R.id.buttonText).text =
            getString(
                when (exploreType) {
                    is ExploreType.SongType -> R.string.use_this_sound
                    is ExploreType.HashtagType -> R.string.use_this_hashtag
                }
            )
        requireView().findViewById<AppBarLayout>(R.id.appBar)
            .addOnOffsetChangedListener(ExploreAppBarOffsetListener(this))

        requireView().findViewById<TopBar>(R.id.topBar)
            .setActionLeftClickListener { findNavController().navigateUp() }
        // The fragment becomes the explore view's listener, and that reference is later copied
        // into whichever header gets inflated.
        requireView().findViewById<ExploreView>(R.id.exploreView).exploreViewListener = this
        requireView().findViewById<ExploreStartButtonView>(R.id.startButtonView)
            .setOnClickListener(ExploreHashtagClickListener(this))

        // Each emission starts the video fetch and then builds the header. A ViewStub can be
        // inflated only once, because inflating it replaces the stub in the hierarchy, so this
        // block relies on a single emission per view.
        viewModel.exploreItemLiveData.observeFragmentLiveData(this) { item ->
            viewModel.getExploreVideos()
            val exploreView = requireView().findViewById<ExploreView>(R.id.exploreView)
            when (item.exploreType) {
                is ExploreType.HashtagType -> {
                    // When the hashtag item is null, nothing is inflated and hashTagView stays
                    // unset.
                    item.hashtagItem?.apply {
                        exploreView.findViewById<ViewStub>(R.id.hashTagViewStub).inflate()
                        exploreView.hashTagView =
                            exploreView.findViewById<View>(R.id.exploreHashTagView) as ExploreHashTagView
                        exploreView.hashTagView!!.findViewById<AppCompatTextView>(R.id.hashTv)
                            .text = hashtag
                        exploreView.hashTagView!!.findViewById<ExploreFavoriteButtonView>(R.id.favoriteBtn)
                            .favorite = isBookmarked
                        exploreView.hashTagView!!.listener = exploreView.exploreViewListener
                        // Both the header views and the favorite button start hidden.
                        exploreView.hashTagView!!.setViewsVisibility(false)
                        exploreView.hashTagView!!.setFavoriteButtonVisibility(false)
                    }
                }

                is ExploreType.SongType -> {
                    // When the song item is null, nothing is inflated and musicView stays unset.
                    item.songItem?.apply {
                        exploreView.findViewById<ViewStub>(R.id.musicViewStub).inflate()
                        exploreView.musicView =
                            exploreView.findViewById<View>(R.id.exploreMusicView) as ExploreMusicView
                        exploreView.musicView!!.bind(this)
                        exploreView.musicView!!.listener = exploreView.exploreViewListener
                    }
                }
            }

            // The title prefers the song name, then the hashtag, and otherwise falls back to an
            // empty string.
            requireView().findViewById<TopBar>(R.id.topBar).setTitle(
                item.songItem?.name ?: item.hashtagItem?.hashtag ?: ""
            )

            // The title is set but starts fully transparent.
            requireView().findViewById<TopBar>(R.id.topBar).setTitleAlpha(0f)
        }

        // The value is written into the favorite button of the inflated header. The !! calls
        // require the item observer to have inflated the header for this type first.
        viewModel.hasMoreResult.observeFragmentLiveData(this) {
            val exploreView = requireView().findViewById<ExploreView>(R.id.exploreView)
            when (exploreType) {
                is ExploreType.HashtagType -> {
                    exploreView.hashTagView!!.findViewById<ExploreFavoriteButtonView>(R.id.favoriteBtn)
                        .favorite = it
                }

                is ExploreType.SongType -> {
                    exploreView.musicView!!.findViewById<ExploreFavoriteButtonView>(R.id.favoriteBtn)
                        .favorite = it
                }
            }
        }

        // Only the error callback is supplied, and each error is shown as a toast.
        viewModel.actionLiveData.observe(this, onError = {
            showFragmentToast(it)
        })

        viewModel.loadingLiveData.observeFragmentLiveData(this) {
            requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).setVisibility(it)
        }

        // An empty list shows the empty view and hides the start button, and a non-empty list does
        // the reverse. In both cases the list is then handed to the adapter.
        viewModel.exploreVideosLiveData.observeFragmentLiveData(this) {
            requireView().findViewById<View>(R.id.emptyView).setVisibility(it.isEmpty())
            requireView().findViewById<ExploreStartButtonView>(R.id.startButtonView)
                .setVisibility(!it.isEmpty())
            surpriseAdapter.submitList(it)
        }
    }
}
