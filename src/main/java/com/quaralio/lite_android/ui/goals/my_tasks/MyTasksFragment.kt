/*
 * Lists the user's tasks in a RecyclerView with swipe-to-delete and an add button that inserts an
 * editable row on top. The add button and the TasksViewModel's isLoadingFirst flag start a new
 * task. Hiding the keyboard, reported through the shared view model, makes the view model finish
 * creating it. List updates arrive through myTasksLiveData and replace the adapter's items. The
 * fragment also scrolls back to the top on tab reset and hides the keyboard when it stops being
 * the visible menu page.
 */
package com.quaralio.lite_android.ui.goals.my_tasks

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.ScrollView
import androidx.lifecycle.distinctUntilChanged
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import app.list.delegates.DelegationAdapter
import app.list.delegates.EditTextDelegate
import app.list.delegates.EditTextItemModel
import app.ui.bindings.fastSmoothScrollToTop
import app.common.hideKeyboard
import app.tasks2.TaskItem
import app.tasks.TasksViewModel
import app.list.delegates.ListItem
import app.animation.BottomBarController
import com.quaralio.lite_android.observe
import app.model.feed.SwipeDeleteCallback
import app.video.edit.style.ItemSpacing
import app.tasks.adapter.TaskListAdapter

class MyTasksFragment : BaseBindingFragment<TasksViewModel>(R.layout.lite_fragment_my_tasks),
    BottomBarController.TabResetListener {


    /**
     * Last value passed to setMenuVisibility; it starts false, so an initial call with false does
     * not hide the keyboard.
     */
    private var menuVisible: Boolean = false
    /**
     * Set in onViewCreated; the list observer and the swipe callback both read it.
     */
    private lateinit var adapter: DelegationAdapter


    override fun observeViewModel() {
        super.observeViewModel()

        observe(viewModel.myTasksLiveData) {
            adapter.setItems(it)
            // indexOfFirst gives -1 when no edit row is in the list, and the check below then
            // skips the scroll.
            val editFieldPosition = it.indexOfFirst { item -> item is EditTextItemModel }
            if (editFieldPosition >= 0) {
                requireView().findViewById<RecyclerView>(R.id.itemsRv)
                    ?.smoothScrollToPosition(editFieldPosition)
            }
        }

        // distinctUntilChanged drops repeats, so loading is toggled only when the keyboard's visibility
        // flips.
        observe(sharedViewModel.keyboardVisible.distinctUntilChanged()) {
            // Keyboard hidden: loading is switched on, and if a new task was started from the add
            // button, its creation is finished.
            if (it.not()) {
                viewModel.loadingLiveData.value = true

                viewModel.apply {
                    if (isLoadingFirst) {
                        finishNewTaskCreating()
                    }
                }
            } else {
                viewModel.loadingLiveData.value = false
            }
        }
    }

    /**
     * Forwards a checkbox change on a task row to the view model by the task's id; the checked
     * value and the context are not used.
     */
    class TaskCompleteListener(
        context: Context,
        private val fragment: MyTasksFragment
    ) : TaskListAdapter.TaskCheckListener {

        override fun onTaskChecked(item: TaskItem, checked: Boolean) {
            fragment.viewModel.completeTask(item.id)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = DelegationAdapter(requireContext())
        // The edit row's callback only hides the keyboard. Any follow-up comes from the
        // keyboardVisible observer once it reports false.
        adapter.addDelegates(
            TaskListAdapter(requireContext(), TaskCompleteListener(requireContext(), this)),
            EditTextDelegate(requireContext()) { editTextView, _ ->
                hideKeyboard(editTextView)
            }
        )

        val recyclerView = requireView().findViewById<RecyclerView>(R.id.itemsRv)

        // Inside run, this is the RecyclerView. The bottom spacing is the add button size plus its
        // bottom margin (0 if the params carry no margins) plus dim_8_dp. For example, 56 + 16 + 8
        // = 80 px.
        recyclerView.run {
            adapter = this@MyTasksFragment.adapter

            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // Leaves room below the last item for the floating add button
            addItemDecoration(
                ItemSpacing.Bottom<RecyclerView.ViewHolder>(
                    requireContext().resources.getDimensionPixelSize(R.dimen.my_tasks_add_button_size).plus(
                        (requireView().findViewById<ImageView>(R.id.addTaskIv).layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin
                            ?: 0
                    ) +
                            requireContext().resources.getDimensionPixelSize(R.dimen.dim_8_dp)
                )
            )


            adapter = this@MyTasksFragment.adapter

            layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

            // The predicate accepts only TaskItem entries, so it separates task rows from the edit
            // row.
            object :
                SwipeDeleteCallback(requireContext(), predicate = { it is TaskItem }) {
                override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                    // The cast to TaskItem relies on that predicate. The item is taken out of the
                    // adapter first, then deleted in the view model by id.
                    val item = this@MyTasksFragment.adapter.getItems<ListItem>()[viewHolder.absoluteAdapterPosition] as TaskItem
                    this@MyTasksFragment.adapter.removeItem(item)

                    viewModel.deleteTask(item.id)
                }
            }.apply {
                // Inside apply, this is the callback, so this@run names the RecyclerView it is
                // attached to.
                ItemTouchHelper(this).attachToRecyclerView(this@run)
            }
        }
        // Requests the tasks; the result arrives through the myTasksLiveData observer.
        viewModel.getMyTasks()

        requireView().findViewById<ImageView>(R.id.addTaskIv).setOnClickListener {
            viewModel.apply {
                // While isLoadingFirst stays true, further taps add nothing, so repeated taps
                // cannot stack several edit rows. A null task list yields just the edit row.
                if (isLoadingFirst.not()) {
                    isLoadingFirst = true

                    // A new empty edit field is put on top of the current tasks
                    filteredTasks.value = listOf(EditTextItemModel(1, "", EditorInfo.IME_ACTION_DONE), *myTasksLiveData.value.orEmpty().toTypedArray())
                }
            }
        }
    }

    /**
     * Scrolls both the outer ScrollView and the list back to the top. Each lookup is null-safe, so
     * nothing happens once the view is gone.
     */
    override fun onReset() {
        view?.findViewById<ScrollView>(R.id.parentScrollView)
            ?.smoothScrollTo(0, 0)
        view?.findViewById<RecyclerView>(R.id.itemsRv)
            ?.fastSmoothScrollToTop()
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        val wasMenuVisible = this.menuVisible
        this.menuVisible = menuVisible

        // The keyboard is hidden only on a change from visible to hidden, not on repeated false
        // calls.
        if (wasMenuVisible && !menuVisible) {
            activity?.hideKeyboard()
        }
    }
}
