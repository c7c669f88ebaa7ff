package com.quaralio.lite_android.ui.surprise_day

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.core.common.observeLiveData as observeWithLild
import app.progress.ProgressViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaralio.R
import com.quaralio.lite_android.base.BaseHostFragment
import com.quaralio.lite_android.ui.surprise_day.winners_feed.WinnersFeedFragment
import kotlinx.android.synthetic.main.lite_fragment_surprise_day_flow.*

class DorvoRaFlowFragment : BaseHostFragment<ProgressViewModel>(
        R.layout.lite_fragment_surprise_day_flow
) {

    // Receives each slideOffset of the container's bottom sheet, from -1 (hidden) through 0
    // (collapsed) to 1 (expanded).
    private val sheetOffset: MutableLiveData<Float> = MutableLiveData()
    val sheetOffsetData: LiveData<Float> = sheetOffset
    // Receives each new BottomSheetBehavior state constant of the container's sheet.
    private val sheetState: MutableLiveData<Int> = MutableLiveData()
    val sheetStateData: LiveData<Int> = sheetState
    // -1 until the vertical pager reports a selected page; it matches no page index.
    private var currentPage : Int = -1
    // The container's behavior and the callback attached to it while this view exists.
    private var sheetBehavior: BottomSheetBehavior<*>? = null
    private var sheetCallback: BottomSheetBehavior.BottomSheetCallback? = null

    // FragmentStateAdapter tags each page fragment "f" plus its item id, which equals the position
    // here, giving "f0" or "f1".
    override val navHostFragment: Fragment? get() {
        var fragment:Fragment? = null
        val adapter = sd_pager_vertical?.adapter
        if (adapter is DorvoRaPagerAdapter) {
            // Fragment shown on the current page of the vertical pager
            fragment = adapter.fragmentManager.findFragmentByTag("f${currentPage}")
        }
        return fragment
    }

    // Vertical swiping is possible only while the observed loading value is true.
    override fun observeViewModel() {
        super.observeViewModel()
        observeWithLild(this, viewModel.loadingLive) {
            sd_pager_vertical.isUserInputEnabled = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // Get the BottomSheetBehavior of the container
        val sheetBehavior = BottomSheetBehavior.from(container!!)

        // Set the callback
        val callback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                sheetOffset.value = slideOffset
            }

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                sheetState.value = newState
            }
        }

        // The callback is attached on each view creation and removed in onDestroyView.
        sheetBehavior.addBottomSheetCallback(callback)
        this.sheetBehavior = sheetBehavior
        sheetCallback = callback

        return view
    }

    override fun onDestroyView() {
        sheetCallback?.let { sheetBehavior?.removeBottomSheetCallback(it) }
        sheetCallback = null
        sheetBehavior = null
        super.onDestroyView()
        // Paired with the true set in onViewCreated, so the value is true only while this view
        // exists.
        sharedViewModel.positionLive.value = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        sharedViewModel.positionLive.value = true

        // Tied to viewLifecycleOwner, so the handler goes away with the view, not with the
        // fragment.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, true) {
            // A page implementing BackPressHandler handles back itself; any other page, or none,
            // closes the sheet onto the dashboard (the sheet is no destination of the main graph,
            // whose start a back command would pop to: after a sign-in by link, the sign-in screen).
            navHostFragment.let {
                if (it is  BackPressHandler)  {
                    it.handleBackPress()
                } else {
                    sharedViewModel.closeDorvoRa()
                }
            }
        }

        sd_pager_vertical.adapter = DorvoRaPagerAdapter(childFragmentManager, lifecycle)
        sd_pager_vertical.orientation = ViewPager2.ORIENTATION_VERTICAL
        // Remember the page that was last selected
        sd_pager_vertical.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                currentPage = position
            }
        })
    }

    // Adding a page needs a new branch in createFragment and a higher getItemCount, or that
    // position throws.
    class DorvoRaPagerAdapter(
        val fragmentManager: FragmentManager,
        lifecycle: Lifecycle
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun createFragment(position: Int) = when (position) {
            0 -> DorvoRaParentFragment()
            1 -> WinnersFeedFragment()
            else -> throw IllegalArgumentException("Page not found")
        }

        /**
         * Must equal the number of positions createFragment accepts.
         */
        override fun getItemCount() = 2
    }

    // Implemented by page fragments that replace the default back navigation.
    interface BackPressHandler {
        fun handleBackPress(): Boolean
    }
}
