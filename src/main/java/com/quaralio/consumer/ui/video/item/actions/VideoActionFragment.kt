/*
 * Shows the action bar over one feed video item and turns each button tap into view-model calls,
 * dialogs and analytics events. It reads a FeedInstance from its arguments and hands it to
 * VideoActionsViewModel, then redraws VideoActionsView whenever feedInstanceLiveData emits. New
 * comment counts are folded back into feedInstanceState. An optional embedded reaction clip gets
 * its own ExoPlayer, which is built in showReaction, started in onResume, paused in onPause and
 * released in onStop, so the player field decides whether a new player is built. Actions that need
 * an account go through requireLogin, which defers them behind a sign-up sheet when no consumer
 * token is stored.
 */
package com.quaralio.consumer.ui.video.item.actions

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.Group
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.common.adapter.ResponseObserver
import app.analytics.events.AnalyticsTracker
import app.analytics.events.CommentsOpenedEvent
import app.analytics.events.EarnGoldClickedEvent
import app.analytics.events.LikeEvent2
import app.analytics.events.MusicClickedEvent
import app.analytics.events.ReceiverClickedEvent
import app.analytics.events.SelectContentEvent
import app.analytics.events.SenderClickedEvent
import app.common.isDirectShare
import app.common.observeFragmentLiveData
import app.common.observeOnce
import app.common.pausePlayer
import app.prefs2.SurprisePreferences
import app.feature.common.ReviewPrompter
import app.common.setSoundEnabled
import app.common.showFragmentToast
import app.common.showInfoToast
import app.common.startPlayer
import app.common.stopAndRelease
import app.moderation.ModerationCallbacks
import app.moderation2.ActionCallbackAdapter
import app.moderation2.ModerationViewModel
import app.moderation2.ShareTargetListener
import app.surprise.price.ReceiverData
import app.media.getString
import app.media.setVisibility
import app.media.visible
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.quaralio.R
import com.quaralio.consumer.analytics.ButtonName
import com.quaralio.consumer.io.model.Attachment
import com.quaralio.consumer.io.model.FeedInstance
import com.quaralio.consumer.io.model.Reaction
import com.quaralio.consumer.ui.dialog.SurpriseDialog
import com.quaralio.consumer.ui.explore.ExploreType
import com.quaralio.consumer.ui.pile_on.ZenroFenBottomSheet
import com.quaralio.consumer.ui.reactions.view.ViewReactionDialogFragment
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.video.comments.CommentsFragment
import com.quaralio.consumer.ui.video.send.models.ReceiverType
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import com.quaralio.consumer.ui.video.share.ShareFragment
import com.quaralio.consumer.ui.view.ImageWithText
import com.quaralio.consumer.ui.view.SurpriseForView
import com.quaralio.consumer.ui.view.VideoActionsView
import com.quaralio.consumer.ui.view.VideoPlaybackView
import com.quaralio.consumer.ui.view_surprise.view.ViewEmbeddedReactionView
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Implements ShareTargetListener because the ShareFragment opened here gets this fragment as its
 * listener and reports a chosen user back through onTargetChosen.
 */
class VideoActionFragment : Fragment(R.layout.fragment_video_actions), ShareTargetListener {

    /**
     * Lazy, so the arguments are read on first use rather than at construction; if "feed_instance"
     * is missing, requireNotNull throws IllegalArgumentException the first time the view model is
     * created.
     */
    private val initialFeedInstance by lazy {
        requireNotNull(arguments?.getParcelable<FeedInstance>("feed_instance")) {
            "require feed instance param"
        }
    }

    /**
     * The FeedInstance from the arguments is passed to the view model as a Koin parameter;
     * everything below reads the item through viewModel.feedInstance instead.
     */
    private val viewModel: VideoActionsViewModel by viewModel { parametersOf(initialFeedInstance) }
    private val reactionViewModel: ModerationViewModel by viewModel()
    private val preferences: SurprisePreferences by inject()

    private val reviewManager: ReviewPrompter by inject()

    /**
     * Set from outside this class; while it is null, forward-draft results, profile tab switches
     * and explore navigation are dropped without notice.
     */
    var listener: ModerationCallbacks? = null
    /**
     * A non-null value means a reaction player already exists, and showReaction then returns early
     * instead of building a second one.
     */
    var player: SimpleExoPlayer? = null

    /**
     * Builds a forward draft of the current item for one user: the Int id becomes a string and is
     * paired with the user name as a user-type receiver. The response arrives through
     * forwardDraftResult, which is observed in onViewCreated.
     */
    override fun onTargetChosen(userId: Int, userName: String) {
        viewModel.createForwardDraft(
            viewModel.feedInstance, ReceiverData(
                ReceiverType.USER_RECEIVER_TYPE,
                userId.toString(),
                ReceiverValueType.USER_RECEIVER_VALUE_TYPE,
                userName
            )
        )
    }

