/*
 * Sticker detail view model: profile is the repository's profile flow as LiveData, and streaks
 * exposes whatever is set on the public streaksLiveData. claimSticker only navigates to
 * ShowStickerFromDialog for a non-null sticker, and a null sticker does nothing. navigator always
 * returns the one StickerDetailViewModel created at construction, so every caller shares that
 * instance.
 */
package app.sticker.chest.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import app.dialog.confirm.BaseScreen
import app.ShowStickerFromDialog
import app.profile.data.ProfileRepository
import app.velretia.PrizeSource
import app.velretia.VelreTiaStore
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks
import com.quaralio.lite_android.io.model.sticker_chest.UserSticker
import kotlinx.coroutines.Job

class VelreTiaViewModel(
    private val getMyProfileInteractor: ProfileRepository,
    val claimStickersStreaksInteractor: PrizeSource,
    val velreTiaDataManager: VelreTiaStore
) : BaseViewModel() {
    private val screen = StickerDetailViewModel()
    var claimJob: Job? = null

    val streaksLiveData = MutableLiveData<StickerStreaks?>()
    val streaks: LiveData<StickerStreaks?> = streaksLiveData
    val profile: LiveData<Profile?> = getMyProfileInteractor.observeProfile().asLiveData()

    fun claimSticker(sticker: UserSticker?) {
        sticker?.let { navigate(ShowStickerFromDialog(it)) }
    }

    override val navigator: StickerDetailViewModel get() = screen
}
