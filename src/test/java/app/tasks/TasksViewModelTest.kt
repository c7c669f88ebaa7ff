/*
 * Checks that finishing a new task whose text is only spaces creates nothing. After a reload, the
 * signed-in view model's task list is the same, and no edit-text row remains.
 */
package app.tasks

import android.view.inputmethod.EditorInfo
import app.list.delegates.EditTextItemModel
import com.quaralio.lite_android.ui.goals.GoalsBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My tasks through the task module's view model and interactors to the stand-in server: a blank
 * new-task field creates none (the screen's create, complete and delete: GoalsScreensTest).
 */
@RunWith(RobolectricTestRunner::class)
class TasksViewModelTest {

    /**
     * Waits until loading has ended and isUpdating is set, so the first load has finished before a
     * test reads the tasks.
     */
    private fun signedIn(): TasksViewModel {
        val viewModel = GoalsBackend.signIn("cleo@northwind.example").get<TasksViewModel>()
        viewModel.myTasksLiveData.observeForever { }
        viewModel.getMyTasks()
        GoalsBackend.awaitMain { viewModel.loadingLiveData.value == false && viewModel.isUpdating }
        return viewModel
    }

    private fun TasksViewModel.type(text: String) {
        // Set before the edit row is put first in the list. Waiting for it to turn false then
        // marks the creation attempt as handled.
        isLoadingFirst = true
        filteredTasks.value = listOf(EditTextItemModel(1, text, EditorInfo.IME_ACTION_DONE)) + myTasksLiveData.value.orEmpty()
        finishNewTaskCreating()
        GoalsBackend.awaitMain { !isLoadingFirst }
    }

    @Test
    fun aBlankTaskIsNotCreated() {
        val viewModel = signedIn()
        val before = viewModel.tasks

        viewModel.type("   ")
        viewModel.getMyTasks()
        GoalsBackend.awaitMain { viewModel.loadingLiveData.value == false }
        assertEquals(before, viewModel.tasks)
        assertTrue(viewModel.myTasksLiveData.value!!.none { it is EditTextItemModel })
    }
}
