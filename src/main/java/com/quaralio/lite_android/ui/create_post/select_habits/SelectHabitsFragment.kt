/*
 * Shows a searchable two-column grid of habits in the create-post flow and passes the user's
 * chosen habits on to the shared post view model. onViewCreated builds the delegate adapter and
 * wires up the list, scroll-end paging, the clear button and the search box to the screen's view
 * model. observeLiveData pushes each emitted habit list into the adapter and updates whether the
 * flow may continue. The habits observer reads the lateinit adapter field, so it depends on
 * onViewCreated having assigned it first.
 */
package com.quaralio.lite_android.ui.create_post.select_habits

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.BindingAdapters.attachScrollingAppBar as attachAppBarScroll
import app.list.delegates.DelegationAdapter
import app.list.delegates.EmptySearchDelegate
import app.list.delegates.LoadingItemDelegate
import app.common.dpToPx
import app.ui.bindings.gridLayoutScrollEndFlow
import app.core.common.observeEvent as observeFlow
import app.core.common.screenWidth
import app.BindingAdapters.textChanges
import app.createpost.habits.HabitSpanSizeLookup
import app.createpost.habits.SearchClearClickListener
import app.nomination.create.habits.HabitDelegate
import app.nomination.create.habits.HabitDiffCallback
import app.nomination.create.habits.HabitHeaderAdapter
import app.nomination.create.habits.HabitItemDecoration
import com.google.android.material.appbar.AppBarLayout
import com.quaralio.R
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.habits.NominationSelectHabitViewModel
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class SelectHabitsFragment : BaseCreatePostFragment<NominationSelectHabitViewModel>(R.layout.lite_fragment_select_habits), HabitDelegate.HabitClickListener {
    lateinit var adapter: DelegationAdapter

    /**
     * Passes two empty lists as the Koin parameters used to build this screen's view model.
     */
    override val parameters: ParametersDefinition get() = { parametersOf(emptyList<Any>(), emptyList<Any>()) }

    override fun observeLiveData() {
        super.observeLiveData()
        observeFlow(viewModel.habits) { categories ->
            adapter.setItemsWithDiff(categories, HabitDiffCallback(adapter.getItems(), categories))
            // Continuing is enabled only while at least one habit is selected, and this is
            // rechecked on every emission.
            createPostViewModel.setActive(viewModel.selectedHabits.isNotEmpty())
        }

        observeFlow(createPostViewModel.progressEvent) {
            // When the flow advances, the selection map's values are handed over as a list in the
            // map's iteration order.
            createPostViewModel.setSelectedHabits(viewModel.selectedHabits.values.toList())
            viewModel.hideKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createPostViewModel.setTitle(getString(R.string.lite_tag_a_goal))
        // Each habit cell gets 44% of the screen width; for example, a 1080 px screen gives 475.2,
        // which is truncated to 475 px.
        val width = (requireContext().screenWidth() * 0.44f).toInt()
        adapter = DelegationAdapter(requireContext()).apply {
            addDelegate(EmptySearchDelegate(requireContext(), requireContext().dpToPx(100f)))
            addDelegate(HabitHeaderAdapter(requireContext()))
            addDelegate(HabitDelegate(requireContext(), width, this@SelectHabitsFragment))
            addDelegate(LoadingItemDelegate(requireContext()))
        }
        requireView().findViewById<RecyclerView>(R.id.rvCategories).apply {
            adapter = this@SelectHabitsFragment.adapter
            // HabitSpanSizeLookup decides, for each position, how many of the two columns an item
            // spans.
            layoutManager = GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false).apply {
                spanSizeLookup = HabitSpanSizeLookup(this@SelectHabitsFragment)
            }
            val leftRight = requireContext().dpToPx(2f)
            val bottom = requireContext().dpToPx(2f)
            val top = requireContext().dpToPx(18f)
            addItemDecoration(
                HabitItemDecoration(leftRight, bottom, top)
            )
            gridLayoutScrollEndFlow().onEach {
                // Scroll-end can fire repeatedly, so a new page is requested only when no page is
                // loading and more habits remain.
                if (!viewModel.isLoadingMoreHabits() && !viewModel.allHabitsLoaded) {
                    viewModel.loadMoreAllHabits()
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)

            attachAppBarScroll(requireView().findViewById<AppBarLayout>(R.id.appBarLayout))
            requireView().findViewById<ImageView>(R.id.ivClearField).apply {
                setOnClickListener(SearchClearClickListener(this@SelectHabitsFragment))
            }
            requireView().findViewById<EditText>(R.id.etSearch).apply {
                // A blank query reloads at once; other queries wait until typing settles.
                textChanges().onEach { text ->
                    requireView().findViewById<ImageView>(R.id.ivClearField).apply {
                        // The clear button is visible only while the field holds any text.
                        visibility = if (text.isNotEmpty()) View.VISIBLE else View.GONE
                    }
                    if (text.isBlank())
                        viewModel.loadHabits(text.toString())
                }.debounce(500).distinctUntilChanged().onEach { text ->
                    if (text.isNotBlank())
                        // Because distinctUntilChanged sits after debounce, a settled query
                        // identical to the previous settled one is not reloaded. Blank values also
                        // pass this stage but are skipped here, since the earlier stage already
                        // loaded them.
                        viewModel.loadHabits(text.toString())
                }.launchIn(viewLifecycleOwner.lifecycleScope)
            }
        }
    }

    override fun onHabitClicked(habitSubcategory: HabitSubcategory) {
        viewModel.toggleHabitSelection(habitSubcategory)
    }

    /**
     * Looks the id up in the current view and returns null when no view exists.
     */
    fun getCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
