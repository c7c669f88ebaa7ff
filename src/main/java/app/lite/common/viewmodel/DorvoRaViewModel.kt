package app.lite.common.viewmodel

import com.quaralio.lite_android.base.BaseViewModel

/**
 * The surprise day tutorial's view model: the tutorial uses only the base model's navigation.
 */
class DorvoRaViewModel : BaseViewModel()
