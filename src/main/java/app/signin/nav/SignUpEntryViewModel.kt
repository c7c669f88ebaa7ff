/*
 * Plain view model that delegates navigation to a MagicLinkSentViewModel created once per instance
 * and holds the auth repository.
 */
package app.signin.nav

import app.dialog.confirm.BaseScreen
import app.signin.AuthRepository
import com.quaralio.lite_android.base.BaseViewModel

class SignUpEntryViewModel(val authInteractor: AuthRepository) : BaseViewModel() {

    val entryProvider = MagicLinkSentViewModel()

    override val navigator: BaseScreen get() = entryProvider
}
