/*
 * Builds a share sheet for one attachment with three rows: people to send to, external share
 * destinations and video actions. The arguments bundle supplies the attachment, the feed instance
 * id and display flags. ShareViewModel loads the share URL and recent users. For media
 * destinations it also turns the file URL into a URI that returns through sharingUri, where the
 * intent is built. Destination clicks go through handleProvider and action clicks through
 * handleVideoAction, which uses the parent's ModerationViewModel or listener ancestors. Most paths
 * end by calling close().
 */
package com.quaralio.consumer.ui.video.share

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.quaralio.BuildConfig
import com.quaralio.R
import app.analytics.events.AnalyticsTracker
import com.quaralio.consumer.analytics.ScreenName
import app.analytics.events.ScreenNameProvider
import app.analytics.events.ShareSurpriseEvent
import com.quaralio.consumer.base.BaseFragment
import app.common.dpToPx
import app.core.common.setVisible
import com.quaralio.consumer.io.model.Attachment
import app.common.observeFragmentLiveData
import app.prefs2.SurprisePreferences
import app.common.showToast
import app.common.sendAnalyticsEvent
import com.quaralio.consumer.ui.dialog.SurpriseDialog
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.video.auth.AuthData
import com.quaralio.consumer.ui.video.auth.AuthType
import com.quaralio.consumer.ui.video.send.send_to.bottom_sheet.SendToBottomSheet
import app.ui.share.sendto.SendToAdapter
import app.ui.share.sendto.SendToItem
import com.quaralio.consumer.ui.video.share.send_to.SendToItemType
import video.share.provider.ShareItem
import video.share.provider.ShareLauncher
import com.quaralio.consumer.ui.video.share.share_to.ShareToAdapter
import app.core.common.ui.video.share.actions.VideoActionItem
import com.quaralio.consumer.ui.video.share.video_actions.VideoActionItemType
import app.core.common.ui.video.share.actions.VideoActionListener
import app.core.common.ui.video.share.actions.VideoActionsAdapter
import app.moderation2.ActionCallbackAdapter
import app.moderation2.ItemSpacingDecoration
import app.moderation2.ModerationViewModel
import app.moderation2.ShareActionListener
import app.moderation2.ShareTargetListener
import com.quaralio.consumer.utils.PermissionHelper
import kotlinx.android.synthetic.main.share_fragment.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ShareFragment: BaseFragment(), ScreenNameProvider {

    override val screenName = ScreenName.SHARE

    override fun getLayoutResId() = R.layout.share_fragment

    /**
     * Stays null until a Facebook link share starts. onActivityResult forwards results to it so
     * the registered SDK callback receives them.
     */
    private var callbackManager: CallbackManager? = null

    private var shareDialog: ShareDialog? = null

    private val viewModel: ShareViewModel by viewModel()

    /**
     * Resolved from the parent fragment, so reports and saves go to the same ModerationViewModel
     * instance the parent holds. requireParentFragment throws if this fragment is not nested.
     */
    private val videoActionViewModel: ModerationViewModel by lazy {
        requireParentFragment().getViewModel<ModerationViewModel>()
    }

    private val userSession: SurprisePreferences by inject()

    /**
     * getInt returns 0 when the key is absent, so a missing id is not detected here.
     */
    private val feedInstanceId: Int by lazy {
        requireArguments().getInt("FEED_INSTANCE_ID")
    }

    /**
     * Read on first access; a missing attachment throws at that point rather than at creation.
     */
    private val attachment: Attachment by lazy {
        requireArguments().getParcelable<Attachment>("attachment")
            ?: throw IllegalArgumentException("Require attachment")
    }

    private val isPrivateVideo: Boolean by lazy {
        requireArguments().getBoolean("IS_PRIVATE_VIDEO")
    }

    private val doShowDeleteVideoButton: Boolean by lazy {
        requireArguments().getBoolean("DO_SHOW_DELETE_VIDEO")
    }

    private val isFavorite: Boolean by lazy {
        requireArguments().getBoolean("IS_FAVORITE")
    }

    /**
     * Set by the host. It receives person picks directly and is also handed to SendToBottomSheet
     * for the "more" path.
     */
    var listener: ShareTargetListener? = null

    /**
     * The position indexes sendToUsers, which must match what the adapter was given. A PERSON item
     * reports its id and name; any other item type opens SendToBottomSheet through the parent's
     * child fragment manager. Both paths then close this sheet.
     */
    private val sendToAdapter by lazy {
        SendToAdapter(
            { position ->

                val sendToUser = sendToUsers[position]

                if (sendToUser.itemType == SendToItemType.PERSON) {
                    // A null name is passed as an empty string.
                    listener?.onTargetChosen(sendToUser.id, sendToUser.itemName ?: "")
                } else {
                    requireParentFragment().let {
                        SendToBottomSheet().apply {
                            this.listener = this@ShareFragment.listener
                        }.show(it.childFragmentManager, "SendToBottomSheet")
                    }
                }

                close()
            }
        )
    }

    private val shareToAdapter: ShareToAdapter by lazy {
        ShareToAdapter(::handleProvider)
    }

    private val videoActionsAdapter: VideoActionsAdapter by lazy {
        VideoActionsAdapter(
            { position ->
                val action = videoActions[position]
                handleVideoAction(action.itemType)
            }
        )
    }

    private val shareManager by lazy {
        ShareLauncher(requireContext())
    }

    /**
     * Refilled by the users observer with at most four people plus one MORE entry, so it never
     * holds more than five items.
     */
    private val sendToUsers = mutableListOf<SendToItem>()

    /**
     * Mutable because onViewCreated removes and re-appends the FAVORITE entry each time the view
     * is built.
     */
    private val videoActions = mutableListOf(
        VideoActionItem(R.drawable.ic_video_action_report, R.string.report, VideoActionItemType.REPORT, 0, 8),
        VideoActionItem(R.drawable.ic_video_action_save, R.string.save_video, VideoActionItemType.SAVE, 0, 8)
    )

    /**
     * Uses request code 24, and results reach it only through onRequestPermissionsResult below.
     * The save starts only in the granted callback.
     */
    private val permissionHelper by lazy {
        PermissionHelper(
            fragment = this,
            requestCode = 24,
            onPermissionsGranted = {
                videoActionViewModel.saveToDevice(attachment)
            },
            onPermissionsDenied = {

            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The send row appears only for logged-in users on non-private videos. The container
        // background switches to match.
        val isShowSendToContainer = userSession.isLoggedIn && !isPrivateVideo

        sendToContainer.setVisible(isShowSendToContainer)

        shareContainer.setBackgroundResource(
            if (isShowSendToContainer) {
                R.color.cornflower_blue
            } else {
                R.drawable.share_to_un_auth_background
            }
        )

        // At a density of 3, 16dp is 48px, so the half inset is 24 and the quarter inset used by
        // the two lower rows is 12.
        val verticalInset = requireContext().dpToPx(16f)
        val halfVerticalInset = verticalInset / 2
        sendToRv.run {
            adapter = sendToAdapter
            addItemDecoration(ItemSpacingDecoration(verticalInset, 0, 0, halfVerticalInset))
        }

        shareToRv.run {
            shareToAdapter.shareProviders = ShareLauncher.SHARE_PROVIDERS
            adapter = shareToAdapter
            addItemDecoration(ItemSpacingDecoration(verticalInset, 0, 0, halfVerticalInset / 2))
        }

        videoActionsRv.run {
            adapter = videoActionsAdapter
            addItemDecoration(ItemSpacingDecoration(verticalInset, verticalInset, 0, halfVerticalInset / 2))
        }

        cancelBtnTv.setOnClickListener { close() }

        // Both loads start every time the view is created. Their results arrive through the
        // observers registered below.
        viewModel.getShareUrl(feedInstanceId)
        viewModel.getSendToUsers()

        viewModel.errors.observeFragmentLiveData(this, ::onError)
        // Reached only for destinations that handleProvider routed through takeUriForSharing.
        // startIntent launches the built intent and then closes the sheet.
        viewModel.sharingUri.observeFragmentLiveData(this) { (uri, provider) ->
            val startIntent = { intent: Intent ->
                startActivity(intent)
                close()
            }
            // Destinations are matched by their position in ShareDestination
            when (provider.id.ordinal) {
                // Sends the video URI as a stream to one named package, then passes the intent to
                // launchOrFallback with the same package name.
                0 -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.setPackage("com.instagram.android")
                    shareManager.launchOrFallback("com.instagram.android", startIntent, intent)
                }
                1 -> {
                    // Puts the URI in data with an explicit type and grants read permission on it
                    // to the receiver. content_url carries whatever shareUrl last delivered into
                    // shareText.
                    val intent = Intent("com.instagram.share.ADD_TO_STORY")
                    intent.setDataAndType(uri, "video/mp4")
                    intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    intent.putExtra("content_url", shareManager.shareText)
                    shareManager.launchOrFallback("com.instagram.android", startIntent, intent)
                }
                // Tries one package, then a second, then a store-page VIEW intent. A null
                // resolveActivity means no installed activity handles the intent. Unlike the other
                // branches, this one calls startIntent directly rather than launchOrFallback.
                4 -> {
                    var intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.setPackage("com.zhiliaoapp.musically")
                    if (intent.resolveActivity(shareManager.context.packageManager) == null) {
                        intent.setPackage("com.ss.android.ugc.trill")
                        if (intent.resolveActivity(shareManager.context.packageManager) == null) {
                            // Neither app is installed, open its store page instead
                            intent = Intent(
                                Intent.ACTION_VIEW,
                                "https://play.google.com/store/apps/details?id=com.zhiliaoapp.musically".toUri()
                            )
                        }
                    }
                    startIntent(intent)
                }
                6 -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_SEND
                    intent.type = "video/*"
                    intent.putExtra(Intent.EXTRA_STREAM, uri)
                    intent.setPackage("com.snapchat.android")
                    shareManager.launchOrFallback("com.snapchat.android", startIntent, intent)
                }
                8 -> shareManager.launchSms { startIntent(it) }
                else -> throw IllegalArgumentException("Wrong destination")
            }
        }
        viewModel.shareUrl.observeFragmentLiveData(this) { url ->
            shareManager.shareText = url
        }
        // The send title and list are hidden while loading and the loader is shown; the reverse
        // happens once loading finishes.
        viewModel.sendToUsersLoading.observeFragmentLiveData(this) { doShow ->
            sendText.setVisible(!doShow)
            sendToRv.setVisible(!doShow)
            sendToLoader.setVisible(doShow)
        }
        // For private videos, the share title, list and divider stay hidden even after loading,
        // while the video actions still appear.
        viewModel.shareUrlLoading.observeFragmentLiveData(this) { doShow ->
            shareText.setVisible(!doShow && !isPrivateVideo)
            shareToRv.setVisible(!doShow && !isPrivateVideo)
            divider.setVisible(!doShow && !isPrivateVideo)
            videoActionsRv.setVisible(!doShow)
            shareToLoader.setVisible(doShow)
        }
        // Ten users give four PERSON items plus MORE, five in total. No users give only the MORE
        // item. The list is cleared first so repeated emissions do not pile up.
        viewModel.users.observeFragmentLiveData(this) { users ->
            sendToUsers.clear()
            val items = users.take(4).map { user ->
                SendToItem(user.id, user.profilePhotoUrl, user.fullName, user.initials, SendToItemType.PERSON)
            }.toMutableList()
            items.add(SendToItem(-1, null, getString(R.string.more), "", SendToItemType.MORE))
            sendToUsers.addAll(items)
            sendToAdapter.submitList(sendToUsers)
        }

        sendAnalyticsEvent()

        // Removing before appending keeps exactly one favorite entry when the view is recreated on
        // the same instance. isFavorite picks both the filled icon and the remove label, or the
        // outline icon and the add label.
        videoActions.removeAll { it.itemType == VideoActionItemType.FAVORITE }
        videoActions += VideoActionItem(
            if (isFavorite) {
                R.drawable.ic_video_action_favorites_black
            } else {
                R.drawable.ic_video_action_favorites
            },
            if (isFavorite) {
                R.string.remove_from_favorites
            } else {
                R.string.add_to_favorite
            },
            VideoActionItemType.FAVORITE, 0, 8
        )

        if (doShowDeleteVideoButton && BuildConfig.DELETE_FLOW_ENABLED) {
        }

        videoActionsAdapter.submitList(videoActions)
    }

    private fun onError(e: Exception) {
        showToast(e.message)
    }

    /**
     * Prefers the optimized file URL and uses the plain one only when it is null. For the four
     * media branches, nothing launches here: the view model is asked for a URI and the sharingUri
     * observer finishes the job. After the switch, shareSurprise runs for every destination except
     * FACEBOOK, and logShare runs for all of them.
     */
    private fun handleProvider(provider: ShareItem) {
        val url = attachment.fileOptimizedUrl ?: attachment.fileUrl
        val startIntent = { intent: Intent ->
            startActivity(intent)
            close()
        }
        val shareFacebookContent = { content: ShareLinkContent ->
            shareDialog = ShareDialog(requireActivity())
            val manager = CallbackManager.Factory.create()
            callbackManager = manager
            shareDialog?.registerCallback(manager, object : FacebookCallback<Sharer.Result> {
                override fun onSuccess(result: Sharer.Result) {
                }

                override fun onCancel() {
                }

                override fun onError(error: FacebookException) {
                }
            })
            shareDialog?.show(content)
        }
        val shareUri = { shareProvider: ShareItem ->
            viewModel.takeUriForSharing(url, shareProvider)
        }
        val shareSurprise = { destination: ShareDestination ->
            viewModel.shareSurprise(feedInstanceId, destination)
        }
        // INSTAGRAM_STORY is logged as "stories"; every other destination is logged with its own
        // value.
        val logShare = { destination: ShareDestination ->
            val name = if (destination == ShareDestination.INSTAGRAM_STORY) "stories" else destination.value
            AnalyticsTracker.trackEvent(ShareSurpriseEvent(name))
        }

        // Destinations are matched by their position in ShareDestination
        when (provider.id.ordinal) {
            0, 1, 4, 6 -> shareUri(provider)
            // Shares shareText as a link through the Facebook ShareDialog. Each call creates a new
            // CallbackManager, replacing the one onActivityResult forwards to.
            2 -> {
                val content = ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(shareManager.shareText))
                    .build()
                shareFacebookContent(content)
            }
            3 -> shareManager.launchPackage("com.facebook.orca") { startIntent(it) }
            5 -> shareManager.launchPackage("com.whatsapp") { startIntent(it) }
            7 -> {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:")
                intent.putExtra(Intent.EXTRA_SUBJECT, shareManager.getShareText())
                // If no app handles mailto, nothing launches and the sheet stays open.
                if (intent.resolveActivity(shareManager.context.packageManager) != null) {
                    startIntent(intent)
                }
            }
            8 -> shareManager.launchSms { startIntent(it) }
            // Falls back to the system chooser with the intent built by createShareIntent.
            9 -> startIntent(Intent.createChooser(shareManager.createShareIntent(), null))
            10 -> {
                val intent = Intent()
                intent.action = Intent.ACTION_SEND
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_TEXT, shareManager.getShareText())
                intent.setPackage("com.twitter.android")
                // A text share with the share text as EXTRA_TEXT, limited to one package and
                // passed to launchOrFallback like the media branches.
                shareManager.launchOrFallback("com.twitter.android", { startIntent(it) }, intent)
            }
            else -> throw IllegalArgumentException("Wrong destination")
        }
        if (provider.id != ShareDestination.FACEBOOK) {
            shareSurprise(provider.id)
        }
        logShare(provider.id)
    }

    /**
     * Branches on the ordinal of VideoActionItemType, so the order of that enum decides which
     * block runs for each item.
     */
    private fun handleVideoAction(type: VideoActionItemType) {
        // Actions are matched by their position in VideoActionItemType
        when (type.ordinal) {
            0 -> {
                videoActionViewModel.report(feedInstanceId)
                close()
            }
            1 -> {
                // The sheet closes right after the request is made. Saving happens later, only if
                // the permission callback reports a grant.
                permissionHelper.requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                close()
            }
            2 -> {
                // Walks up the parent chain to the first ShareActionListener.
                // requireParentFragment throws if the walk runs out of parents before finding one.
                val onAuthorized = {
                    var target: Fragment = this
                    while (target !is ShareActionListener) {
                        target = target.requireParentFragment()
                    }
                    (target as ShareActionListener).onTargetSelected(feedInstanceId)
                    close()
                }
                // An empty consumer token opens a sign-up sheet that runs onAuthorized through
                // ActionCallbackAdapter. With a token present, the step runs immediately.
                if (userSession.consumerToken.isEmpty()) {
                    AuthBottomSheet().apply {
                        authListener = ActionCallbackAdapter(onAuthorized)
                        arguments = Bundle().apply {
                            putParcelable("AUTH_DATA_KEY", AuthData(AuthType.SIGN_UP))
                            putString("FROM_OPENED", null)
                        }
                    }.show(childFragmentManager, "consumerLoginBottomSheet")
                } else {
                    onAuthorized()
                }
            }
            3 -> {
                val context = requireContext()
                // Two independent walks, each starting from this fragment: the first finds a
                // VideoActionListener and notifies it, the second finds a ShareActionListener and
                // reports the removal. Both may land on the same ancestor.
                val onDeleteConfirmed = {
                    var target: Fragment = this
                    while (target !is VideoActionListener) {
                        target = target.requireParentFragment()
                    }
                    (target as VideoActionListener).onVideoAction()
                    var host: Fragment = this
                    while (host !is ShareActionListener) {
                        host = host.requireParentFragment()
                    }
                    (host as ShareActionListener).onTargetRemoved(feedInstanceId)
                    close()
                }
                // Only the positive button runs onDeleteConfirmed; cancelling leaves everything
                // unchanged and the sheet open.
                SurpriseDialog(
                    context,
                    subtitleRes = R.string.delete_video_dialog_description,
                    positiveLabelRes = R.string.confirm,
                    cancelRes = R.string.cancel,
                    positiveAction = onDeleteConfirmed
                ).show()
            }
        }
    }
}
