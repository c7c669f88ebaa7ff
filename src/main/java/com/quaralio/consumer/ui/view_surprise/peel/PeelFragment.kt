/*
 * Plays a surprise video with its action bar and lays a peelable prize view over it, from which
 * the viewer can claim a prize or record a video reaction. onCreate builds the video and action
 * child fragments. onViewCreated wires the view model observers, the note view's click callbacks
 * and the prize view's PeelCallbacksHolder actions. Reaction recording passes through
 * guardReactionInProgress, then requestCameraPermission, then the view model's
 * recordVideoReaction, whose draft id goes either to the full record screen or to the embedded
 * recorder. Pause, resume and view destruction pause recording and the peel, reset the curl, and
 * clear the shared AnimationCache fields.
 */
package com.quaralio.consumer.ui.view_surprise.peel

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import com.otaliastudios.cameraview.CameraView
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.ui.dialog.SurpriseDialog
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.reactions.view.ViewReactionDialogFragment
import com.quaralio.consumer.ui.video.item.actions.VideoActionFragment
import com.quaralio.consumer.ui.video.item.video.VideoFragment
import com.quaralio.consumer.ui.video.send.prize_categories.PrizeInstance
import com.quaralio.consumer.ui.view.ReactionCommentTextView
import com.quaralio.lite_android.ui.view.core.RecordButton
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.VideoActionsView
import com.quaralio.consumer.ui.view.VideoPlaybackView
import com.quaralio.consumer.ui.view_surprise.UploadReactionViewModel
import com.quaralio.consumer.ui.view_surprise.view.RecordEmbeddedReactionView
import com.quaralio.consumer.ui.view_surprise.view.StickerPeelView
import com.quaralio.consumer.ui.view_surprise.view.SurpriseReceiveView
import com.quaralio.consumer.utils.AnimationLoader
import app.moderation.ModerationCallbacks
import app.core.common.ui.video.share.actions.VideoActionListener
import app.peel.PeelBackClickListener
import app.surprise.embedded.PeelCallbacksHolder
import app.surprise.embedded.RecordClickListener
import app.surprise.embedded.RecordResultCallback
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ReactionEvent
import app.analytics.events.ScreenNameProvider
import app.analytics.events.SurpriseOpenedEvent
import app.common.isStickerVisible
import app.common.isReactionExist as hasReaction
import app.common.replaceFragment
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.common.observeResponse
import app.common.sendAnalyticsEvent
import app.common.sendScreenView
import app.common.pausePlayer
import app.common.showFragmentToast
import app.media.gone
import app.media.isVisible
import app.media.visible
import app.feature.common.AnimationCache
import app.feature.common.Result2 as Result
import app.feature.common.UrlOpener
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.video.clip.VideoClip
import java.io.Serializable
import java.util.UUID

/**
 * Also serves as the listener for VideoActionFragment (set in onCreate), so openExploreType,
 * showError, onVideoAction and selectTab are called by that child.
 */
class PeelFragment: Fragment(R.layout.peel_fragment_motion), ModerationCallbacks, VideoActionListener, ScreenNameProvider {

    override val screenName: ScreenName = ScreenName.VIEW_SURPRISE
    /**
     * Read lazily from the arguments under FEED_INSTANCE, as newInstance stores it. A missing
     * value throws IllegalArgumentException on first access, which is in onCreate.
     */
    private val feedInstance by lazy {
        (requireArguments().getParcelable(FEED_INSTANCE) as FeedInstance?)
            ?: throw IllegalArgumentException("require feed instance param")
    }
    /**
     * Kept so that observers and prize-view callbacks can reach the child fragments later. Null
     * until onCreate runs.
     */
    var videoFragment: VideoFragment? = null
    var videoActionFragment: VideoActionFragment? = null
    /**
     * Koin builds the view model with feedInstance as its parameter, so the first access also
     * forces the argument read.
     */
    private val peelViewModel: PeelSurpriseViewModel by viewModel { parametersOf(feedInstance) }
    /**
     * Scoped to the host activity, so its isUploading flag and uploadedReaction live data are
     * shared with other screens of the same activity.
     */
    private val uploadViewModel : UploadReactionViewModel by sharedViewModel()
    /**
     * Holds the action waiting on a permission request. Each new request overwrites it, and it
     * runs only when every requested permission is granted.
     */
    private var permissionAction: (() -> Unit)? = null
    /**
     * The last prize result acted on. It is compared by identity, so the same object delivered
     * again is skipped.
     */
    private var handledPrize: Any? = null
    /**
     * Remembered so that the next embedded recording can detach it from the camera view before
     * adding a new one.
     */
    private var recordResultCallback: RecordResultCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val attachment = feedInstance.attachment
        val feedInstanceId = feedInstance.id