    /**
     * Pauses rather than releases the player, so onResume can restart it; the reaction view is
     * also muted and shows the sound-off icon, so a returning user always starts with sound off.
     */
    override fun onPause() {
        player?.pausePlayer()

        view?.findViewById<ViewEmbeddedReactionView>(R.id.reactionView)?.apply {
            findViewById<VideoPlaybackView>(R.id.reactionPlaybackView).setSoundEnabled(false)
            findViewById<AppCompatImageView>(R.id.btnSound)
                .setImageResource(R.drawable.ic_sound_off)
        }

        refreshFollowState()

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emission redraws the action bar and offers the reaction to showReaction, which
        // returns at once while a player exists, so only the first emission that carries a
        // reaction builds a player.
        viewModel.feedInstanceLiveData.observeFragmentLiveData(this) { feedInstance ->
            this@VideoActionFragment.view?.findViewById<VideoActionsView>(R.id.videoActionsView)?.apply {
                setData(feedInstance)
            }
            showReaction(reaction = feedInstance.surprise?.reaction)
        }

        // The new count is stored as a copy of the current item, so only commentsCount changes and
        // the other fields keep their values.
        viewModel.commentCount.observeFragmentLiveData(this) {
            viewModel.feedInstanceState.value =
                viewModel.feedInstance.copy(commentsCount = it)
        }

        // Follow data is taken from only one emission here; after that, refreshFollowState in
        // onResume and onPause keeps it current.
        viewModel.feedInstanceLiveData.observeOnce(this) {
            this@VideoActionFragment.view?.findViewById<VideoActionsView>(R.id.videoActionsView)
                ?.setFollowData(it)
        }

        // The null second argument is passed on to ResponseObserver; the first lambda casts its
        // data to String and passes it to the listener, and the second shows the error text as a
        // toast, with null allowed.
        viewModel.forwardDraftResult.observe(viewLifecycleOwner, ResponseObserver<String>(
            viewModel.forwardDraftResult,
            null,
            { data ->
                listener?.showError(data as String)
            },
            { error ->
                showFragmentToast(error as String?)
            }
        ))

        reactionViewModel.errors.observeFragmentLiveData(this, ::onError)

        // Only a true value opens the report dialog; a false value does nothing, so this code
        // never closes the dialog.
        reactionViewModel.loading.observeFragmentLiveData(this) {
            if (it)
                SurpriseDialog(
                    requireContext(),
                    R.string.report_dialog_title,
                    R.string.report_dialog_description,
                    R.string.got_it
                ).show()
        }

        // The toast text follows the favorite flag of the emitted item: true gives the added
        // message and false the removed one.
        reactionViewModel.feed.observeFragmentLiveData(this) {
            val message = getString(
                if (it.isFavoriteForCurrentUser)
                    R.string.added_to_favorites
                else R.string.removed_from_favorites
            )
            showInfoToast(requireContext(), message, 0)
        }

        // Each callback reads viewModel.feedInstance when the tap happens, not when the callback
        // is assigned.
        requireView().findViewById<VideoActionsView>(R.id.videoActionsView)?.apply {
            // The like and its analytics event wait for login, but the button click is tracked and
            // setReviewReason runs even for a signed-out user.
            onLikeClickCallback = {
                requireLogin("like") {
                    viewModel.like()
                    AnalyticsTracker.trackEvent(LikeEvent2(viewModel.feedInstance.id, false))
                }
                trackButtonClick(ButtonName.FEED_LIKE)
                setReviewReason()
            }

            onFollowClickCallback = {
                requireLogin("follow") {
                    viewModel.follow()
                }
            }

            onCommentClickCallback = {
                requireLogin("comment") {
                    AnalyticsTracker.trackEvent(CommentsOpenedEvent(viewModel.feedInstance.id))
                    showComments(false)
                }

                trackButtonClick(ButtonName.FEED_COMMENT)
                setReviewReason()
            }

            // Takes one value from feedInstanceLiveData and opens the share sheet only if no child
            // fragment tag starts with "dialog", which is the prefix of both the share and
            // comments tags. Unlike like and comment, sharing needs no login.
            onShareClickCallback = {
                viewModel.feedInstanceLiveData.observeOnce(this@VideoActionFragment) {
                    // Only open the share dialog when no other dialog is shown
                    if (childFragmentManager.fragments.map { fragment -> fragment.tag }
                            .none { tag -> tag?.startsWith("dialog") == true }) {
                        val isDirect = it.isDirectShare()
                        // The delete flag is true only when the sender id equals the stored user
                        // id, so only the poster of the item gets the delete option.
                        showShareDialog(
                            it.id,
                            it.attachment,
                            isDirect,
                            it.sender.id == preferences.getUserId(),
                            it.isFavoriteForCurrentUser,
                        )

                        setReviewReason()
                        AnalyticsTracker.trackEvent(EarnGoldClickedEvent(it.id))
                        trackButtonClick(ButtonName.FEED_EARN_GOLD)
                    }
                }
            }

            // The sender goes in under "target_user". The tag lacks the "dialog" prefix, so this
            // sheet does not stop share or comments from opening on top of it.
            onZenroFenClickCallback = {
                requireLogin("pile_on") {
                    val sender = viewModel.feedInstance.sender
                    ZenroFenBottomSheet().apply {
                        arguments = bundleOf("target_user" to sender)
                    }.show(childFragmentManager, "PILE_ON_BOTTOM_SHEET")
                }
                trackButtonClick(ButtonName.FEED_PILE_ON)
            }

            // Taps on a mystery sender are ignored at once, before any login prompt.
            onSenderClickCallback = {
                if (!viewModel.feedInstance.sender.isMysteryUser) {
                    requireLogin("user_profile") {
                        listener?.selectTab(viewModel.feedInstance.sender.id)

                        AnalyticsTracker.trackEvent(
                            SenderClickedEvent(
                                viewModel.feedInstance.sender.id,
                                viewModel.feedInstance.sender.fullName,
                                preferences.preferences.getString("video_opened_from", "") ?: ""
                            )
                        )
                    }
                }
            }

            // Nothing happens when the item has no surprise, no receiver, or a mystery receiver.
            // The event reads the receiver again through the item, so its id and name are passed
            // as nullable values.
            onReceiverProfileClickCallback = {
                viewModel.feedInstance.surprise?.receiverUser?.let {
                    if (!it.isMysteryUser) {
                        requireLogin("user_profile") {
                            listener?.selectTab(it.id)

                            AnalyticsTracker.trackEvent(
                                ReceiverClickedEvent(
                                    viewModel.feedInstance.surprise?.receiverUser?.id,
                                    viewModel.feedInstance.surprise?.receiverUser?.fullName,
                                    preferences.preferences.getString("video_opened_from", "") ?: ""
                                )
                            )

                            trackButtonClick(ButtonName.FEED_PROFILE)
                        }
                    }
                }
            }

            // The click is tracked first, the music event fires only when both song id and name
            // exist, and navigation to the song also needs a store.
            onMusicLabelViewClickCallback = {
                trackButtonClick(ButtonName.FEED_SOUND)
                val songId = viewModel.feedInstance.data?.id
                val songName = viewModel.feedInstance.data?.name

                if (songId != null && songName != null) {
                    AnalyticsTracker.trackEvent(
                        MusicClickedEvent(
                            songId,
                            songName
                        )
                    )

                    viewModel.feedInstance.data?.store?.let { defaultStore ->
                        listener?.openExploreType(
                            ExploreType.SongType(
                                songId,
                                defaultStore
                            )
                        )
                    }
                }
            }
        }

        // Set once when the view is created: a direct-share item shows the three-dots icon with an
        // empty label, and any other item shows the earn-gold icon with the share label.
        val isDirect = viewModel.feedInstance.isDirectShare()

        val shareBtn =
            requireView().findViewById<VideoActionsView>(R.id.videoActionsView)
                .findViewById<ImageWithText>(R.id.shareButton)

        shareBtn.text = if (isDirect) "" else shareBtn.getString(R.string.share)
        shareBtn.icon = if (isDirect) R.drawable.ic_three_dots else R.drawable.ic_earn_gold
    }

