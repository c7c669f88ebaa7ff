/*
 * Declares a view model with no state or methods beyond what BaseViewModel provides.
 */
package app.dialog.confirm

import com.quaralio.lite_android.base.BaseViewModel

class ConfirmDangerViewModel : BaseViewModel()