        val videoFragment =
            VideoFragment().apply {
                arguments =
                    bundleOf(
                        "attachment" to attachment,
                        "do_show_video_progress_bar" to true
                    ).apply {
                        // The id is only added when non-null, and it is narrowed to Int before
                        // being stored.
                        feedInstanceId?.let { putInt("feed_instance_id", it.toInt()) }
                    }
            }
        this.videoFragment = videoFragment

        val videoActionFragment =
            VideoActionFragment().apply {
                // Routes the action fragment's callbacks to the overrides below.
                listener = this@PeelFragment
                arguments =
                    Bundle().apply {
                        putParcelable("feed_instance", this@PeelFragment.feedInstance)
                    }
            }
        this.videoActionFragment = videoActionFragment

        // Neither child is put on the back stack, so Back does not pop them off this screen.
        replaceFragment(videoFragment, R.id.videoPlaybackContainer, addToBackStack = false)
        replaceFragment(videoActionFragment, R.id.videoActionsContainer, addToBackStack = false)
    }

    override fun onPause() {
        super.onPause()

        val recordEmbeddedView = requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord)
        val btnRecord = recordEmbeddedView.findViewById<RecordButton>(R.id.btnRecord)
        // The recorder is paused only if it is shown and its button is in the recording state. The
        // flag on the next line turns that true value to false.
        if (recordEmbeddedView.isVisible && btnRecord.inRecordingState) {
            btnRecord.inRecordingState = !btnRecord.inRecordingState
            recordEmbeddedView.pause()
        }

        val surprisePrizeView = requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView)
        val stickerPeelView = surprisePrizeView.findViewById<StickerPeelView>(R.id.stickerPeelView)
        // The peel view is paused on every pause, whether or not a recording was running.
        stickerPeelView.pause()
    }

    override fun onResume() {
        super.onResume()
        val surprisePrizeView = requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView)
        val stickerPeelView = surprisePrizeView.findViewById<StickerPeelView>(R.id.stickerPeelView)
        // Runs on every resume, including the first one after creation.
        stickerPeelView.resetCurl()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null feeds are ignored. While isPeelEnabled is false, an emission only sets the flag to
        // true, so the next non-null emission is the one that binds the surprise.
        observeFragmentLiveData(peelViewModel.feedInstanceData, this) { feed ->
            val it = feed ?: return@observeFragmentLiveData
            if (peelViewModel.isPeelEnabled) {
                // A reaction counts as existing if the feed has one or the shared upload view
                // model is still uploading. In that case the duration lookup is skipped and 0 is
                // passed.
                val isReactionExist = it.hasReaction || uploadViewModel.isUploading
                if (isReactionExist) {
                    showSurprise(it, true, 0)
                } else {
                    val videoUrl = it.attachment.fileUrl
                    // The duration arrives in a callback, so binding happens after this lookup
                    // finishes and not in this call.
                    peelViewModel.getVideoDuration(videoUrl) { videoDuration ->
                        showSurprise(it, false, videoDuration)
                    }
                }
                // The action fragment gets the surprise's reaction on every bound emission, even
                // when it is null.
                videoActionFragment?.showReaction(it.surprise?.reaction)
                requireView().findViewById<ReactionCommentTextView>(R.id.noteView)?.setType(it)
            } else {
                peelViewModel.isPeelEnabled = true
            }
        }

        peelViewModel.prizeResult.observeResponse(this) {
            // Only a non-null result identical to handledPrize is skipped. A null result still
            // runs applyClaim, and openClaimUrl(null) then opens nothing.
            if (it != null && it === handledPrize) return@observeResponse
            handledPrize = it
            val surprisePrizeView = requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView)
            surprisePrizeView.applyClaim()
            openClaimUrl(it)
        }

        // Only the first uploaded reaction is forwarded, which marks the reaction as existing in
        // the peel view model.
        observeOnce(uploadViewModel.uploadedReaction, this) {
            peelViewModel.setReactionExist(it)
        }

        requireView().findViewById<ReactionCommentTextView>(R.id.noteView)?.apply {
            onOpenCommentClicked = {
                videoActionFragment?.showComments(true)
            }
            // Opens the reaction dialog only when the current feed has a surprise reaction with an
            // attachment. The dialog receives the sender and that attachment.
            onViewReactionClicked = {
                peelViewModel.feedInstanceData.value?.also {
                    it.run {
                        val reaction = surprise?.reaction
                        reaction?.attachment?.let {
                            ViewReactionDialogFragment().apply {
                                arguments = bundleOf(
                                    "user" to sender,
                                    "attachment" to it
                                )
                            }.show(childFragmentManager, "ViewReactionDialogFragment")
                        }
                    }
                }
            }
            // Chain: confirm if a reaction is in progress, then get camera and microphone
            // permission, then create a draft and open the full record screen.
            onRecordReactionClicked = {
                guardReactionInProgress {
                    requestCameraPermission {
                        peelViewModel.recordVideoReaction { draftId ->
                            startRecordVideoReactionScreen(draftId)
                        }
                    }
                }
            }
        }

        requireView().findViewById<AppCompatImageView>(R.id.btnBack)?.setOnClickListener(PeelBackClickListener(this))
        val surprisePrizeView = requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView)
        // Holds the prize view's actions. pauseAction repeats the record-reaction chain, and
        // stopAction records in the embedded view instead, without the in-progress guard.
        surprisePrizeView.listener = PeelCallbacksHolder().apply {
            // Claiming starts here: the video is paused and hidden, the titles and back arrow turn
            // black on a white prize view, and a CLAIM_SURPRISE screen view is sent.
            startAction = {
                videoFragment?.run {
                    player?.pausePlayer()
                    view?.findViewById<VideoPlaybackView>(R.id.videoPlaybackView)?.gone()
                }
                videoActionFragment?.run {
                    setInfoVisible(false)
                    view?.findViewById<VideoActionsView>(R.id.videoActionsView)?.setTitlesColor(Color.BLACK)
                }
                requireView().findViewById<AppCompatImageView>(R.id.btnBack)?.setColorFilter(Color.BLACK, PorterDuff.Mode.SRC_IN)
                requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView).setBackgroundColor(Color.WHITE)
                sendScreenView(ScreenName.CLAIM_SURPRISE)
            }
            closeAction = {
                peelViewModel.revealSticker()
            }
            retryAction = {
                guardReactionInProgress {
                    peelViewModel.claim()
                }
            }
            // Uses the data of a successful prize result first, then falls back to the sticker
            // streak's prize instance. If both are null, nothing is opened.
            resumeAction = {
                guardReactionInProgress {
                    val instance = (peelViewModel.prizeResult.value as? Result.Success<PrizeInstance>)?.data
                        ?: peelViewModel.feedInstanceData.value?.surprise?.stickersStreak?.prizeInstance
                    openClaimUrl(instance)
                }
            }
            pauseAction = {
                guardReactionInProgress {
                    requestCameraPermission {
                        peelViewModel.recordVideoReaction { draftId ->
                            startRecordVideoReactionScreen(draftId)
                        }
                    }
                }
            }
            stopAction = {
                requestCameraPermission {
                    peelViewModel.recordVideoReaction { draftId ->
                        recordEmbeddedVideoReaction(draftId)
                    }
                }
            }
        }
        val recordEmbeddedView = requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord)
        // The camera follows the view lifecycle rather than the fragment's, so it stops when the
        // view is destroyed.
        recordEmbeddedView.setCameraLifecycleOwner(viewLifecycleOwner)

        AnalyticsTracker.trackEvent(SurpriseOpenedEvent(feedInstance.id))
        sendAnalyticsEvent()
        // Runs in the fragment's lifecycleScope, so the preload is cancelled only when the
        // fragment is destroyed, not the view.
        lifecycleScope.launch {
            AnimationLoader.preloadInstantWinAnimations(requireContext())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // These cached animation fields are shared, so clearing them here stops them from
        // outliving this view.
        AnimationCache.cachedAnimation = null
        AnimationCache.bounceAnimation = null
        AnimationCache.pulseAnimation = null
        AnimationCache.sparkleAnimation = null
        AnimationCache.loadingAnimation = null
        AnimationCache.cachedFrames = null
    }

    override fun openExploreType(exploreType: ExploreType) {
        val args = Bundle().apply {
            // The class, not the instance, decides the bundle type. For example, an enum
            // ExploreType fails the Parcelable check, passes the Serializable one and is stored
            // with putSerializable. A type that is neither throws.
            if (Parcelable::class.java.isAssignableFrom(ExploreType::class.java)) {
                putParcelable("exploreType", exploreType as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(ExploreType::class.java)) {
                    throw UnsupportedOperationException(
                        ExploreType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable("exploreType", exploreType as Serializable)
            }
        }
        NavHostFragment.findNavController(this).navigate(R.id.toExploreScreen, args)
    }

    /**
     * Sends the user to the customize flow with the given draft id.
     */
    override fun showError(forwardDraftId: String) {
        val args = Bundle().apply { putString("draftId", forwardDraftId) }
        NavHostFragment.findNavController(this).navigate(R.id.toCustomizeSurpriseFlow, args)
    }

    /**
     * If the embedded recorder still holds any reaction clips, the action is passed to a
     * confirmation dialog. Otherwise it runs at once.
     */
    private fun guardReactionInProgress(action: () -> Unit) {
        val recordEmbeddedReactionView = requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord)
        if (recordEmbeddedReactionView.reactions.isNotEmpty()) {
            SurpriseDialog(requireContext(),
                R.string.watch_out,
                R.string.you_have_reaction_video_in_progress,
                R.string.yes,
                R.string.cancel,
                action).show()
        } else {
            action()
        }
    }

    /**
     * Does nothing, and drops the action, unless the host is an AppCompatActivity. Both CAMERA and
     * RECORD_AUDIO must be granted for the action to run directly.
     */
    private fun requestCameraPermission(action: () -> Unit) {
        val activity = activity
        if (activity is AppCompatActivity) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(), Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            ) {
                action()
            } else {
                permissionAction = action
                // Request code 1 must match the check in onRequestPermissionsResult.
                requestPermissions(arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO), 1)
            }
        }
    }

    private fun showSurprise(instance: FeedInstance, isReactionExist: Boolean, duration: Long) {
        // Without a surprise nothing is bound. A missing sender first name becomes an empty
        // string.
        instance.surprise?.also {
            val surprisePrizeView = requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView)
            surprisePrizeView.bindSurprise(it,
                instance.sender.firstName.orEmpty(),
                duration,
                it.isStickerVisible,
                isReactionExist)
        }
    }

    override fun onVideoAction() {
        // Shows the loader while the action fragment's video action runs.
        requireView().findViewById<SurpriseLoader>(R.id.viewLoader).startLoading()
    }

    /**
     * Profile navigation with a back button, behind the same in-progress reaction guard.
     */
    override fun selectTab(userId: Int) {
        guardReactionInProgress {
            NavHostFragment.findNavController(this)
                .navigate(R.id.toProfileFlow,
                    Bundle().apply {
                        putInt("userId", userId)
                        putBoolean("showBack", true)
                    })
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 1) {
            // An empty result, such as a cancelled request, is skipped. For example, [GRANTED,
            // DENIED] makes find return DENIED, so the action is not run. permissionAction is not
            // cleared afterwards.
            if (grantResults.isNotEmpty() && grantResults.find { it != PackageManager.PERMISSION_GRANTED } == null) {
                permissionAction?.invoke()
            }
        }
    }

    private fun startRecordVideoReactionScreen(draftId: String) {
        NavHostFragment.findNavController(this).navigate(R.id.toRecordReactionScreen, Bundle().apply { putString("draftId", draftId) })
    }

    /**
     * Sets up in-place recording: the video restarts, the recorder is shown and toggled with its
     * start time stamped in milliseconds, the button, save and camera listeners are wired, and the
     * sticker tint animation starts.
     */
    private fun recordEmbeddedVideoReaction(draftId: String) {
        videoFragment?.resetPlayback()
        val recordEmbeddedReactionView = requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord)
        val onUploadVideos: (List<VideoClip>) -> Unit = { clips ->
            startRecordingEmbeddedReaction(clips, draftId)
        }
        recordEmbeddedReactionView.visible()
        recordEmbeddedReactionView.toggleRecording()
        recordEmbeddedReactionView.recordStartTime = System.currentTimeMillis()
        // Each call replaces the camera listener added by the previous call.
        recordEmbeddedReactionView.findViewById<RecordButton>(R.id.btnRecord).setOnClickListener(RecordClickListener(recordEmbeddedReactionView))
        // Clips saved from the recorder are merged under this draft id.
        recordEmbeddedReactionView.onSaveListener = onUploadVideos
        val cameraView = recordEmbeddedReactionView.findViewById<CameraView>(R.id.cameraView)
        // Without this removal, each embedded recording would add another RecordResultCallback to
        // the same camera view.
        recordResultCallback?.let { cameraView.removeCameraListener(it) }
        recordResultCallback = RecordResultCallback(recordEmbeddedReactionView).also { cameraView.addCameraListener(it) }
        val surprisePrizeView = requireView().findViewById<SurpriseReceiveView>(R.id.surprisePrizeView)
        val stickerPeelView = surprisePrizeView.findViewById<StickerPeelView>(R.id.stickerPeelView)
        stickerPeelView.startTintAnimation()
    }

    private fun startRecordingEmbeddedReaction(clips: List<VideoClip>, draftId: String) {
        // Only the clip file paths are passed. On success a ReactionEvent is logged with a
        // 32-character hex id (a UUID without dashes), the loader stops and the preview screen
        // opens for the draft. On failure the loader stops and an error toast is shown.
        peelViewModel.mergeVideoClips(draftId, clips.map { it.filePath }, onComplete = {
            AnalyticsTracker.trackEvent(ReactionEvent(
                feedInstance.id,
                UUID.randomUUID().toString().replace("-", ""),
                true
            ))

            val recordEmbeddedReactionView = requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord)
            recordEmbeddedReactionView.findViewById<SurpriseLoader>(R.id.reactionLoader).stopLoading()
            NavHostFragment.findNavController(this@PeelFragment).navigate(R.id.toPreviewReactionScreen, Bundle().apply { putString("draftId", draftId) })
        }, onFailure = {
            val recordEmbeddedReactionView = requireView().findViewById<RecordEmbeddedReactionView>(R.id.viewEmbeddedRecord)
            recordEmbeddedReactionView.findViewById<SurpriseLoader>(R.id.reactionLoader).stopLoading()
            showFragmentToast(getString(R.string.unexpected_error))
        })
    }

    /**
     * Nothing opens when the prize or its claimUrl is null.
     */
    private fun openClaimUrl(prizeInstance: PrizeInstance?) {
        prizeInstance?.claimUrl?.let { UrlOpener.openUrl(requireContext(), it) }
    }

    companion object {
        /**
         * Argument key shared by newInstance and the lazy feedInstance read.
         */
        private const val FEED_INSTANCE = "feed_instance"

        /**
         * Stores the feed instance under FEED_INSTANCE, which the lazy feedInstance requires.
         */
        fun newInstance(feedInstance: FeedInstance): PeelFragment =
            PeelFragment().apply {
                arguments = bundleOf(FEED_INSTANCE to feedInstance)
            }
    }
}
