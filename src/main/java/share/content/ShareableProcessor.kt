package share.content

import app.animation.Result2
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType

/**
 * Turns one model type into shareable content. process delivers a Result2 wrapping a ShareContent2
 * subclass.
 */
interface ShareableProcessor<T : ShareableModel> {
    fun getShareableType(shareableModel: T): ShareableType
    suspend fun process(shareableModel: T): Result2<ShareContent2>
}