    /**
     * Shows or hides the info group and the surprise-for view together. requireView throws if this
     * is called while no view exists.
     */
    fun setInfoVisible(doShow: Boolean) {
        requireView().findViewById<Group>(R.id.groupVideoInfo).setVisibility(doShow)

        requireView().findViewById<SurpriseForView>(R.id.surpriseForView)
            .setVisibility(doShow)
    }

    /**
     * Does nothing when the view is gone, because view is checked for null before VideoActionsView
     * is looked up.
     */
    fun refreshFollowState() {
        view?.findViewById<VideoActionsView>(R.id.videoActionsView)
            ?.setFollowData(viewModel.feedInstance)
    }

    /**
     * After onStop has released the player the field is null, so a new reaction player is built
     * before it is started; if the item has no reaction, player stays null and startPlayer is
     * skipped.
     */
    override fun onResume() {
        super.onResume()
        if (player == null)
            showReaction(reaction = viewModel.feedInstance.surprise?.reaction)
        player?.startPlayer()
        refreshFollowState()
    }

    /**
     * Clearing the field after release lets the next onResume rebuild the player; if it were left
     * set, showReaction would return early and keep the released player.
     */
    override fun onStop() {
        player?.stopAndRelease()
        player = null
        super.onStop()
    }

    /**
     * Builds at most one player per fragment. It returns without building anything when the
     * reaction is null or the reaction view is not found, and player then stays null.
     */
    fun showReaction(reaction: Reaction?) {
        if (player != null) return
        if (reaction != null) {

            view?.findViewById<ViewEmbeddedReactionView>(R.id.reactionView)
                ?.apply {
                    visible()
                    // REPEAT_MODE_ONE loops the single reaction clip; sound starts off, which
                    // matches the sound-off icon set in onPause.
                    val reactPlayer = SimpleExoPlayer.Builder(requireContext()).build().apply {
                        repeatMode = Player.REPEAT_MODE_ONE
                        setSoundEnabled(false)
                    }

                    player = reactPlayer

                    val attachment = reaction.attachment
                    findViewById<VideoPlaybackView>(R.id.reactionPlaybackView).loadAttachment(
                        reactPlayer,
                        attachment,
                        false
                    )

                    // Tapping the embedded reaction opens the full reaction dialog with the sender
                    // and the same attachment.
                    setOnClickListener {
                        ViewReactionDialogFragment.showDialog(
                            childFragmentManager,
                            viewModel.feedInstance.sender,
                            reaction.attachment
                        )

                    }
                }
        }
    }

