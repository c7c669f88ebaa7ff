/*
 * Turns the shared model into share data for the option the user taps, logs a share analytics
 * event and publishes the result through LiveData. The processor for the model kind is resolved
 * from Koin once, on first use. handleProvider runs it in viewModelScope and sets the loading flag
 * around the work. It also caches the user profile for later taps.
 */
package com.quaralio.lite_android.commonToMainProject.share

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.event.AnalyticsLogger
import app.analytics.event.ShareCreatedEvent
import app.share.ShareFragment2
import app.share.ShareOption
import share.content.ShareData
import share.content.ShareableProcessor
import app.dialog.confirm.BaseScreen
import app.profile.data.ProfileRepository
import app.animation.Result2 as Result
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedAttachmentShareModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedEventShareModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.FeedInstanceShareModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModel
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableModelAdapterRegistry.Qualifiers
import com.quaralio.lite_android.commonToMainProject.share.domain.content.ShareableType
import com.quaralio.lite_android.database.entity.Profile
import kotlinx.coroutines.launch
import org.koin.core.KoinComponent
import org.koin.core.get
import org.koin.core.qualifier.named

class ShareViewModel(
    private val sharableModel: ShareableModel,
    private val getMyProfileInteractor: ProfileRepository
) : BaseViewModel(), KoinComponent {

    /**
     * Fetched on the first successful share and reused afterwards. If the fetch returns null it
     * stays null, and analytics is skipped.
     */
    private var profile: Profile? = null

    override val navigator: BaseScreen = ShareFragment2()

    val resultLiveData = MutableLiveData<ShareData>()
    val contentTypeLiveData = MutableLiveData<ShareableType>()

    // The processor is resolved by the qualifier that matches the kind of shared model
    private val adapterLazy = lazy<ShareableProcessor<ShareableModel>> {

        // The when is an expression with no else branch, so these three cases must cover every
        // ShareableModel.
        val qualifier = when (sharableModel) {
            is FeedInstanceShareModel -> Qualifiers.FeedInstance
            is FeedEventShareModel -> Qualifiers.FeedEvent
            is FeedAttachmentShareModel -> Qualifiers.FeedAttachment
        }
        get<ShareableProcessor<ShareableModel>>(named(qualifier))
    }

    /** The processor and the model the share sheet reads the content type from. */
    val shareableProcessor get() = adapterLazy.value
    val shareableModel get() = sharableModel

    /**
     * Called once per tap, and each call starts its own coroutine. Setting LiveData values
     * directly works because viewModelScope runs on the main dispatcher.
     */
    fun handleProvider(provider: ShareOption) {
        viewModelScope.launch {
            loadingLiveData.value = true

            // Both outcomes fall through to clearing the loading flag. An error only reaches
            // showError and leaves resultLiveData unchanged.
            when (val result = adapterLazy.value.process(sharableModel)) {
                is Result.Success -> {
                    // provider.id becomes the ShareData destination, whose code tags the analytics
                    // event.
                    val shareData = ShareData(provider.id, result.data)

                    val code = shareData.destination.code

                    if (profile == null) {
                        profile = getMyProfileInteractor.fetchProfile()
                    }

                    profile?.let {
                        // Only event and attachment shares are logged; FeedInstanceShareModel
                        // takes the else branch. The attachment event carries fileUrl where the
                        // event share passes an empty string.
                        when (sharableModel) {
                            is FeedEventShareModel -> {
                                AnalyticsLogger.instance.logEvent(
                                    ShareCreatedEvent(
                                        it.id,
                                        sharableModel.feedEventId,
                                        "",
                                        code
                                    )
                                )
                            }

                            is FeedAttachmentShareModel -> {
                                AnalyticsLogger.instance.logEvent(
                                    ShareCreatedEvent(
                                        it.id,
                                        sharableModel.feedEventId,
                                        sharableModel.fileUrl,
                                        code
                                    )
                                )
                            }

                            else -> {}
                        }
                    }

                    // Set after logging, whether or not a profile was found, so observers receive
                    // the share data on every success.
                    resultLiveData.value = shareData
                }

                is Result.Error -> {
                    showError(result.exception)
                }
            }

            loadingLiveData.value = false
        }
    }
}
