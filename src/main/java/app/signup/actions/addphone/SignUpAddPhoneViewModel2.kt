/*
 * Holds the add-phone screen's state: the email given to the constructor is published once through
 * emailLive, and flowAction acts as navigator.
 */
package app.signup.actions.addphone

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.signin.AuthRepository
import app.dialog.confirm.BaseScreen
import app.prefs.ResourceProvider
import com.quaralio.lite_android.base.BaseViewModel
import kotlinx.coroutines.Job

class SignUpAddPhoneViewModel2 constructor(
  val userEmail: String,
  val authInteractor: AuthRepository,
  val resourceProvider: ResourceProvider
) : BaseViewModel() {

  val flowAction = SignUpFullNameViewModel()

  var nextJob: Job? = null

  private val emailData = MutableLiveData<String>()
  val emailLive: LiveData<String> = emailData

  val loadingData = MutableLiveData<Boolean>()
  /**
   * This is the same MutableLiveData object as loadingData, so holders of loadingLive can write to
   * it too.
   */
  val loadingLive: MutableLiveData<Boolean> = loadingData

  var fieldText = ""

  override val navigator: BaseScreen = flowAction

  /**
   * Setting a LiveData value needs the main thread, so the view model must be built there.
   * Observers then get userEmail at once.
   */
  init {
    emailData.value = userEmail
  }
}
