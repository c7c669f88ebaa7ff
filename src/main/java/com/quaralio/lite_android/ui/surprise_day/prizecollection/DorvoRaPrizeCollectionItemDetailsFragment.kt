/*
 * Shows prize items as swipeable ViewPager2 pages, one DorvoRaPrizeCollectionItemFragment per
 * item, filled from viewModel.itemsLiveData and opened at the start position given in the
 * navigation arguments. The pager adapter is tied to the view lifecycle, so each new view gets a
 * fresh adapter seeded with the earlier items before the pager is bound. Every emission replaces
 * the adapter's list and refreshes all pages, but only the first one moves to the start page. A
 * touch listener stops parent views from taking gestures, and the back button calls
 * viewModel.emitUiAction().
 */
package com.quaralio.lite_android.ui.surprise_day.prizecollection

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.BindingAdapters
import app.list.delegates.ListItem
import app.dorvora.prize.PrizeItemDetailsFragmentArgs
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.interactors.dorvora.DorvoRaPrizeCollectionItem

internal class DorvoRaPrizeCollectionItemDetailsFragment :
    BaseBindingFragment<DorvoRaPrizeCollectionViewModel>(R.layout.lite_fragment_surprise_day_prize_collection_item_details) {

    private var adapter: Lazy<PrizeItemPagerAdapter> = lazy {
        PrizeItemPagerAdapter(this)
    }

    /** Ensure we only set the initial page once. */
    private var needsInitialPage = true

    private val navArgs: PrizeItemDetailsFragmentArgs by navArgs()

    override val parentScope: BaseBindingFragment.ParentScope
        get() = BaseBindingFragment.ParentScope.Parent(DorvoRaPrizeCollectionFlowFragment::class.java)

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Already initialized only when an earlier view built it; on the first view the adapter
        // stays lazy until the pager binding below creates it.
        if (adapter.isInitialized()) {
            // A new view needs an adapter bound to its own lifecycle; carry the items over.
            val previousItems = adapter.value.items.toList()
            adapter = lazy {
                PrizeItemPagerAdapter(this).apply { items.addAll(previousItems) }
            }
        }
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<ViewPager2>(R.id.viewPager).let {
            it.adapter = adapter.value
            // Keeps one page on each side of the visible one created, so a neighbour is ready
            // before it is swiped in.
            it.offscreenPageLimit = 1
        }

        requireView().findViewById<View>(R.id.touchInterceptor).setOnTouchListener(TouchInterceptor)

        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            viewModel.emitUiAction()
        }
    }

    override fun observeLiveData() {
        super.observeLiveData()
        BindingAdapters.observe(this, viewModel.itemsLiveData) { items ->
            adapter.value.apply {
                // Refilling the same list keeps the adapter instance already bound to the pager,
                // and notifyDataSetChanged then rebuilds every page.
                this.items.clear()
                this.items.addAll(items)
            }.notifyDataSetChanged()
            // needsInitialPage belongs to the fragment, not the view, so it survives view
            // recreation and later emissions never jump back. It is cleared even when the first
            // list is empty, and in that case there is no page to move to.
            if (needsInitialPage) {
                requireView().findViewById<ViewPager2>(R.id.viewPager).setCurrentItem(navArgs.startPosition, false)
                needsInitialPage = false
            }
        }
    }

    /**
     * Touch interceptor for this screen.
     *
     * Stops the parent from intercepting touch events until the touch is released.
     */
    private object TouchInterceptor : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            val parent = v.parent
            // Every action except ACTION_UP, including ACTION_CANCEL, keeps interception
            // disallowed; only ACTION_UP hands control back to the parent.
            if (event.action != MotionEvent.ACTION_UP) {
                parent.requestDisallowInterceptTouchEvent(true)
            } else {
                parent.requestDisallowInterceptTouchEvent(false)
            }
            // Returning false leaves the event unconsumed, so it still reaches the touched view's
            // own handling.
            return false
        }
    }

    /** The pager adapter to provide prize items. */
    class PrizeItemPagerAdapter(
        fragment: Fragment
    ) : FragmentStateAdapter(fragment.childFragmentManager, fragment.viewLifecycleOwner.lifecycle) {

        @Suppress("MemberVisibilityCanBePrivate")
        val items: MutableList<ListItem> = mutableListOf()

        override fun getItemCount(): Int = items.size
        override fun createFragment(position: Int): Fragment {
            // Only DorvoRaPrizeCollectionItem is supported, and any other ListItem throws when
            // its page is created. The bundle key must match the one
            // DorvoRaPrizeCollectionItemFragment reads.
            return when (val item = items[position]) {
                is DorvoRaPrizeCollectionItem -> {
                    DorvoRaPrizeCollectionItemFragment().apply {
                        arguments = bundleOf("arg_feed_instance" to item)
                    }
                }
                else -> throw IllegalArgumentException("unknown data item type")
            }
        }
    }
}
