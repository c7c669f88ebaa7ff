/*
 * Hosts the consumer screen: four bottom-bar tabs, each backed by its own NavHostFragment and nav
 * graph, sit in one container. Only the selected tab's host is attached and primary. Launch
 * intents are offered to every tab graph as deep links, and push extras and Firebase dynamic links
 * are checked on each start and new intent. LiveData observers from the video, reaction-upload and
 * gold-balance view models drive the upload progress, sent and resend overlays, screen changes,
 * toasts and the in-app update setup. The resend overlay's buttons call back into those view
 * models. onSheetShown and onSheetHidden hide or show the bottom bar and move the nav host's
 * bottom edge to match.
 */
package com.quaralio.consumer.ui.video

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.transition.ChangeBounds
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.map
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.quaralio.R
import com.quaralio.consumer.base.BaseActivity
import app.common.deliverResultRecursively
import app.media.invisible
import app.media.visible
import app.prefs2.SurprisePreferences
import com.quaralio.consumer.prefs.liveData
import app.common.applyFade
import app.common.makeToast
import com.quaralio.consumer.ui.buy_gold.GoldBalanceViewModel
import com.quaralio.consumer.ui.dialog.SurpriseDialog
import app.zenrofen.callbacks.ZenroFenCallbacks
import com.quaralio.consumer.ui.tutorial.StartTutorialView
import com.quaralio.consumer.ui.tutorial.VideoTutorialView
import com.quaralio.consumer.ui.video.auth.AuthBottomSheet
import com.quaralio.consumer.ui.view.BottomNavigationAction
import app.ui.widgets.NavBarController as BottomNavigationController
import com.quaralio.consumer.ui.view.BottomNavigationSetupAction
import com.quaralio.consumer.ui.view.BottomNavigationView
import com.quaralio.consumer.ui.view.LoadSurpriseView
import com.quaralio.consumer.ui.view.ResendSurpriseView
import com.quaralio.consumer.ui.view.SurpriseSentView
import com.quaralio.consumer.ui.view_surprise.UploadReactionViewModel
import app.feature.common.PlayerRegistry
import app.feature.common.ReviewPrompter
import app.video.state.AppUpdateController
import com.google.android.play.core.appupdate.AppUpdateInfo
import app.video.state.AuthState
import app.video.state.ClearState
import app.video.state.DraftState
import app.video.state.IdleState
import app.video.state.InstallStateListener
import app.video.state.LogoutState
import app.video.state.ReceivedState
import app.video.state.ResetState
import app.video.state.ToggleState
import app.video.state.UpdateResumeListener
import app.video.state.VideoCloseListener
import app.video.state.VideoState
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements ZenroFenCallbacks only through onSheetShown and onSheetHidden at the end of the
 * class.
 */
class VideoActivity : BaseActivity(), ZenroFenCallbacks {

    /**
     * View models come from Koin's viewModel delegate, so they are scoped to this activity and
     * survive configuration changes. The injected services below resolve lazily on first use.
     */
    val videoViewModel by viewModel<VideoViewModel>()
    val uploadReactionViewModel by viewModel<UploadReactionViewModel>()
    val goldBalanceViewModel by viewModel<GoldBalanceViewModel>()
    val appPrefs by inject<SurprisePreferences>()
    val appUpdateController by inject<AppUpdateController>()
    val reviewReasons by inject<ReviewPrompter>()

    /**
     * Set at the end of tab setup in onCreate, before any observer is registered. The
     * actionLiveData loading callback reads it, so that assignment must stay ahead of the
     * observers.
     */
    private lateinit var bottomNavigationController: BottomNavigationController

    /**
     * Resolves a NavController from the nav host container view. handleNavigation,
     * openViewSurprise and the resend flow all navigate through it.
     */
    fun findNavController(): NavController = findNavController(R.id.video_activity_nav_host)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        val controller = appUpdateController

