/*
 * Shows a recorded video draft for preview, mirroring its music and volume settings once the draft
 * arrives, and routes the user back or forward. Going back reopens the recorder for a draft, or
 * otherwise clears stickers and pops back. Going forward merges the stickers into the merged video
 * inside the view model's scope, then opens the send screen, first showing a sign-up sheet when
 * the stored consumer token is empty. The forward callbacks return early when the view is gone,
 * because that scope outlives the fragment's view.
 */
package com.quaralio.consumer.ui.video.preview

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.common.observeFragmentLiveData
import app.common.showFragmentToast
import app.prefs2.SurprisePreferences
import app.video.preview.PreviewActionCallback
import app.video.preview.PreviewFragmentArgs
import app.video.preview.SendSurprisePreviewViewModel
import com.quaralio.R
import com.quaralio.consumer.ui.reactions.preview.BasePreviewFragment
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.view.ImageWithText
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PreviewFragment : BasePreviewFragment() {

    override val isSendMode: Boolean
        get() = false

    private val previewViewModel: SendSurprisePreviewViewModel by viewModel()

    override fun getViewModel() = previewViewModel

    private val userSession: SurprisePreferences by inject()

    private val navArgs: PreviewFragmentArgs by navArgs()

    val fromDraft
        get() = navArgs.fromDraft

    /**
     * The draft id doubles as the source name, and it is sent back as DRAFT_ID when the recorder
     * is reopened.
     */
    override val sourceName: String
        get() = navArgs.draftId

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getViewModel().recordDraftLiveData.observeFragmentLiveData(this) {
            // Emissions without a video draft are ignored, so the trim button, volume and music
            // controller keep their previous state.
            val videoDraft = it.videoDraft ?: return@observeFragmentLiveData
            requireView().findViewById<ImageWithText>(R.id.btnTrim)
                .setViewState(videoDraft.applyMusic)
            setPlayerVolume(videoDraft.videoVolume)
            // The controller only gets new media and is prepared when music is applied; otherwise
            // it is left untouched.
            if(videoDraft.applyMusic) {
                controller.apply {
                    media = videoDraft.soundDraftInfo
                    prepare()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onExitPreview() {
        if (fromDraft) {
            findNavController().navigate(
                R.id.recordVideoScreen,
                bundleOf(
                    "DRAFT_ID" to sourceName,
                    "FROM_DRAFT" to fromDraft
                )
            )
        } else {
            val onSuccess: () -> Unit = {
                findNavController().navigateUp()
            }
            // Navigation up happens only through onSuccess, so if the view model never calls it
            // the user stays on this screen.
            getViewModel().viewModelScope.launch {
                getViewModel().removeStickers(
                    onSuccess
                )
            }
        }
    }

    override fun navigateForward(parentContainerResolution: Float) {
        // Loading is cleared here only when the view still exists; with no view the callback does
        // nothing.
        val onSuccess: () -> Unit = success@{
            if (view == null) return@success
            setLoading(false)
            val navigateToSend: () -> Unit = {
                findNavController().navigate(
                    R.id.toSendToScreen,
                    bundleOf(
                        "draftId" to navArgs.draftId,
                        "fromDraft" to fromDraft
                    ),
                )
            }
            // Without a consumer token the user has to sign up before sending
            if (userSession.consumerToken.isEmpty()) {
                // The sheet receives navigateToSend wrapped in the callback, so the send screen
                // can be reached after sign-up.
                val authListener = PreviewActionCallback(navigateToSend)
                val sheet = AuthBottomSheet()
                sheet.authListener = authListener
                sheet.arguments = Bundle().apply {
                    putParcelable("AUTH_DATA_KEY", AuthData(AuthType.SIGN_UP))
                    putString("FROM_OPENED", "send_surprise")
                }
                sheet.show(childFragmentManager, "consumerLoginBottomSheet")
            } else {
                navigateToSend.invoke()
            }
        }

        val onFail: () -> Unit = fail@{
            if (view == null) return@fail
            showFragmentToast(getString(R.string.unexpected_error))
            setLoading(false)
        }

        // With no merged video path, onFail runs at once, showing the error toast and clearing
        // loading.
        getViewModel().recordDraftLiveData.value?.videoDraft?.mergedVideoPath?.let {
            // A null sticker list is merged as an empty list.
            val stickers = getViewModel().stickers.value ?: emptyList()
            getViewModel().viewModelScope.launch {
                getViewModel().mergeVideoWithStickers(
                    stickers,
                    it,
                    parentContainerResolution,
                    onSuccess,
                    onFail
                )
            }

        } ?: onFail.invoke()
    }
}
