/*
 * Runs a full-height bottom sheet for choosing a song for a draft, whose draft id arrives as the
 * "DRAFT_ID" argument. It has a tabbed pager, and a search field that swaps the pager for one
 * RecyclerView showing hints first and then songs. The view model's LiveData (songHints, songs,
 * loading, errors, actions) is observed in onViewCreated and fed into hintAdapter and songAdapter.
 * Playing and bookmark clicks write a rebuilt list back into viewModel.songs, which flows back to
 * songAdapter. Bookmarks and the second tab pass through requireAuthThen, and onAction repeats
 * those loads once called back.
 */
package com.quaralio.consumer.ui.chart_list

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.analytics.events.ScreenNameProvider
import app.common.adapter.BaseBottomSheetFragment
import app.common.afterTextChanged
import app.common.disableSongItemPlayingState
import app.common.hideKeyboard
import app.common.observeFragmentLiveData
import app.common.observeTextChanges
import app.common.setSongItemBookmarkState
import app.common.setSongItemPlayingState
import app.common.showFragmentToast
import app.common.startPlayer
import app.media.gone
import app.media.setVisibility
import app.media.visible
import app.prefs2.SurprisePreferences
import app.chart.ui.search.ClearClickListener
import app.chart.ui.search.ClearSearchClickListener
import app.chart.ui.search.RetryClickListener
import app.chart.ui.search.SearchClickListener
import app.chart.ui.search.SearchFocusListener
import app.chart.ui.search.TabConfigurator
import app.chartlist.decor.ChildSpacingDecoration
import app.chartlist.decor.PlayListSpacingDecoration
import app.ui.chartpager.ChartListPagerAdapter
import app.ui.songhint.SearchSongHintAdapter
import app.ui.songhint.SongHintItem
import d.a.b.a.a.state.ActionCallback
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import app.media.PlaybackController
import com.quaralio.consumer.ui.chart_list.songs.SongListAdapter
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.video.preview.PreviewFragment
import kotlinx.android.synthetic.main.fragment_chart_list.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ActionCallback side is what requireAuthThen hands to AuthBottomSheet as its authListener.
 */
class ChartListFragment: BaseBottomSheetFragment(), ActionCallback, ScreenNameProvider {
    override val screenName: ScreenName
        get() = ScreenName.NONE

    override fun getLayoutResId(): Int = R.layout.fragment_chart_list

    override fun useResizeTheme(): Boolean = true
    val viewModel: ChartListViewModel by viewModel()
    val userPrefs: SurprisePreferences by inject()
    val player: PlaybackController by inject()

    companion object {
        // Shows the sheet on the caller's child fragment manager and returns nothing; both reads
        // of "DRAFT_ID" in onViewCreated fall back to "" if it is missing.
        fun newInstance(fragment: Fragment, draftId: String) {
            ChartListFragment().apply {
                arguments = bundleOf("DRAFT_ID" to draftId)
            }.show(fragment.childFragmentManager, "ChartListFragment")
        }
    }

    override fun isMatchParentHeight(): Boolean = true

    /**
     * Picking a hint fills the field and puts the cursor at the end. Because setText also feeds
     * the text handler from onViewCreated, which puts hintAdapter back, the 200 ms wait keeps
     * attachSongAdapter after it.
     */
    val hintAdapter = SearchSongHintAdapter(
        { selected: SongHintItem ->
            hideKeyboard()
            searchView?.setText(selected.name)
            searchView?.setSelection(selected.name.length)
            viewModel.viewModelScope.launch {
                delay(200)
                viewModel.getSongsByHint(userPrefs.isLoggedIn, selected.name)
                attachSongAdapter()
            }
        }
    )

    /**
     * Removing index 0 itemDecorationCount times clears every decoration, so exactly one
     * ChildSpacingDecoration remains. Without this, each call would add more spacing; the null
     * check covers calls made while no view exists.
     */
    fun attachSongAdapter() {
        if (searchSongRV != null) {
            searchSongRV.adapter = songAdapter
            repeat(searchSongRV.itemDecorationCount) { searchSongRV.removeItemDecorationAt(0) }
            searchSongRV.addItemDecoration(ChildSpacingDecoration())
        }
    }

