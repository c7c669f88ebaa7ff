/*
 * Holds the task list screen state: the full list in tasks and a filtered view in filteredTasks,
 * which the screen reads through myTasksLiveData. updateTasks stores the full list and writes
 * filteredTasks, leaving out completed tasks while switchChecked is false. filteredTasks also
 * re-runs that filter on the stored list whenever the switch value changes. Loading, completing
 * and deleting tasks and finishing task creation each run as a coroutine started by the base
 * class.
 */
package app.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.dialog.confirm.BaseScreen
import app.list.delegates.ListItem
import app.tasks2.TaskCreator
import app.tasks2.TaskDeleter
import app.tasks2.TaskItem
import app.tasks2.TaskLister
import app.tasks2.TaskReader
import com.quaralio.lite_android.ui.goals.my_tasks.CompleteTaskCoroutine
import com.quaralio.lite_android.ui.goals.my_tasks.DeleteTaskCoroutine
import com.quaralio.lite_android.ui.goals.my_tasks.FinishNewTaskCreatingCoroutine
import com.quaralio.lite_android.ui.goals.my_tasks.GetMyTasksCoroutine
import com.quaralio.lite_android.ui.goals.my_tasks.LoadMyTasks
import com.quaralio.lite_android.base.BaseViewModel
import kotlinx.coroutines.Job

class TasksViewModel(
    val getTasksInteractor: TaskLister,
    val createTaskInteractor: TaskCreator,
    val completeTaskInteractor: TaskReader,
    val deleteTaskInteractor: TaskDeleter
) : BaseViewModel() {
    override val navigator: BaseScreen = TaskListFragment()
    var tasks : List<TaskItem> = listOf()
        private set
    /**
     * Starts true, so iconVisible is false and the add-task button hidden until the first load
     * ends.
     */
    init { loadingLiveData.value = true }
    val loading : MutableLiveData<Boolean> = loadingLiveData
    /** The "show completed" switch: while false, completed tasks are left out. */
    @JvmField val switchChecked = MutableLiveData(false)
    /** The add-task button shows once the tasks are loaded. */
    @JvmField val iconVisible: LiveData<Boolean> = loadingLiveData.map { !it }

    fun updateTasks(tasks: List<TaskItem>){
        this.tasks = tasks
        // While the flag is false, completed tasks are left out
        if (switchChecked.value == false){
            filteredTasks.value = tasks.filter { !it.completed }
        } else {
            // Reached when switchChecked is true or null, so a null switch value shows every task.
            filteredTasks.value = tasks
        }
    }

    /**
     * distinctUntilChanged stops a refilter when the switch is set to its current value, and the
     * source fires only while filteredTasks has an active observer.
     */
    val filteredTasks = MediatorLiveData<List<ListItem>>().also { liveData ->
        switchChecked.distinctUntilChanged().also { filterLiveData ->
            liveData.addSource(filterLiveData) { updateTasks(tasks) }
        }
    }
    var isUpdating = false
    var isLoadingFirst = false

    var refreshJob : Job? = null

    val myTasksLiveData: LiveData<List<ListItem>> = filteredTasks

    /** Loads the task list; a reload replaces the one still running. */
    fun getMyTasks() {
        refreshJob?.cancel()
        refreshJob = launch(loadingLiveData) { GetMyTasksCoroutine { LoadMyTasks(this@TasksViewModel)() }(this) }
    }

    /**
     * completeTask and deleteTask go through launchCatchingWithHandler, while getMyTasks and
     * finishNewTaskCreating use launch.
     */
    fun completeTask(id: Long) = launchCatchingWithHandler { CompleteTaskCoroutine(this@TasksViewModel, id)(this) }

    fun deleteTask(id: Long) = launchCatchingWithHandler { DeleteTaskCoroutine(this@TasksViewModel, id)(this) }

    fun finishNewTaskCreating() = launch { FinishNewTaskCreatingCoroutine(this@TasksViewModel)(this) }
}
