/*
 * View model holding a Context and two single-fire events, one carrying a File and one a Boolean.
 */
package app.export.viewmodel

import android.content.Context
import app.ui.livedata.SingleLiveEvent
import com.quaralio.lite_android.base.BaseViewModel
import java.io.File

class ExportViewModel(
    val context: Context
) : BaseViewModel(){
    val fileResult = SingleLiveEvent<File>()
    val booleanResult = SingleLiveEvent<Boolean>()
}
