/*
 * Shows one user's followers or followed users in a searchable list, choosing the list by the
 * following_type argument and loading through a FollowersViewModel held by the parent fragment.
 * onViewCreated wires everything. It fetches with an empty query, re-fetches on search text
 * changes, and observes loading and list LiveData to swap the loader, list, empty view and search
 * box. The adapter calls back here for item taps, follow taps and further pages. Type-dependent
 * branches all go through dispatchByFollowingType, and nothing is set up when the fragment has no
 * arguments, since userId is then null.
 */
package com.quaralio.consumer.ui.profile.followers

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.hideKeyboard
import app.common.observeLiveData
import app.common.observeTextChanges
import app.common.showFragmentToast
import app.profile.followers.FollowersSearchClearListener
import app.followers.FollowersItemDecoration
import app.followers.FollowersItem
import app.media.hide
import app.media.show
import app.media.setVisibility
import com.quaralio.R
import com.quaralio.consumer.ui.profile.followers.adapter.FollowersAdapter
import com.quaralio.consumer.ui.view.EmptyView
import com.quaralio.consumer.ui.view.SurpriseLoader
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FollowersFragment : Fragment(R.layout.fragment_followers) {

    /**
     * Resolved in the parent fragment's scope rather than this fragment's, so the instance lives
     * in the parent's ViewModelStore and survives this fragment being recreated while the parent
     * remains.
     */
    private val followersViewModel: FollowersViewModel by lazy {
        requireParentFragment().getViewModel<FollowersViewModel>()
    }

    /**
     * Null only when there is no arguments Bundle; getInt returns 0 for a missing key, which
     * selects followers.
     */
    private val followingType: Int? by lazy {
        arguments?.getInt("following_type")
    }

    /**
     * Same rule as followingType: a missing key yields 0, not null, so only a missing Bundle skips
     * loading.
     */
    val userId: Int? by lazy {
        arguments?.getInt("user_id")
    }

    /**
     * Each callback is a lambda that reads fragment state when invoked, not when the adapter is
     * built.
     */
    private val followersAdapter by lazy {
        FollowersAdapter(
            onItemClicked = followerClicked(),
            onFollowButtonClicked = followButtonClicked(),
            onLoadMore = loadIfCan()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureEmptyFollowersView()

        requireView().findViewById<RecyclerView>(R.id.followersRv).apply {
            adapter = followersAdapter
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(FollowersItemDecoration())
        }

        // This observer reacts to every change and, on blank text, hides the clear button, drops
        // focus and hides the keyboard; dropping focus matters because the empty view and search
        // box visibility both depend on isFocused.
        userId?.let { id ->
            requireView().findViewById<EditText>(R.id.searchView)
                .observeTextChanges { s ->
                    if (s.isBlank()) {
                        requireView().findViewById<ImageView>(R.id.clearButton).hide()
                        requireView().findViewById<EditText>(R.id.searchView).clearFocus()
                        hideKeyboard()
                    }
                }

            // Blank text still reaches the query here, so clearing the search re-fetches the
            // unfiltered list with an empty string.
            requireView().findViewById<EditText>(R.id.searchView)
                .observeTextChanges(250L) { s ->
                    if (s.isBlank().not())
                        requireView().findViewById<ImageView>(R.id.clearButton).show()

                    dispatchByFollowingType(
                        following = { followersViewModel.getFollowings(id, s) },
                        followers = { followersViewModel.getFollowers(id, s) }
                    )
                }

            requireView().findViewById<ImageView>(R.id.clearButton)
                ?.setOnClickListener(FollowersSearchClearListener(this))
        }

        userId?.let { id ->
            dispatchByFollowingType(
                following = { followersViewModel.getFollowings(id, "") },
                followers = { followersViewModel.getFollowers(id, "") }
            )

            // While loading, the loader replaces the list, but the search box stays if focused so
            // a user typing a query keeps the field.
            followersViewModel.loading.observeLiveData(this@FollowersFragment) { doShowLoader ->
                requireView().findViewById<SurpriseLoader>(R.id.surpriseLoader).setVisibility(doShowLoader)
                requireView().findViewById<RecyclerView>(R.id.followersRv).setVisibility(!doShowLoader)
                requireView().findViewById<EditText>(R.id.searchView)
                    .setVisibility(doShowLoader.not() || requireView().findViewById<EditText>(R.id.searchView).isFocused)
            }

            // Only the active type's LiveData is observed. Each emission sets visibilities,
            // rebuilds the empty view because focus may have changed since the last list, then
            // hands the list to the adapter.
            dispatchByFollowingType(
                following = {
                    followersViewModel.followings.observeLiveData(this@FollowersFragment) { list ->
                        updateEmptyState(list.isEmpty())
                        configureEmptyFollowersView()
                        followersAdapter.submitList(list)
                    }
                },
                followers = {
                    followersViewModel.followers.observeLiveData(this@FollowersFragment) { list ->
                        updateEmptyState(list.isEmpty())
                        configureEmptyFollowersView()
                        followersAdapter.submitList(list)
                    }
                }
            )
        }
    }

    private fun followerClicked(): (item: FollowersItem) -> Unit = { item ->
        NavHostFragment.findNavController(this).navigate(
            R.id.toProfileFlow,
            bundleOf("userId" to item.id, "showBack" to true),
            null,
            null
        )
    }

    /**
     * Sends a mutable copy of the current followings and the current followers, each empty when
     * its LiveData has no value yet; any message the view model passes back is shown as a toast.
     */
    private fun followButtonClicked(): (item: FollowersItem) -> Unit = { item ->
        followersViewModel.onFollowClicked(item.id, false, followersViewModel.followings.value.orEmpty().toMutableList(), followersViewModel.followers.value.orEmpty()) { showFragmentToast(it) }
    }

    /**
     * Given to the adapter as onLoadMore; asks for the next page of the active list and does
     * nothing without a userId.
     */
    private fun loadIfCan(): () -> Unit = {
        userId?.let { id ->
            dispatchByFollowingType(
                following = {
                    followersViewModel.loadNexFollowingsPage(id)
                },
                followers = {
                    followersViewModel.loadNexFollowersPage(id)
                }
            )
        }
    }

    // Following type 0 shows followers, 1 shows followed users; anything else does nothing.
    private fun dispatchByFollowingType(
        following: () -> Unit,
        followers: () -> Unit
    ) {
        when (this@FollowersFragment.followingType) {
            0 -> followers()
            1 -> following()
        }
    }

    /**
     * The focus check at the end must follow the dispatch because it overwrites the type's texts;
     * for example, an empty followings result while searching shows search_followers_title with
     * the search icon.
     */
    private fun configureEmptyFollowersView() {
        requireView().findViewById<EmptyView>(R.id.emptyFollowersView).apply {
            setEmptyViewImage(
                if (requireView().findViewById<EditText>(R.id.searchView).isFocused)
                    R.drawable.ic_search
                else
                    R.drawable.ic_person
            )
            setEmptyViewImageTint(R.color.black)
            dispatchByFollowingType(
                following = {
                    setEmptyViewTitle(R.string.following)
                    setEmptyViewDescription(R.string.empty_following_description)
                },
                followers = {
                    setEmptyViewTitle(R.string.followers)
                    setEmptyViewDescription(R.string.empty_followers_description)
                }
            )
            if (requireView().findViewById<EditText>(R.id.searchView).isFocused) {
                setEmptyViewTitle(R.string.search_followers_title)
                setEmptyViewDescription(R.string.search_followers_description)
            }
        }
    }

    /**
     * An empty list swaps in the empty view, and the search box hides unless focused, so a user
     * with no followers sees no search box while an empty search result keeps it for editing.
     */
    fun updateEmptyState(isEmpty: Boolean) {
        requireView().findViewById<EmptyView>(R.id.emptyFollowersView).setVisibility(isEmpty)
        requireView().findViewById<RecyclerView>(R.id.followersRv).setVisibility(!isEmpty)
        requireView().findViewById<EditText>(R.id.searchView)
            .setVisibility(!isEmpty || requireView().findViewById<EditText>(R.id.searchView).isFocused)
    }

    companion object {
        /**
         * Equals the followingType value that selects followers.
         */
        const val defaultIndex = 0
    }

}