        // result of the in-app update flow
        if (requestCode == 2425) {
            when (resultCode) {
                Activity.RESULT_CANCELED -> {
                    // A cancelled update finishes the activity only when updateType is 1.
                    if (controller.updateType == 1) {
                        finish()
                    }
                }
                // A result code of 1 runs a fresh update check instead of finishing.
                1 -> {
                    controller.checkForUpdate(this)
                }
            }
        }
        // Runs for every request code, including the update one, so fragments that started their
        // own activities still get results.
        deliverResultRecursively(supportFragmentManager, requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // shared element transition once the tutorial has been seen
        if (get<SurprisePreferences>().isTutorialSeen) {
            // The 150 ms linear bounds change is set only for users who have seen the tutorial; a
            // first launch keeps the window's default shared-element transition.
            window?.sharedElementEnterTransition = ChangeBounds().also {
                it.interpolator = LinearInterpolator()
                it.duration = 150
            }
        }

        applyFade()

        // Holds the enter transition until startPostponedEnterTransition is called, so shared
        // elements don't animate against an unlaid-out screen.
        postponeEnterTransition()

        setContentView(R.layout.activity_video)

        // Written as true on every creation of this activity, whatever the value was before.
        appPrefs.preferences.edit {
            putBoolean("should_start_from_consumer", true)
        }

        val tutorialPrefs = get<SurprisePreferences>()
        // Read once here. The listeners below flip the stored flag, but this local keeps the value
        // from launch.
        val shouldShowTutorial = !tutorialPrefs.isTutorialSeen

        val tutorialView: StartTutorialView =
            findViewById(R.id.tutorialView)
        tutorialView.visibility =
            if (shouldShowTutorial) View.VISIBLE else View.GONE

        if (shouldShowTutorial) {
            val videoView: VideoTutorialView =
                tutorialView.findViewById(R.id.videoTutorial)
            videoView.visible()
            videoView.preparePlayer()

            // Players are paused so video doesn't play under the tutorial overlay.
            PlayerRegistry.paused = true
            PlayerRegistry.pauseAll()

            // Completing the tutorial and switching to work both mark it seen, so it is not shown
            // on the next launch.
            // Completion comes as the feed tutorial starts: that step hides the overlay itself.
            tutorialView.onTutorialCompleteListener = {
                tutorialPrefs.isTutorialSeen = true
            }

            tutorialView.onSwitchToWorkListener = {
                tutorialView.visibility = View.GONE
                tutorialPrefs.isTutorialSeen = true
            }
        }

        // Maps each bottom-bar button id to the nav graph its tab hosts;
        // BottomNavigationController builds one host per entry.
        val graphConfigs = listOf(
            BottomNavigationController.GraphConfig(R.id.ivHome, R.navigation.nav_graph_home),
            BottomNavigationController.GraphConfig(R.id.ivDailyDrawing, R.navigation.nav_graph_winners),
            BottomNavigationController.GraphConfig(R.id.ivChest, R.navigation.nav_graph_stickers),
            BottomNavigationController.GraphConfig(R.id.ivMe, R.navigation.nav_graph_profile)
        )
        val controller = BottomNavigationController(
            appPrefs,
            graphConfigs,
            supportFragmentManager,
            R.id.video_activity_nav_host
        ) {
            // Opening the record screen is routed through the view model rather than navigated
            // here.
            videoViewModel.openRecordVideoFragment()
        }
        val bottomNavigationView = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        val intent = intent
        // An empty fragment manager means a first creation. After recreation the manager has
        // restored the hosts and their attach state, so the else branch only rebuilds tab labels
        // and looks up the selected tab's host.
        if (controller.fragmentManager.fragments.isEmpty()) {
            for (config in controller.graphConfigs) {
                val tag = controller.getBottomBarTag(config.buttonId)
                // Example: with ivHome selected, the home host is attached and made primary, and
                // the winners, stickers and profile hosts are detached. commitNow makes them exist
                // synchronously, before the deep-link loop below looks them up.
                val navHostFragment = controller.getNavController(
                    config, tag, controller.fragmentManager, controller.containerId
                )
                controller.tabLabels.put(config.buttonId, tag)
                if (bottomNavigationView.selectedItem.buttonId == config.buttonId) {
                    controller.title = tag
                    controller.fragmentManager.beginTransaction()
                        .attach(navHostFragment)
                        .setPrimaryNavigationFragment(navHostFragment)
                        .commitNow()
                } else {
                    controller.fragmentManager.beginTransaction()
                        .detach(navHostFragment)
                        .commitNow()
                }
            }
        } else {
            for (config in controller.graphConfigs) {
                val tag = controller.getBottomBarTag(config.buttonId)
                controller.tabLabels.put(config.buttonId, tag)
                if (bottomNavigationView.selectedItem.buttonId == config.buttonId) {
                    controller.getNavController(config, tag, controller.fragmentManager, controller.containerId)
                }
            }
        }
        // Set after the hosts exist, so a selection always finds its tab's fragment.
        bottomNavigationView.onItemSelected = BottomNavigationSetupAction(controller)
        // Every tab graph is offered the launch intent. A graph that handles it makes its tab
        // selected; if no action id matches the tab's button id, HOME is used.
        if (intent != null) {
            val fragmentManager = controller.fragmentManager
            val containerId = controller.containerId
            for (config in controller.graphConfigs) {
                val navHostFragment = controller.getNavController(
                    config, controller.getBottomBarTag(config.buttonId), fragmentManager, containerId
                )
                // open the tab whose graph handles the deep link
                if (navHostFragment.navController.handleDeepLink(intent)) {
                    if (bottomNavigationView.selectedItem.buttonId != config.buttonId) {
                        bottomNavigationView.selectedItem =
                            BottomNavigationAction.values().firstOrNull { it.buttonId == config.buttonId }
                                ?: BottomNavigationAction.HOME
                    }
                    // Clearing the data URI means later graphs in this loop, and later reads of
                    // the intent, no longer see the link.
                    intent.data = null
                }
            }
        }
        bottomNavigationController = controller

        // The root background follows the bar's current style on each change.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).onStyleChanged = {
            findViewById<ConstraintLayout>(R.id.activityRoot)
                .setBackgroundColor(it.backgroundColor)
        }

