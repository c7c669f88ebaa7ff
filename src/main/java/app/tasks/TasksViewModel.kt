package app.tasks

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import app.dialog.confirm.BaseScreen
import app.list.delegates.ListItem
import app.tasks2.TaskCreator
import app.tasks2.TaskDeleter
import app.tasks2.TaskItem
import app.tasks2.TaskLister
import app.tasks2.TaskReader
import com.quaralio.lite_android.base.BaseViewModel
import kotlinx.coroutines.Job

class TasksViewModel(
    private val getTasksInteractor: TaskLister,
    private val createTaskInteractor: TaskCreator,
    private val completeTaskInteractor: TaskReader,
    private val deleteTaskInteractor: TaskDeleter
) : BaseViewModel() {
    private val navigator: BaseScreen = TaskListFragment()
    var tasks : List<TaskItem> = listOf()
        private set
    /**
     * loading starts as true until something sets it otherwise.
     */
    private val loadingLiveData = MutableLiveData<Boolean>(true)
    val loading : LiveData<Boolean> = loadingLiveData
    private val hideCompletedFlag = MutableLiveData(false)

    fun updateTasks(tasks: List<TaskItem>){
        // The unfiltered list is kept so a flag change can refilter without reloading.
        this.tasks = tasks
        // While the flag is false, completed tasks are left out
        if (hideCompletedFlag.value == false){
            filteredTasks.value = tasks.filter { !it.completed }
        } else {
            filteredTasks.value = tasks
        }
    }

    /**
     * This refilters the stored tasks when the flag changes. distinctUntilChanged skips repeated
     * equal values. The source is only observed while filteredTasks has active observers, and the
     * first observation runs updateTasks once.
     */
    private val filteredTasks = MediatorLiveData<List<ListItem>>().also { liveData ->
        hideCompletedFlag.distinctUntilChanged().also { filterLiveData ->
            liveData.addSource(filterLiveData) { updateTasks(tasks) }
        }
    }
    var isUpdating = false
    var isLoadingFirst = false
    override fun getNavigator(): BaseScreen = navigator

    var refreshJob : Job? = null

    private val tasksLiveData: LiveData<List<ListItem>> = filteredTasks
}
