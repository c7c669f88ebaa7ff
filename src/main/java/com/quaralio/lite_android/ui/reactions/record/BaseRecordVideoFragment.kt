/*
 * Base class for camera recording screens that connects the recording view, time picker, close
 * icon and back press to confirmation dialogs and to a view model shared with the activity. Upload
 * taps ask for storage permission; a grant opens VideoUploadBottomSheet, and onAttachFragment
 * makes this fragment that sheet's listener. A finished recording starts the merge loader and
 * passes the clips, the chosen duration and the music flag to RecordVideoFragment. Both
 * confirmation dialogs share one tag, so only one is shown at a time.
 */
package com.quaralio.lite_android.ui.reactions.record

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.FeatureFlags
import app.dialog.confirm.ConfirmDangerDialog
import app.ui.util.PermissionRequester
import app.ui.util.setVisibility
import app.video.picker.list.PathSelectionListener
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBindingFragment
import com.quaralio.lite_android.base.BaseViewModel
import com.quaralio.lite_android.commonToMainProject.SurpriseLoader
import com.quaralio.lite_android.ui.video.record.RecordVideoFragment
import com.quaralio.lite_android.ui.video.record.view.CameraRecordingView
import com.quaralio.lite_android.ui.video.record.view.RecordState
import com.quaralio.lite_android.ui.video.record.view.RecordTimePickerView
import com.quaralio.lite_android.ui.video.upload.VideoUploadBottomSheet
import com.quaralio.lite_android.ui.view.core.RecordingProgressView
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.koin.getViewModel

abstract class BaseRecordVideoFragment<VM : BaseViewModel>(@LayoutRes layout: Int) :
    BaseBindingFragment<VM>(layout),
    PathSelectionListener {

    /** Shared with the hosting activity. */
    override val viewModel: VM by lazy {
        // Scoped to the activity rather than the fragment. Because requireActivity throws before
        // attach, the first access must come after onAttach.
        getKoin().getViewModel(requireActivity(), getViewModelClass())
    }

    // ── Dialogs ───────────────────────────────────────────────────────────────
    // ── Discard-all confirmation ──────────────────────────────────────────────
    fun showExitAlert(){
        // The dialog appears only when the progress view has at least one recorded interval. With
        // no clips, exiting only hides the keyboard.
        val recordView = view?.findViewById<CameraRecordingView?>(R.id.recordVideoView)
        if (recordView != null &&
            recordView.findViewById<RecordingProgressView>(R.id.progress).intervals.isNotEmpty()
        ) {
            // The confirm action looks the recording view up again when tapped, so it acts on
            // whatever view exists at that moment.
            showConfirmDangerDialog(
                fm = childFragmentManager,
                titleRes = R.string.lite_discard_current_recording_progress,
                positiveRes = R.string.lite_exit,
                negativeRes = R.string.lite_cancel,
                successAction = {
                    view?.findViewById<CameraRecordingView?>(R.id.recordVideoView)?.discardAllClips()
                    viewModel.hideKeyboard()
                }
            )
        } else {
            viewModel.hideKeyboard()
        }
    }

    /** Replaces any dialog already shown under the same tag. */
    private fun showConfirmDangerDialog(
        fm: FragmentManager?,
        titleRes: Int?,
        positiveRes: Int?,
        negativeRes: Int?,
        successAction: () -> Unit
    ) {
        // With a null manager nothing is shown and successAction never runs.
        if (fm != null) {
            val transaction = fm.beginTransaction()
            // Both the exit and the delete-last-clip dialogs use this tag, so opening one removes
            // the other.
            val previous = fm.findFragmentByTag("dialog_error_tag")
            if (previous != null) {
                // The removal is committed in its own transaction, before the transaction that
                // adds the new dialog.
                fm.beginTransaction().remove(previous).commit()
            }
            val dialog = ConfirmDangerDialog()
            dialog.title = titleRes
            dialog.subtitle = null
            dialog.positive = positiveRes
            dialog.negative = negativeRes
            dialog.onPositive = successAction
            // No negative callback is set, so cancelling runs no fragment code.
            dialog.onNegative = null
            transaction.add(dialog, "dialog_error_tag")
            // commit throws IllegalStateException once the fragment manager has saved its state.
            // The error is printed and the dialog is not shown.
            try {
                transaction.commit()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    // ── Permissions ───────────────────────────────────────────────────────────
    private val permissionHelper: PermissionRequester by lazy {
        // Uses request code 1. On a grant it opens the upload sheet; a denial does nothing.
        PermissionRequester(
            this,
            1,
            { _ ->
                VideoUploadBottomSheet().show(
                    childFragmentManager, "ViewUploadBottomSheet"
                )
            },
            { }
        )
    }
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        // Runs on every child attach, including when the sheet is recreated after a configuration
        // change, so the listener is set again each time.
        if (childFragment is VideoUploadBottomSheet) {
            childFragment.listener = this
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding is required, because the helper only learns the grant result through this
        // call.
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and starts enabled, so while the
        // fragment is active, back goes to showExitAlert instead of the default behaviour.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    showExitAlert()
                }
            }
        )
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────
    override fun onStop() {
        super.onStop()
        // Stops an active recording when the screen leaves the foreground, so capture does not
        // continue in the background.
        view?.findViewById<CameraRecordingView>(R.id.recordVideoView)?.stopRecordingIfActive()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            showExitAlert()
        }

        view.findViewById<CameraRecordingView>(R.id.recordVideoView)?.apply {
            onUploadClicked = {
                permissionHelper.request(
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            }
            // The duration falls back to 1500 ms when the picker is missing or has no selected
            // time. The cast requires the concrete fragment to be a RecordVideoFragment.
            onVideoRecorded = { videoClips, withMusic ->
                view?.findViewById<SurpriseLoader>(R.id.mergeProgress)?.startAnimation()
                    val duration = view?.findViewById<RecordTimePickerView>(R.id.recordTimePicker)?.selectedTime
                        ?: 1500L

                            (this@BaseRecordVideoFragment as RecordVideoFragment).onVideoRecorded(
                                videoClips,
                                duration,
                                withMusic
                            )

            }
            // Asks for confirmation before removing only the most recent clip.
            onDiscardLastClipClicked = {
                showConfirmDangerDialog(
                    fm = childFragmentManager,
                    titleRes = R.string.lite_delete_last_clip,
                    positiveRes = R.string.lite_delete,
                    negativeRes = R.string.lite_cancel,
                    successAction = {
                        view?.findViewById<CameraRecordingView?>(R.id.recordVideoView)?.discardLastClip()
                    }
                )
            }
            // ── Close icon — hidden while recording ───────────────────────────
            onRecordStateChanged = { state: RecordState ->

                view?.findViewById<RecordTimePickerView?>(R.id.recordTimePicker)?.setState(state)
                view?.findViewById<ImageView?>(R.id.ivClose)?.setVisibility(isVisible = state != RecordState.RECORDING)
            }
        }

        // ── Time picker → update max recording time ───────────────────────────
        view.findViewById<RecordTimePickerView>(R.id.recordTimePicker)?.apply {
            // Each picker choice becomes the recorder's maximum length, in milliseconds.
            onTimeSelected = { milliseconds: Long ->
                view?.findViewById<CameraRecordingView?>(R.id.recordVideoView)?.setMaxRecordingTime(milliseconds)
            }
        }
        // ── Sound library entry — shown only when the feature is enabled ─────
        view.findViewById<TextView>(R.id.audioRecordsView)
            .setVisibility(FeatureFlags.SOUND_LIBRARY_ENABLED)
    }

    companion object {
        const val REQUEST_CODE = 0
    }
}