        videoViewModel.errors.observe {
            makeToast(it.message)
        }

        goldBalanceViewModel.errors.observe {
            makeToast(it.message)
        }

        // Every VideoState the view model emits is routed through handleNavigation.
        videoViewModel.source.observe(::handleNavigation)

        videoViewModel.configLiveData.observe { config ->
            when (config.androidConfig?.updateType) {
                // The config's update type is matched against the enum names. Any other value
                // sets NONE. An update check and a new listener follow each config emission.
                ApplicationUpdateType.FLEXIBLE.name ->
                    appUpdateController.setUpdateType(
                        ApplicationUpdateType.FLEXIBLE
                    )
                ApplicationUpdateType.IMMEDIATE.name ->
                    appUpdateController.setUpdateType(
                        ApplicationUpdateType.IMMEDIATE
                    )
                else -> appUpdateController.setUpdateType(ApplicationUpdateType.NONE)
            }
            // Each config emission registers a newly built InstallStateListener.
            appUpdateController.checkForUpdate(this)
            appUpdateController.appUpdateManager.registerListener(InstallStateListener(appUpdateController, this))

            // The review reasons from config are handed to the prompter used by setReviewReason.
            val reasons = config.reviewReasons
            reviewReasons.reviewReasons = reasons
        }

        // New upload progress hides the resend overlay, so a retry in progress replaces the
        // failure prompt.
        videoViewModel.progress.observe {
            val loadView = findViewById<LoadSurpriseView>(R.id.loadView)
            loadView.setProgress(it)

            findViewById<ResendSurpriseView>(R.id.resendSurpriseView).invisible()
        }

