/*
 * Hosts a ViewPager2 of videos whose adapter is created in onViewCreated and released in
 * onDestroy. The page callback is registered in onStart and removed in onStop, so loadMore can
 * only be triggered while the fragment is started. The shared-element enter transition is
 * postponed on every view creation.
 */
package app.profile4

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.common.syncNavigationHost
import app.zenrofen.callbacks.ZenroFenPageState
import com.quaralio.R
import com.quaralio.consumer.ui.video.list.ProfileVideoListAdapter

/**
 * Exposes a vertically paged list of videos through [ProfileVideoListAdapter]. Subclasses supply
 * more items via [loadMore] when the user nears the end of the list.
 */
abstract class VerticalVideoListFragment : Fragment(R.layout.fragment_vertical_video_list),
    ZenroFenPageState {

    /**
     * This is null before onViewCreated and after onDestroy; the page callback reads it into a
     * local to survive that.
     */
    var adapter: ProfileVideoListAdapter? = null

    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            val currentAdapter = adapter
            // With 25 items, selecting page 15 or later (15 >= 25 - 10) calls loadMore, and every
            // further selection in that range calls it again; with fewer than 10 items, every
            // selection triggers it.
            if (currentAdapter != null && position >= currentAdapter.itemCount - 10) {
                loadMore()
            }
        }
    }

    abstract fun loadMore()

    /**
     * Tells ZenroFenPageState callers there is nothing more, whatever loadMore does.
     */
    override fun hasMore(): Boolean = false

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )
        val activity = requireActivity()
        syncNavigationHost(
            this,
            activity
        )
        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
        sharedElementReturnTransition = null
        // The enter transition waits until startPostponedEnterTransition is called for this
        // fragment.
        postponeEnterTransition()

        // A new adapter is built for each created view and bound to the pager below.
        this.adapter = ProfileVideoListAdapter(this)
        requireView().findViewById<ViewPager2>(R.id.vpVideos)
            .apply {
                adapter = this@VerticalVideoListFragment.adapter
                // The pager keeps one page on each side of the current one laid out.
                offscreenPageLimit = 1
            }
    }

    override fun onStart() {
        super.onStart()
        requireView().findViewById<ViewPager2>(R.id.vpVideos)
            .registerOnPageChangeCallback(pageChangeListener)
    }

    override fun onStop() {
        super.onStop()
        // This mirrors the registration in onStart, so the callback is never registered twice.
        requireView().findViewById<ViewPager2>(R.id.vpVideos)
            .unregisterOnPageChangeCallback(pageChangeListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter is dropped only in onDestroy, so it outlives any single view between
        // onDestroyView and the next onViewCreated.
        this.adapter = null
    }


}
