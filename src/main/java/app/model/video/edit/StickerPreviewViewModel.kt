/*
 * Preview view model that builds a VideoEditorInteractor from the context and record interactor,
 * and sends navigation through one PreviewViewModel helper.
 */
package app.model.video.edit

import android.content.Context
import app.dialog.confirm.BaseScreen
import com.quaralio.lite_android.ui.video.preview.BasePreviewViewModel
import com.quaralio.lite_android.ui.video.preview.VideoEditorInteractor
import com.quaralio.lite_android.ui.video.record.RecordVideoInteractor

class StickerPreviewViewModel(
    context: Context,
    interactor: RecordVideoDependencies,
    val recordVideoInteractor: RecordVideoInteractor
) : BasePreviewViewModel(context, interactor){
    /**
     * This is the same object handed to the base class, kept under its RecordVideoDependencies
     * type.
     */
    val recordVideoDependencies = interactor
    val videoEditorInteractor = VideoEditorInteractor(context, recordVideoInteractor)
    private val previewHelper = PreviewViewModel(

    )
    /**
     * Returns the helper created at construction, so every read gives the same navigator.
     */
    override val navigator: BaseScreen
        get() = previewHelper
}