        // A null result is ignored. A non-null one sets its cover on both the loading and sent
        // views, so the sent view already shows it when it opens.
        videoViewModel.surpriseResult.observe { info ->
            if (info != null) {
                findViewById<LoadSurpriseView>(R.id.loadView).setCover(info.coverUri)
                val surpriseSentView = findViewById<SurpriseSentView>(R.id.surpriseSentView)
                surpriseSentView.setCover(info.coverUri)
                surpriseSentView.setTitle(R.string.your_surprise_is_sent)
            }
        }

        // Each emission replaces the sent view's click listener. The sent state is cleared in the
        // view model before the view shows, and the review prompt is tried afterwards.
        videoViewModel.feedInstanceIdLiveData.observe { feedInstanceId ->
            findViewById<SurpriseSentView>(R.id.surpriseSentView).onViewClickListener = { id ->
                if (id != null) {
                    openViewSurprise(id)
                }
            }
            videoViewModel.clearSentSurprise()
            findViewById<SurpriseSentView>(R.id.surpriseSentView).show(feedInstanceId)
            setReviewReason()
        }

        // Clears the click listener a surprise may have set, so the reaction's sent view gets
        // none.
        uploadReactionViewModel.surpriseId.observe { id ->
            findViewById<SurpriseSentView>(R.id.surpriseSentView).onViewClickListener = null
            findViewById<SurpriseSentView>(R.id.surpriseSentView).show(id)
        }

        uploadReactionViewModel.thumbnail.observe { cover ->
            findViewById<LoadSurpriseView>(R.id.loadView).setCover(cover)
            val surpriseSentView = findViewById<SurpriseSentView>(R.id.surpriseSentView)
            surpriseSentView.setCover(cover)
            surpriseSentView.setTitle(R.string.your_reaction_video_has_been_sent)
        }

        uploadReactionViewModel.progress.observe {
            val loadView = findViewById<LoadSurpriseView>(R.id.loadView)
            loadView.setProgress(it)

            findViewById<ResendSurpriseView>(R.id.resendSurpriseView).invisible()
        }

        // The key defaults to -1 when missing, and both 0 and -1 count as logged out. On logout
        // the stored id is set to -1 and the bar is reset.
        appPrefs.preferences.liveData("consumer_user_id", -1).map { consumerUserId ->
            consumerUserId == 0 || consumerUserId == -1
        }.observe { isLoggedOut ->
            if (isLoggedOut) {
                appPrefs.saveUserId(-1)
                findViewById<BottomNavigationView>(R.id.bottomNavigation).onReset()
            }
        }

        // On loading, the record graph opens in the primary host with slide-up and slide-down
        // animations. The cast relies on the primary navigation fragment being a NavHostFragment,
        // as set during tab setup.
        videoViewModel.actionLiveData.observe(this, onLoading = {
            val navOptions = NavOptions.Builder()
                .setEnterAnim(R.anim.nav_slide_up)
                .setExitAnim(R.anim.nav_pop_disappear)
                .setPopEnterAnim(R.anim.nav_pop_reveal)
                .setPopExitAnim(R.anim.nav_slide_down)
                .build()
            (bottomNavigationController.fragmentManager.primaryNavigationFragment as NavHostFragment)
                .navController
                .navigate(R.id.nav_graph_record, null, navOptions)
        }, onError = {
            makeToast(it)
        })

        // A failed surprise draft shows the resend overlay with isPayForView false; the callback's
        // isFree and isStory choose its title.
        videoViewModel.checkUnsentSurprise(
            callback = { draftId, coverPath, isFree, isStory ->
            showResendView(draftId, coverPath, isFree, false, isStory)
        })

        // A failed reaction draft passes isPayForView true, so the overlay uses the reaction title
        // and reaction actions.
        uploadReactionViewModel.checkUnsentReaction { draftId, coverPath ->
            showResendView(draftId, coverPath, false, true, false)
        }

