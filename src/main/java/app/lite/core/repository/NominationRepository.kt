package app.lite.core.repository

import com.quaralio.lite_android.ui.LiteActivity


/**
 * The app update check of LiteActivity: started once the graph is set, resumed on each resume,
 * and told the result of the update flow.
 */
interface NominationRepository {
    suspend fun openNominations(liteActivity: LiteActivity)
    suspend fun checkUpdate(liteActivity: LiteActivity)

    suspend fun checkActivityResult(liteActivity: LiteActivity, requestCode: Int, resultCode: Int)
}
