package app.moderation.interactor

import app.feature.common.Result2
import app.model.config.AppConfigResponse
import okhttp3.ResponseBody

/**
 * What the moderation screens ask of the server: the app's config, and a report of a feed
 * instance.
 */
interface ModerationCallback2 {

    suspend fun getConfig(): AppConfigResponse

    suspend fun report(itemId: Int): Result2<ResponseBody>
}