        // The gold balance is synced only for a logged-in user.
        if (goldBalanceViewModel.preferenceProvider.isLoggedIn()) {
            goldBalanceViewModel.syncGoldBalance()
        }
    }

    private fun handleNavigation(navigation: VideoState) {
        when (navigation) {
            is ResetState -> findNavController().navigate(
                R.id.toProfileFlow,
                bundleOf("userId" to appPrefs.getUserId(), "showBack" to false)
            )
            is ClearState -> findNavController().navigate(R.id.toTreasureChestScreen, Bundle())
            is IdleState -> findNavController().navigate(
                R.id.toUnauthorizedScreen,
                bundleOf("origin" to "profile")
            )
            is AuthState -> AuthBottomSheet.show(
                supportFragmentManager,
                navigation.authData,
                VideoCloseListener(this),
                navigation.label
            )
            is ToggleState -> SurpriseDialog(
                this,
                subtitleRes = if (navigation.enabled) {
                    // An enabled state shows the already-used message; otherwise the expired
                    // message is shown.
                    R.string.invitation_already_used_message
                } else {
                    R.string.invitation_expired_message
                }
            ).show()
            is LogoutState -> SurpriseDialog(
                this,
                R.string.logout,
                R.string.logout_subtitle,
                R.string.logout,
                R.string.no_iam_good
            ) {
                // Logout runs only from the dialog's confirm action, passing along the action to
                // perform afterwards.
                videoViewModel.logout(navigation.afterLogoutAction)
            }.show()
            is ReceivedState -> openViewSurprise(navigation.feedInstanceId)
            is DraftState -> showResendView(
                navigation.draftId, navigation.cover, navigation.isSaved, false, navigation.isEdited
            )
            else -> {}
        }
    }

    /**
     * The counter goes up only if the prompter invokes the callback. Example: a stored 2 becomes
     * 3, and a missing key reads as 0 and becomes 1.
     */
    private fun setReviewReason() {
        reviewReasons.requestReview(this) {
            val count = appPrefs.preferences.getInt("posted_videos_review_reason", 0)
            appPrefs.preferences.edit {
                putInt("posted_videos_review_reason", count + 1)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        appUpdateController.appUpdateManager.unregisterListener(InstallStateListener(appUpdateController, this))
    }

    /**
     * Update info is fetched on every resume, and UpdateResumeListener gets it on success.
     */
    override fun onResume() {
        super.onResume()
        appUpdateController.appUpdateManager.appUpdateInfo
            .addOnSuccessListener(UpdateResumeListener<AppUpdateInfo>(appUpdateController, this))
    }

    /**
     * Navigates by graph id with the feed instance id as the only argument. The sent view's click,
     * ReceivedState and push extras all use it.
     */
    fun openViewSurprise(feedInstanceId: Int) {
        findNavController().navigate(
            R.id.nav_graph_view_surprise,
            bundleOf(
                "feed_instance_id" to feedInstanceId
            )
        )
    }

    /**
     * Hides the loading and sent views, then shows the resend overlay for one failed draft. The
     * overlay's delete and resend actions go to the reaction view model when isPayForView is set,
     * and to the video view model otherwise.
     */
    private fun showResendView(
        draftId: String, coverPath: String, isFree: Boolean, isPayForView: Boolean, isStory: Boolean
    ) {
        val loadSurpriseView = findViewById<LoadSurpriseView>(R.id.loadView)
        loadSurpriseView.invisible()
        findViewById<SurpriseSentView>(R.id.surpriseSentView).hide()

        val resendView = findViewById<ResendSurpriseView>(R.id.resendSurpriseView)
        resendView.visible()

        // createFromPath yields null for an unreadable file, leaving the cover empty.
        resendView.findViewById<ImageView>(R.id.coverImage)
            .setImageDrawable(
                Drawable.createFromPath(coverPath)
            )

        resendView.findViewById<ImageView>(R.id.ivDelete).setOnClickListener {
            resendView.invisible()
            if (isPayForView) {
                uploadReactionViewModel.deleteFailedReaction(draftId)
            } else videoViewModel.deleteFailedSurprise(draftId)
        }
        resendView.findViewById<ImageView>(R.id.ivResend).setOnClickListener {
            resendView.invisible()
            if (isPayForView) {
                uploadReactionViewModel.uploadReactionVideo(draftId)
            } else {
                // Surprises resend through the customize flow with the draft id. With an empty
                // consumer token, the auth sheet opens first and its close callback starts the
                // flow.
                fun openSelectFriendsFlow() {
                    findNavController().navigate(R.id.toCustomizeSurpriseFlow, bundleOf("draftId" to draftId))
                }
                if (appPrefs.getConsumerToken().isEmpty()) {
                    AuthBottomSheet.show(
                        supportFragmentManager,
                        null,
                        { openSelectFriendsFlow() },
                        null
                    )
                } else {
                    openSelectFriendsFlow()
                }
            }
        }
        // Title precedence is reaction, then story, then free, then paid. Example: isPayForView
        // false, isStory true and isFree true gives the story title.
        resendView.findViewById<TextView>(R.id.title).text = if (isPayForView) {
            getString(R.string.resend_reaction_title)
        } else if (isStory) {
            getString(R.string.resend_story_title)
        } else if (isFree) {
            getString(R.string.resend_free_surprise_title)
        } else {
            getString(R.string.resend_paid_surprise_title)
        }
    }

    /**
     * Handles a push intent and a possible dynamic link. Both run for the same intent, and neither
     * stops the other.
     */
    fun handleSurpriseDeepLink(intent: Intent?) {
        intent?.let {
            val extras = it.extras ?: return@let

            val type = extras.getString("event_type")
            if (type == "surprise.sent" && extras.containsKey("feed_instance_id")) {
                val feedInstanceIdString = extras.getString("feed_instance_id")
                // A missing id string becomes 0.
                val feedInstanceId = feedInstanceIdString?.toInt() ?: 0
                // Removing the extra stops the next onStart, which reads the same intent again,
                // from reopening the surprise.
                it.removeExtra("feed_instance_id")
                openViewSurprise(feedInstanceId)
            }
        }

        val uriListener: (String) -> Unit = { link ->
            videoViewModel.handleDeepLink(link)
        }

        intent?.let {
            // The success listener is tied to this activity, so it is removed when the activity
            // stops. A found link is passed as a string to the view model.
            Firebase.dynamicLinks
                .getDynamicLink(it)
                .addOnSuccessListener(this) { pendingDynamicLinkData ->
                    val deepLink: Uri?
                    if (pendingDynamicLinkData != null) {
                        deepLink = pendingDynamicLinkData.link
                        uriListener(
                            deepLink.toString()
                        )
                    }
                }
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An idp-login intent only replaces the activity's intent and skips deep-link handling.
        // Other intents are handled directly without replacing it, so the next onStart reads the
        // earlier intent again.
        if (intent?.scheme == "idp-login") {
            setIntent(intent)
            return
        }

        handleSurpriseDeepLink(intent)
    }

    override fun onStart() {
        super.onStart()
        val intent = intent
        // Runs on every start, which is why the push extra is removed once it is used.
        handleSurpriseDeepLink(intent)
    }

    override fun finishAfterTransition() {
        // Finishing directly skips any shared-element return animation.
        this.finish()
    }

    override fun onSheetShown() {
        // While a sheet shows, the bar is hidden and the nav host extends to the bottom of the
        // parent.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).invisible()
        navHostAboveBar(false)
    }

    override fun onSheetHidden() {
        // The bar is shown again, and the nav host once more ends at the bar's top.
        findViewById<BottomNavigationView>(R.id.bottomNavigation).visible()
        navHostAboveBar(true)
    }

    /** An invisible bar keeps its room, so the nav host ends at the bar's top only while the bar shows; else at the foot. */
    private fun navHostAboveBar(above: Boolean) =
        findViewById<View>(R.id.video_activity_nav_host).updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Example: above false clears bottomToTop and pins bottomToBottom to the parent.
            // Setting both at once would conflict, so each call sets one and clears the other.
            bottomToTop = if (above) R.id.bottomNavigation else ConstraintLayout.LayoutParams.UNSET
            bottomToBottom = if (above) ConstraintLayout.LayoutParams.UNSET else ConstraintLayout.LayoutParams.PARENT_ID
        }
}
