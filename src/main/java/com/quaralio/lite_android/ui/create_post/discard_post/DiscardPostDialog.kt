/*
 * Dialog that passes its ActionViewModel's navigation events on to the view models of host bottom
 * sheets found in the parent fragment manager. An event from navigator.cache calls openMediaPicker
 * on the create-post view model and onCloseClicked on the nomination view model. An event from
 * navigator.events dismisses the dialog. Every dismissal then calls openMentionPicker and
 * onDeleteClicked. Either host may be absent, so each call is skipped when its view model is null.
 */
package com.quaralio.lite_android.ui.create_post.discard_post

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import app.core.common.unsafeLazy as lazyViewModel
import com.quaralio.lite_android.observeEvent
import app.createpost.PostComposeViewModel
import app.createpost.location.ActionViewModel
import app.nomination.create.videoplayback.NominationCreateBaseViewModel
import com.quaralio.R
import com.quaralio.lite_android.base.fragment_dialog.BaseDialogFragment
import com.quaralio.lite_android.ui.create_post.CreatePostBottomSheet
import com.quaralio.lite_android.ui.nomination.edit.EditNominationBottomSheet
import org.koin.androidx.viewmodel.ext.android.getViewModel

class DiscardPostDialog : BaseDialogFragment<ActionViewModel>(R.layout.lite_dialog_discard_post) {

    /**
     * Resolved on first access by comparing fragment classes exactly, so subclasses do not match.
     * The value is null when no CreatePostBottomSheet is attached, and it stays cached even if one
     * is attached later.
     */
    val createPostViewModel: Lazy<PostComposeViewModel?> = lazyViewModel {
        val fragment = parentFragmentManager.fragments.find {
            it.javaClass == CreatePostBottomSheet::class.java
        }
        fragment?.let { it.getViewModel(PostComposeViewModel::class, null, null) as PostComposeViewModel }
    }

    /**
     * Resolved the same way as createPostViewModel, but looks for EditNominationBottomSheet.
     */
    val editNominationViewModel: Lazy<NominationCreateBaseViewModel?> = lazyViewModel {
        val fragment = parentFragmentManager.fragments.find {
            it.javaClass == EditNominationBottomSheet::class.java
        }
        fragment?.let { it.getViewModel(NominationCreateBaseViewModel::class, null, null) as NominationCreateBaseViewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        observeEvent(viewModel.navigator.cache) {
            createPostViewModel.value?.openMediaPicker()
            editNominationViewModel.value?.onCloseClicked()
        }

        observeEvent(viewModel.navigator.events) {
            dismiss()
        }
    }

    override fun onDialogDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every dismissal after the base handling, including the dismissal triggered by
     * navigator.events.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        createPostViewModel.value?.openMentionPicker()
        editNominationViewModel.value?.onDeleteClicked()
    }
}