    /**
     * Each click builds a new mutable copy of songs before assigning it, so the observer passes
     * songAdapter a different list rather than the same instance changed in place. After a play
     * click, the tapped id's isPlaying in the rebuilt list decides between resume and stop, and
     * the onComplete callback clears playing state when playback ends.
     */
    val songAdapter = SongListAdapter(
        onSongClicked = {
            player.play(
                onComplete = {
                    viewModel.songs.value = viewModel.songs.value.orEmpty().toMutableList().disableSongItemPlayingState()
                },
                uri = it.songUrl
            )
            viewModel.songs.value = viewModel.songs.value.orEmpty().toMutableList().setSongItemPlayingState(
                it.id
            ).also { list ->
                if (list.firstOrNull { item -> item.id == it.id }?.isPlaying == true) {
                    player.resume()
                } else {
                    player.stop()
                }
            }
        },
        onBookmarkClicked = {
            requireAuthThen {
                // Runs only when a consumer token exists; the bookmark state the rebuilt list
                // holds for the tapped id decides whether to save or delete the favorite.
                viewModel.songs.value = viewModel.songs.value.orEmpty().toMutableList().setSongItemBookmarkState(
                    it.id
                ).also { list ->
                    if (list.firstOrNull { item -> item.id == it.id }?.isBookmarked == true) {
                        viewModel.saveFavoriteSong(it.id)
                    } else {
                        viewModel.deleteFavoriteSong(it.id)
                    }
                }
            }
        },
        onConfirmButtonClicked = {
            player.stop()
            viewModel.applySongToDraft(it.copy(fromSelected = "search"))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        closeBtn?.setOnClickListener(RetryClickListener(this))

        val args = requireArguments()
        // The pager adapter and viewModel.setDraftId both get the same draft id, with "" if
        // absent.
        val adapter = ChartListPagerAdapter(this, args.getString("DRAFT_ID", ""))
        viewPager2?.adapter = adapter
        // With swiping off, the page changes only through tab selection, so the listener below
        // sees every move to the second tab.
        viewPager2?.isUserInputEnabled = false
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                player.stop()
                // The player is stopped even when the tab is null.
                val position = tab?.position ?: return
                if (position == 1) {
                    // requireAuthThen checks consumerToken, while the check below reads
                    // isLoggedIn; these are two separate preference values.
                    requireAuthThen {
                        viewModel.getFavoriteSongsIds()
                    }
                    // The second tab needs a signed-in user; otherwise go back to the first tab
                    if (!userPrefs.isLoggedIn) {
                        // Selecting tab 0 fires onTabUnselected and onTabSelected again, which
                        // only stop the player once more.
                        tabLayout.getTabAt(0)?.select()
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                player.stop()
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                player.stop()
            }
        })

        // TabLayoutMediator needs the pager adapter in place before attach, which is why it comes
        // after viewPager2.adapter is set.
        TabLayoutMediator(tabLayout, viewPager2, TabConfigurator(adapter)).attach()

        // Hidden at first; the loading observer below and actions onStatus toggle it later.
        surpriseLoader.gone()

        searchView?.onFocusChangeListener = SearchFocusListener(this)

        // Non-blank text enters search mode: tabs and pager are hidden, the list shows
        // hintAdapter, and hints are requested. Blank text resets the action button and empties
        // both adapters, but leaves tabLayout and viewPager2 as they are.
        searchView.observeTextChanges(100) {
            if (it.isNotBlank()) {
                setupSearchResults()
                actionButton?.text = context?.resources?.getString(R.string.search_label)
                actionButton?.setOnClickListener(SearchClickListener(this))

                tabLayout.gone()
                viewPager2.gone()
                clearButton.visible()
                searchSongRV?.visible()
                viewModel.getSearchSongHints(it)
            } else {
                setupActionButton()
                songAdapter.submitList(emptyList())
                hintAdapter.submitList(emptyList())
            }
        }

        // Hides the clear button as soon as the text is blank, without the 100 delay given to
        // observeTextChanges.
        searchView.afterTextChanged {
            if (it.isBlank()) {
                clearButton.gone()
            }
        }

        clearButton?.setOnClickListener(ClearClickListener(this))

        viewModel.setDraftId(requireArguments().getString("DRAFT_ID", ""))

        viewModel.errors.observeFragmentLiveData(this) {
            showFragmentToast(it.message)
        }

        // postValue delivers later on the main thread, so a signed-out user starts with an empty
        // song list; a signed-in user loads favorite ids instead.
        if (!userPrefs.isLoggedIn) {
            viewModel.songs.postValue(emptyList())
        } else {
            viewModel.getFavoriteSongsIds()
        }

        viewModel.loading.observeFragmentLiveData(this) {
            // The loader and the list are shown in opposite states, so only one is visible at a
            // time.
            surpriseLoader?.setVisibility(it)
            searchSongRV?.setVisibility(!it)
        }

        viewModel.songHints.observeFragmentLiveData(this) {
            hintAdapter.submitList(it)
        }
        viewModel.songs.observeFragmentLiveData(this) {
            songAdapter.submitList(it)
        }

        // The three callbacks dismiss the sheet, show an error toast and show or hide the loader.
        viewModel.actions.observe(this, { dismiss() }, { showFragmentToast(it) }, onStatus = { surpriseLoader?.setVisibility(it) })
    }

