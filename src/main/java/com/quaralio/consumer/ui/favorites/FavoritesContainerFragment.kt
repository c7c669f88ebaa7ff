/*
 * Hosts the favorites screen. On view creation it wires the top bar's left action to navigate up,
 * puts a FavoritesPagerAdapter into the ViewPager2, and pairs the pages with tabs through
 * TabLayoutMediator. hasMore always reports false for ZenroFenPageState.
 */
package com.quaralio.consumer.ui.favorites

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import app.common.syncNavigationHost
import app.zenrofen.callbacks.ZenroFenPageState
import app.favorites.ui.FavoritesPagerAdapter
import app.favorites.ui.FavoritesTabConfigurator

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.quaralio.R
import com.quaralio.consumer.ui.view.TopBar

import androidx.navigation.fragment.NavHostFragment

class FavoritesContainerFragment : Fragment(R.layout.fragment_favorites_container), ZenroFenPageState {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())

        requireView().findViewById<TopBar>(R.id.favoritesTopBar)
            .actionLeftClickListener = {
                NavHostFragment.findNavController(this).navigateUp()
            }

        // also passes the same adapter on to let, so the pager and the tab configurator share one
        // instance.
        FavoritesPagerAdapter(this).also {
            requireView().findViewById<ViewPager2>(R.id.viewPager2)?.adapter = it
        }.let {
            // The adapter is set on the pager before this call because TabLayoutMediator.attach
            // throws when the ViewPager2 has no adapter yet.
            TabLayoutMediator(
                requireView().findViewById<TabLayout>(R.id.tabLayout),
                requireView().findViewById<ViewPager2>(R.id.viewPager2),
                FavoritesTabConfigurator(it)

            ).attach()
        }
    }

    override fun hasMore(): Boolean {
        return false
    }

}
