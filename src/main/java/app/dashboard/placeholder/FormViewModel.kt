/*
 * Declares a form contract with observable title, subtitle and button texts for binding, plus
 * submit, cancel, delete, save and clear actions, all navigated through a
 * DashboardPlaceholderScreen.
 */
package app.dashboard.placeholder

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.base.BaseViewModel

abstract class FormViewModel : BaseViewModel() {
    override val navigator: BaseScreen = DashboardPlaceholderScreen()

    abstract val title: LiveData<String>

    val titleText = ObservableField<String>()

    val subtitleText = ObservableField<String>()

    val buttonText = ObservableField<String>()

    abstract fun clearFields()

    abstract fun onSubmit()

    abstract fun onCancel()

    abstract fun onDelete()

    abstract fun onSave()
}