    /**
     * Repeats the loads that depend on sign-in. With search text it reruns the song search with
     * the current isLoggedIn and shows songAdapter. When the list is not visible (not in search
     * mode) it selects tab 1, back to the tab that requested auth.
     */
    override fun onAction() {
        viewModel.getFavoriteSongsIds()
        if (searchView?.text?.isNotBlank() == true) {
            viewModel.getSongsByHint(userPrefs.isLoggedIn, searchView?.text.toString())
            attachSongAdapter()
        }
        if (searchSongRV.visibility != View.VISIBLE) {
            tabLayout.getTabAt(1)?.select()
        }
    }

    override fun onPause() {
        super.onPause()
        player.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Without a token it opens the sign-up sheet and returns, so action is dropped, not queued;
     * onAction does the follow-up work.
     */
    fun requireAuthThen(action: () -> Unit) {
        if (userPrefs.consumerToken.isEmpty()) {
            val instance = AuthBottomSheet()
            instance.authListener = this
            instance.arguments = bundleOf(
                "AUTH_DATA_KEY" to AuthData(AuthType.SIGN_UP),
                "FROM_OPENED" to "favorite_music"
            )
            instance.show(childFragmentManager, "consumerLoginBottomSheet")
            return
        }
        action.invoke()
    }

    /**
     * Mirrors attachSongAdapter for hints: all decorations are removed, then a single
     * PlayListSpacingDecoration is added.
     */
    fun setupSearchResults() {
        if (searchSongRV != null) {
            searchSongRV?.adapter = hintAdapter
            repeat(searchSongRV.itemDecorationCount) { searchSongRV.removeItemDecorationAt(0) }
            searchSongRV.addItemDecoration(PlayListSpacingDecoration())
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Sets the three LiveData values to null when the sheet leaves.
        viewModel.songHints.value = null
        viewModel.songs.value = null
        viewModel.loading.value = null
        (parentFragment as? PreviewFragment)?.also {
            // Inside run, player is the parent controller's own property, not this fragment's val;
            // it is released and set to null before the video fragment's player is started again.
            it.controller.run { player?.release(); player = null }
            (it.videoFragment)?.player?.startPlayer()
        }
    }

    /**
     * Restores the button for clearing: visible, clear_label text and a ClearSearchClickListener.
     */
    fun setupActionButton() {
        actionButton.visible()
        actionButton?.text = context?.resources?.getString(R.string.clear_label)
        actionButton?.setOnClickListener(ClearSearchClickListener(this))
    }
}