    /**
     * The tag starts with "dialog", so an open share sheet blocks the share and comments guards.
     * isPrivate carries the direct-share flag of the item.
     */
    private fun showShareDialog(
        feedInstanceId: Int,
        attachment: Attachment,
        isPrivate: Boolean,
        canDelete: Boolean,
        isFavorite: Boolean
    ) {
        ShareFragment().apply {
            arguments = bundleOf(
                "FEED_INSTANCE_ID" to feedInstanceId,
                "attachment" to attachment,
                "IS_PRIVATE_VIDEO" to isPrivate,
                "DO_SHOW_DELETE_VIDEO" to canDelete,
                "IS_FAVORITE" to isFavorite
            )
            listener = this@VideoActionFragment

        }.show(childFragmentManager, "dialog_ShareFragment")
    }

    /**
     * isFromPeelFragment is passed through in the arguments. While any child with a "dialog" tag
     * is showing, nothing happens, so repeated taps cannot stack sheets.
     */
    fun showComments(isFromPeelFragment: Boolean) {
        // Only open the comments when no other dialog is shown
        if (childFragmentManager.fragments.map { it.tag }.none { it?.startsWith("dialog") == true }) {
            val feedInstance = viewModel.feedInstance
            CommentsFragment().apply {
                arguments = bundleOf(
                    "feed_instance" to feedInstance,
                    "IS_FROM_PEEL_FRAGMENT" to isFromPeelFragment
                )
            }.show(childFragmentManager, "dialog_CommentsFragment")
        }
    }

    /**
     * An empty consumer token counts as signed out: the action is wrapped in ActionCallbackAdapter
     * and handed to the sign-up sheet together with the from label. Otherwise the action runs at
     * once.
     */
    private fun requireLogin(from: String, action: () -> Unit) {
        if (preferences.getConsumerToken().isEmpty()) {
            AuthBottomSheet.show(
                childFragmentManager,
                AuthData(AuthType.SIGN_UP),
                ActionCallbackAdapter(action),
                from
            )
        } else {
            action()
        }
    }

    /**
     * Does nothing when the fragment has no activity. The lambda given to ReviewPrompter adds one
     * to the stored "likes_review_reason" counter, which starts at 0, so a stored 2 becomes 3.
     * ReviewPrompter decides when the lambda runs.
     */
    private fun setReviewReason() {
        activity?.let { activity ->
            reviewManager.requestReview(activity) {
                val likesReviewReason = preferences.preferences.getInt("likes_review_reason", 0)
                preferences.preferences.edit {
                    putInt("likes_review_reason", likesReviewReason + 1)
                }
            }
        }
    }

    /**
     * The exception message can be null and goes to the toast unchanged.
     */
    private fun onError(exception: Exception) {
        showFragmentToast(exception.message)
    }

    private fun trackButtonClick(buttonName: ButtonName) {
        AnalyticsTracker.trackButtonClick(SelectContentEvent(buttonName))
    }
}
