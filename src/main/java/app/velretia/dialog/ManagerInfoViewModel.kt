/*
 * Backs the manager info dialog. Each call to writeMailToManager starts a new WriteMailToManager
 * coroutine and cancels none already running, and navigator always returns the same
 * StickerWinEventViewModel created at construction.
 */
package app.velretia.dialog

import app.dialog.confirm.BaseScreen
import app.profile.data.ProfileRepository
import app.velretia.PrizeStatusSource
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.ui.velretia.dialog.WriteMailToManager

class ManagerInfoViewModel(
        val getMyProfileInteractor: ProfileRepository,
        val getManagerInfoInteractor: PrizeStatusSource
) : BaseViewModel() {
    private val screen = StickerWinEventViewModel()
    override val navigator: StickerWinEventViewModel get() = screen

    /** Reads the team manager's e-mail for the win dialog's note (navigator.messageEvent). */
    fun writeMailToManager() = launch { WriteMailToManager(this@ManagerInfoViewModel)(this) }
}
