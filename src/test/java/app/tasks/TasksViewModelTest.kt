package app.tasks

import android.view.inputmethod.EditorInfo
import app.list.delegates.EditTextItemModel
import app.tasks2.TaskItem
import com.quaralio.lite_android.ui.goals.GoalsBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * My tasks through the task module's view model and interactors to the stand-in server: a task is
 * created from the new-task field, completed and deleted; a blank field creates none.
 */
@RunWith(RobolectricTestRunner::class)
class TasksViewModelTest {

    private fun signedIn(): TasksViewModel {
        val viewModel = GoalsBackend.signIn("cleo@northwind.example").get<TasksViewModel>()
        viewModel.myTasksLiveData.observeForever { }
        viewModel.getMyTasks()
        GoalsBackend.awaitMain { viewModel.loadingLiveData.value == false && viewModel.isUpdating }
        return viewModel
    }

    private fun TasksViewModel.type(text: String) {
        isLoadingFirst = true
        filteredTasks.value = listOf(EditTextItemModel(1, text, EditorInfo.IME_ACTION_DONE)) + myTasksLiveData.value.orEmpty()
        finishNewTaskCreating()
        GoalsBackend.awaitMain { !isLoadingFirst }
    }

    @Test
    fun aTaskIsCreatedCompletedAndDeleted() {
        val viewModel = signedIn()
        val before = viewModel.tasks.size

        viewModel.type("Book the team lunch")
        val task = viewModel.tasks.first()
        assertEquals("Book the team lunch", task.description)
        assertEquals(task, viewModel.myTasksLiveData.value!!.first())

        viewModel.completeTask(task.id)
        GoalsBackend.awaitMain { viewModel.tasks.first().completed }
        // completed tasks leave the shown list
        assertFalse(viewModel.myTasksLiveData.value!!.any { (it as TaskItem).id == task.id })

        viewModel.deleteTask(task.id)
        GoalsBackend.awaitMain { viewModel.tasks.none { it.id == task.id } }
        viewModel.getMyTasks()
        GoalsBackend.awaitMain { viewModel.loadingLiveData.value == false }
        assertEquals(before, viewModel.tasks.size)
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
