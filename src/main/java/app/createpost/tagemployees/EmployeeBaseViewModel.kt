/*
 * Gives employee screens shared loading, empty and refreshing flags as ObservableBooleans for data
 * binding, with a TagEmployeesDirections navigator.
 */
package app.createpost.tagemployees

import androidx.databinding.ObservableBoolean
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel

abstract class EmployeeBaseViewModel : BaseViewModel() {
    override val navigator: BaseScreen = TagEmployeesDirections()

    val isLoading = ObservableBoolean()

    val isEmpty = ObservableBoolean()

    val isRefreshing = ObservableBoolean()
}
