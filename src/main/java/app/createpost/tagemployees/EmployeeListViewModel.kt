/*
 * Holds employee state for the list: employees is observable LiveData, while employeeList is a
 * plain property that starts out empty.
 */
package app.createpost.tagemployees

import androidx.lifecycle.MutableLiveData
import app.lite.core.repository.TeamMemberSource
import com.quaralio.lite_android.io.model.nomination.TeamMember

class EmployeeListViewModel(val getEmployeesInteractor: TeamMemberSource) : EmployeeBaseViewModel() {
    val employees = MutableLiveData<List<TeamMember>>()

    var employeeList: List<TeamMember> = emptyList()
}
