/*
 * A screen for customizing a video surprise before it is sent: the message with hashtag and
 * mention suggestions, the cover, a gift picked by category, the premium switch, the viewing,
 * comment and save-to-device options, and a coupon with the cost. LiveData from
 * CustomizeSurpriseViewModel redraws the views, and user input goes back through its apply and
 * select calls. Sending shows a progress overlay and runs validateSurprise, with a Google Pay
 * token when that path is used. On success it hands the result to the shared VideoViewModel and
 * pops both navigation graphs. The view cache, the two observer flags and priceData are per-view
 * state that onDestroyView resets.
 */
package com.quaralio.consumer.ui.video.send.customize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.Group
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.analytics.events.AnalyticsTracker
import app.analytics.events.ReceiverSelectionEvent
import app.analytics.events.ScreenNameProvider
import app.analytics.events.SelectContentEvent
import app.analytics.events.SurpriseCustomizationEvent
import app.catalog.remote.model.CalculationPrizeValue
import app.draft.SurpriseDraft
import app.common.hideKeyboard
import app.common.loadGif
import app.common.observeFragmentLiveData
import app.common.observeResponse
import app.common.runAnimationDrawable
import app.common.sendAnalyticsEvent
import app.common.sendScreenView
import app.common.showFragmentToast
import app.common.syncNavigationHost
import app.feature.common.AnimationCache
import app.feature.common.AnimationConfig
import app.feature.common.GooglePayManager
import app.feature.common.PermissionRequester
import app.hashtag.Hashtag2
import app.hashtag.MentionBase
import app.hashtag.Mention2
import app.media.dpToPx
import app.media.gone
import app.media.invisible
import app.media.setInvisibility
import app.media.setVisibility
import app.media.visible
import app.zenrofen.callbacks.ZenroFenPageState
import app.ui.drawing.ScalePageTransformer
import app.video.surprise.send.ChooseWhoCanViewClickListener
import app.video.surprise.send.CustomizeSurpriseFragmentArgs
import app.video.surprise.send.PrizeGroup
import app.video.surprise.send.QueryTextWatcher
import app.video.surprise.send.SurpriseBackPressedCallback
import app.video.surprise.send.ToVideoCoverClickListener
import d.a.b.a.a.videocover.customize.prize.PrizeCategoriesAdapter
import d.a.b.a.a.videocover.customize.prize.PrizeSpacingDecoration
import com.google.android.gms.wallet.PaymentData
import com.quaralio.R
import com.quaralio.consumer.analytics.ButtonName
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.ui.social_text_view.SocialAdapter
import com.quaralio.consumer.ui.social_text_view.SocialAutoCompleteTextView
import com.quaralio.consumer.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.consumer.ui.video.VideoViewModel
import com.quaralio.consumer.ui.video.send.customize.adapters.GiftsAdapter
import com.quaralio.consumer.ui.video.send.models.ReceiverValueType
import com.quaralio.consumer.ui.video.send.widget.CostView
import com.quaralio.consumer.ui.video.send.widget.CoverVideoView
import com.quaralio.consumer.ui.video.send.widget.PremiumSurpriseSwitcher
import com.quaralio.consumer.ui.video.send.widget.SurpriseMessageView
import com.quaralio.consumer.ui.video.send.widget.SwitchView
import com.quaralio.consumer.ui.view.SurpriseLoader
import com.quaralio.consumer.ui.view.TopBar
import com.stripe.android.model.Token
import kotlinx.coroutines.flow.asFlow
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import unnamed.CustomizeSurpriseClickListener

/**
 * A forward draft reuses an existing video, so it gets no prize or cost observers, no cover
 * picking, no premium switch and no comment switch; most branches below test isForward for this
 * reason.
 */
class CustomizeSurpriseFragment : Fragment(R.layout.fragment_customize_surprise), ScreenNameProvider,
    ZenroFenPageState {
    override fun hasMore(): Boolean = false
    override val screenName: ScreenName = ScreenName.CUSTOMIZE_SURPRISE

    /**
     * The draft id from the navigation arguments is passed as the ViewModel's creation parameter,
     * so every call on viewModel refers to that draft.
     */
    val viewModel: CustomizeSurpriseViewModel by viewModel {
        parametersOf(navArgs.draftId)
    }

    private val sharedVideoViewModel: VideoViewModel by sharedViewModel()

    private val navArgs: CustomizeSurpriseFragmentArgs by navArgs()

    /**
     * The lambda reads the message view, so the first access must come after onViewCreated has
     * inflated the layout. The parameters are only read when the delegate first creates the
     * ViewModel.
     */
    private val hashtagsViewModel: HashtagsAndMentionsViewModel by viewModel {
        parametersOf(
            findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.hashtagsQueryFlow.asFlow().asLiveData(),
            findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.mentionsQueryFlow.asFlow().asLiveData()
        )
    }

    val configStore: GooglePayManager by inject()
    /**
     * This is set only by the cost observer, which is added for non-forward drafts. submitDraft
     * returns early while it is null, so forward drafts and drafts whose cost has not loaded log
     * nothing.
     */
    private var priceData: CalculationPrizeValue? = null
    /**
     * These guard against adding the same observers again each time draftLiveData emits, because
     * each emission runs the block below.
     */
    private var coverObserverAdded = false
    private var prizeObserversAdded = false

    private val socialAdapter = SocialAdapter(::onHashTagClicked, ::onMentionClicked)

    /**
     * Clicking a gift selects it, drops focus and the keyboard from the message or search field,
     * and applies it. A gift without a sticker sends empty strings for the sticker name and image
     * URL.
     */
    private val giftsAdapter by lazy {
        GiftsAdapter {
            viewModel.selectPrize(it)
            view?.findFocus()?.clearFocus()
            hideKeyboard()
            viewModel.applyGiftOption(
                it.id,
                it.type,
                it.sticker?.name.orEmpty(),
                it.sticker?.imageUrl.orEmpty()
            )
        }
    }

    private val categoryAdapter by lazy {
        PrizeCategoriesAdapter {
            viewModel.selectCategory(it)
        }
    }

    /**
     * Built once on first use and reused for every premium toggle, so it needs a context and
     * cannot be created before the fragment is attached.
     */
    private val switchAnimation: AnimationDrawable by lazy {
        AnimationCache.buildAnimation(requireContext(), AnimationConfig(), 115, 86)
    }

    /**
     * When the permission is granted, the switch's current checked state is applied. When it is
     * denied, false is applied, so save-to-device never stays on without storage access.
     */
    private val storagePermissionHelper by lazy {
        PermissionRequester(
            this, REQUEST_CODE_STORAGE_PERMISSION, {
                viewModel.applySaveToDevice(
                    findViewByIdCached<SwitchView>(R.id.saveToDeviceSV)!!
                        .findViewById<SwitchCompat>(R.id.switchView).isChecked
                )
            }, {
                viewModel.applySaveToDevice(false)
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        syncNavigationHost(requireActivity())

        // Touching the scroll area drops focus from the message field. Returning false leaves the
        // touch unconsumed, so scrolling still works.
        findViewByIdCached<NestedScrollView>(R.id.nestedScrollView)!!.setOnTouchListener { _, _ ->
            if (findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.hasFocus()) {
                findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.clearFocus()
            }
            return@setOnTouchListener false
        }

        findViewByIdCached<ViewPager2>(R.id.prizesViewPager)!!.apply {
            adapter = giftsAdapter
            // Three pages are kept on each side so the neighbouring gifts are laid out and the
            // page transformer can draw them next to the current one.
            offscreenPageLimit = 3
            setPageTransformer(ScalePageTransformer(this, 0.88f))
        }

        findViewByIdCached<RecyclerView>(R.id.prizeCategoriesRv)!!.apply {
            adapter = categoryAdapter
            addItemDecoration(PrizeSpacingDecoration(dpToPx(16f)))
        }

        // Runs on every view creation, including after the view is recreated, before the draft
        // observers below are attached.
        viewModel.interactor.selectCover(viewModel.draftId)

        // With no cover yet, frames are requested and the first emitted cover item is selected.
        // The cover-items observer is added only once per view.
        viewModel.draftLiveData.observeFragmentLiveData(this) { data ->
            if (data?.surpriseDraft?.coverUri.isNullOrEmpty()) {
                viewModel.takeFrames()
                if (!coverObserverAdded) {
                    coverObserverAdded = true
                    viewModel.coverItemsLive.observeFragmentLiveData(this) {
                        viewModel.selectFirstCover(it)
                    }
                }
            }
            val draft = data?.draft
            // Both giftOptionsLive and visibleStickers write giftsAdapter.list, so the list shows
            // whichever emitted last. groupLiveData and prizeGroups both feed the category list in
            // the same way.
            if (draft != null && !draft.isForward && !prizeObserversAdded) {
                prizeObserversAdded = true
                viewModel.giftOptionsLive.observeFragmentLiveData(this) { items ->
                    giftsAdapter.list = items
                }
                viewModel.groupLiveData.observeFragmentLiveData(this) {
                    displayPrizeOptionForCategory(it)
                }
                viewModel.visibleStickers.observeFragmentLiveData(this) { items ->
                    giftsAdapter.list = items
                }
                viewModel.prizeGroups.observeFragmentLiveData(this) {
                    displayPrizeOptionForCategory(it)
                }
                viewModel.costLiveData.observeResponse(this) {
                    priceData = it
                    findViewByIdCached<CostView>(R.id.costView)!!.setPriceData(it)
                }
            }
        }

        // A failure from the ViewModel hides the validation overlay that sendSurprise showed, so
        // the user can try again.
        viewModel.errors.observeFragmentLiveData(this) {
            showFragmentToast(it.message)
            findViewByIdCached<FrameLayout>(R.id.validateProgress)!!.gone()
        }

        viewModel.surpriseDraftLiveData.observeFragmentLiveData(this) {
            // Every emission adds the draft's mentions again. They are rebuilt as Mention2 with a
            // null fourth field and an empty last field, and only the id and names are carried
            // over.
            hashtagsViewModel.selectedMentions.addAll(it.mentions?.map { model ->
                Mention2(model.userId, model.fullName, model.username, null, "")
            } ?: emptyList())
            findViewByIdCached<View>(R.id.btnToDraft)!!.isVisible = !it.isForward()
            findViewByIdCached<SwitchView>(R.id.allowCommentsSV)!!.setChecked(it.canComment)
            findViewByIdCached<SwitchView>(R.id.saveToDeviceSV)!!.setChecked(it.saveToDevice)
            // Inside this observer the draft value is already set, so isForwardMode does not throw
            // here.
            findViewByIdCached<View>(R.id.btnWhoCanView)!!.findViewById<ImageView>(R.id.arrow)
                .setVisibility(!isForwardMode)
            if (!isForwardMode) findViewByIdCached<View>(R.id.btnWhoCanView)!!
                .setOnClickListener(ChooseWhoCanViewClickListener(this))
            findViewByIdCached<AppCompatTextView>(R.id.sendToTv)!!.apply {
                val value = !it.isForward()
                isVisible = value
                if (value) {
                    // With no receiver type, the "sending to" text keeps its previous value. A
                    // user receiver shows the username, and any other type shows the raw receiver
                    // value, or an empty string when it is null.
                    it.receiverData.receiverValueType?.let { type ->
                        text = getString(R.string.sending_to,
                            if (type == ReceiverValueType.USER_RECEIVER_VALUE_TYPE) {
                                it.receiverData.username
                            } else {
                                it.receiverData.receiverValue.orEmpty()
                            })
                    }
                }
            }
            findViewByIdCached<Group>(R.id.premiumGroup)!!.isVisible = it.isPremium
            findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.applyMentions(
                it.message, it.mentions.orEmpty()
            )
            val isForward = it.isForward()
            val imageUrl = it.coverUri
            val videoSource = it.videoUri
            val duration = it.framePosition
            // A forward draft shows its cover as a GIF and hides the loader and the video cover. A
            // normal draft plays from framePosition once cover items exist. While framePosition is
            // still -1, or while no cover items exist, the cover views stay as they are.
            if (isForward) {
                findViewByIdCached<AppCompatImageView>(R.id.imageCoverView)!!.loadGif(imageUrl)
                findViewByIdCached<SurpriseLoader>(R.id.coverProgress)!!.gone()
                findViewByIdCached<TextView>(R.id.coverBtnLabel)!!.gone()
                findViewByIdCached<CoverVideoView>(R.id.videoCoverView)!!.gone()
            } else if (!viewModel.coverItemsLive.value.isNullOrEmpty() && duration != -1L) {
                findViewByIdCached<SurpriseLoader>(R.id.coverProgress)!!.gone()
                findViewByIdCached<AppCompatImageView>(R.id.imageCoverView)!!.gone()
                findViewByIdCached<CoverVideoView>(R.id.videoCoverView)!!.apply {
                    visible()
                    playVideo(videoSource, duration, true)
                    setOnClickListener(
                        ToVideoCoverClickListener(this@CustomizeSurpriseFragment, videoSource, duration)
                    )
                }
            }
            findViewByIdCached<PremiumSurpriseSwitcher>(R.id.premiumSwitcher)!!.apply {
                setChecked(it.isPremium)
                isVisible = !it.isForward()
            }
            // Forward mode always shows Send and hides Google Pay. Otherwise the two buttons get
            // opposite flags from isPremium, so toggling premium swaps which one is hidden.
            with(findViewByIdCached<View>(R.id.btnSend)!!) {
                val forward = it.isForward()
                if (forward) visible() else setInvisibility(!it.isPremium)
            }
            with(findViewByIdCached<View>(R.id.btnBuyWithGoogle)!!) {
                val forward = it.isForward()
                if (forward) invisible() else setInvisibility(it.isPremium)
            }
            // Both buttons are disabled until isReadyToSend holds. For example, with isForYouPage
            // false and an empty receiverValue, the result is false and neither button can be
            // pressed.
            findViewByIdCached<View>(R.id.btnSend)!!.isEnabled = it.isReadyToSend()
            findViewByIdCached<View>(R.id.btnBuyWithGoogle)!!.isEnabled = it.isReadyToSend()
            findViewByIdCached<AppCompatTextView>(R.id.tvWhoCanView)!!.text =
                getString(it.privateMode)
            findViewByIdCached<SwitchView>(R.id.allowCommentsSV)!!.isVisible = !it.isForward()

            if (it.isForward()) {
                sendScreenView(ScreenName.FORWARD_FEED_VIDEO)
            } else {
                sendAnalyticsEvent(this)
            }
        }

        // A successful action leaves the customize flow through popToRecord. A failed one shows
        // its message as a toast.
        viewModel.actions.observe(this, { popToRecord() }, { showFragmentToast(it) })

        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack a second handler.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, SurpriseBackPressedCallback(this, true)
        )
        findViewByIdCached<TopBar>(R.id.topBar)!!
            .setActionLeftClickListener { navigateBack() }

        // Every text change pushes the trimmed message along with the mentions picked so far. A
        // mention chosen from the suggestions therefore reaches the draft on the next edit.
        findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!
            .onTextChanged = { text ->
                val trimText = text.trim()
                viewModel.applyMessage(trimText, hashtagsViewModel.selectedMentions)
            }

        findViewByIdCached<Button>(R.id.btnHashtags)!!
            .setOnClickListener(CustomizeSurpriseClickListener(2, this))
        findViewByIdCached<Button>(R.id.btnFriends)!!
            .setOnClickListener(CustomizeSurpriseClickListener(3, this))
        findViewByIdCached<PremiumSurpriseSwitcher>(R.id.premiumSwitcher)!!
            .switchCheckedListener = { isChecked ->
                findViewByIdCached<Group>(R.id.premiumGroup)!!.isVisible = isChecked
                if (isChecked) {
                    findViewByIdCached<AppCompatImageView>(R.id.animationIv)!!.apply {
                        // AnimationDrawable.start does nothing while the animation is running, so
                        // it is stopped first to make each toggle replay from the first frame.
                        switchAnimation.stop()
                        setImageDrawable(switchAnimation)
                        runAnimationDrawable()
                    }
                }
                viewModel.applyPremium(isChecked)
                AnalyticsTracker.trackButtonClick(
                    SelectContentEvent(ButtonName.CUSTOMIZE_SURPRISE_INSTANT_WIN)
                )
            }

        findViewByIdCached<AppCompatEditText>(R.id.searchPrizeEt)!!
            .addTextChangedListener(QueryTextWatcher(this))
        findViewByIdCached<CostView>(R.id.costView)!!.setOnApplyCouponClicked {
            viewModel.applyCoupon(it)
            hideKeyboard()
        }
        findViewByIdCached<View>(R.id.btnPaymentMethod)!!.setOnClickListener(
            CustomizeSurpriseClickListener(4, this)
        )
        findViewByIdCached<View>(R.id.btnBuyWithGoogle)!!.setOnClickListener(
            CustomizeSurpriseClickListener(5, this)
        )
        findViewByIdCached<View>(R.id.btnSend)!!.setOnClickListener(
            CustomizeSurpriseClickListener(0, this)
        )
        // The listener ignores the new value and asks for storage permission. The permission
        // callbacks then decide what is applied.
        findViewByIdCached<SwitchView>(R.id.saveToDeviceSV)!!.switchCheckedListener = {
            storagePermissionHelper.checkAndRequest(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        findViewByIdCached<SwitchView>(R.id.allowCommentsSV)!!.switchCheckedListener = {
            viewModel.applyCanComment(it)
        }
        findViewByIdCached<View>(R.id.btnToDraft)!!.setOnClickListener(
            CustomizeSurpriseClickListener(1, this)
        )

        hashtagsViewModel.errors.observeFragmentLiveData(this) {
            showFragmentToast(it.message)
        }

        findViewByIdCached<RecyclerView>(R.id.autocomplete_rv)!!.adapter = socialAdapter

        hashtagsViewModel.mentions.observeFragmentLiveData(this) {
            showSuggestions(it)
        }

        hashtagsViewModel.hashtags.observeFragmentLiveData(this) {
            showSuggestions(it)
        }

        // This is logged only if the draft is already loaded when the view is created, and again
        // on every view recreation.
        viewModel.surpriseDraftLiveData.value?.let {
            AnalyticsTracker.trackEvent(
                ReceiverSelectionEvent(
                    it.recordSessionId, it.receiverData.receiverValue, it.receiverData.receiverValueType?.serializedName
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any cancelled or failed result is dropped before the request code is checked. Only a
        // payment result that carries data leads to a send.
        if (resultCode != Activity.RESULT_OK) return
        if (requestCode == LOAD_PAYMENT_DATA_REQUEST_CODE && data != null) {
            // Google Pay returns the Stripe token inside its tokenization data
            val paymentToken = PaymentData.getFromIntent(data)?.toJson()?.let { json ->
                Token.fromString(
                    JSONObject(json).getJSONObject("paymentMethodData")
                        .getJSONObject("tokenizationData").get("token").toString()
                )?.id
            }
            // If PaymentData cannot be read from the intent, the token is null and the send still
            // goes ahead without it. org.json's getJSONObject throws if either nested object is
            // missing.
            sendSurprise(paymentToken)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewIdCache.clear()
        // Their observers went with the view; a recreated view adds them again.
        coverObserverAdded = false
        prizeObserversAdded = false
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The helper filters by request code, so results for other requests pass through it
        // without effect.
        storagePermissionHelper.handlePermissionResult(requestCode, permissions, grantResults)
    }

    private fun onHashTagClicked(position: Int) {
        // The position indexes the adapter's current list, and items of another kind are ignored.
        val item = socialAdapter.currentList[position]
        if (item is Hashtag2) {
            findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.insertSuggestion(
                item.name
            )
        }
    }

    private fun onMentionClicked(position: Int) {
        val item = socialAdapter.currentList[position]
        if (item is Mention2) {
            findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.insertSuggestion(
                item.username
            )
            // Kept so that the next message change sends this user as a mention, not only as plain
            // text.
            hashtagsViewModel.selectedMentions.add(item)
        }
    }

    private fun popToRecord() {
        // Both graphs are popped inclusively, first the customize graph and then the record graph,
        // leaving the destination below the recording flow.
        findNavController().popBackStack(
            R.id.nav_graph_customize_surprise, true
        )
        findNavController().popBackStack(
            R.id.nav_graph_record, true
        )
    }

    fun navigateBack() {
        // When the screen was opened from a draft, it goes back to the send-to screen with the
        // same draft id. Otherwise it goes up and, unless forwarding, logs the customization as
        // not completed.
        if (navArgs.fromDraft) {
            findNavController().navigate(
                R.id.backToSendToFragment,
                bundleOf("draftId" to navArgs.draftId, "fromDraft" to true)
            )
        } else {
            findNavController().navigateUp()
            if (!isForwardMode) {
                submitDraft(false)
            }
        }
    }

    private fun showSuggestions(suggestions: List<MentionBase>) {
        // An empty list hides the suggestion list, and any other list shows it.
        findViewByIdCached<RecyclerView>(R.id.autocomplete_rv)!!.setVisibility(suggestions.isNotEmpty())
        socialAdapter.submitList(suggestions)
    }

    fun submitDraft(isCustomizationCompleted: Boolean) {
        // Without a loaded draft or a known price, nothing is logged. For example, with the
        // message "Hi #fun" the logged length is 7, and coverChanged is true whenever
        // framePosition is not -1.
        val draft = viewModel.surpriseDraftLiveData.value ?: return
        val priceData = this.priceData ?: return
        AnalyticsTracker.trackEvent(
            SurpriseCustomizationEvent(
                recordingSessionId = draft.recordSessionId,
                receiverId = draft.receiverData.receiverValue,
                descriptionBody = findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.text.toString(),
                descriptionLength = findViewByIdCached<SurpriseMessageView>(R.id.tvAutocompleteMessage)!!.text.toString().length,
                hashtags = findViewByIdCached<SocialAutoCompleteTextView>(R.id.tvAutocompleteMessage)?.hashtags
                    ?: emptyList(),
                tags = draft.mentions?.map { it.userId } ?: emptyList(),
                coverChanged = draft.framePosition != -1L,
                premium = draft.isPremium,
                giftCost = priceData.prizeValue,
                fulfillmentFee = priceData.fee,
                couponAmount = priceData.discount,
                visibility = getString(draft.privateMode),
                commentsDisabled = !draft.canComment,
                saveSurpriseVideo = draft.saveToDevice,
                customizationCompleted = isCustomizationCompleted
            )
        )
    }

    fun sendSurprise(paymentToken: String?) {
        // The overlay stays visible until the errors observer hides it or popToRecord leaves the
        // screen.
        findViewByIdCached<FrameLayout>(R.id.validateProgress)!!.visible()
        viewModel.validateSurprise(paymentToken) {
            // Forward drafts are forwarded and all others are uploaded. Both go to the
            // activity-scoped VideoViewModel, which outlives this fragment after popToRecord.
            if (isForwardMode) {
                sharedVideoViewModel.forwardSurprise(it)
            } else {
                sharedVideoViewModel.uploadSurpriseVideo(it)
            }
            popToRecord()
        }
    }

    private fun displayPrizeOptionForCategory(it: List<PrizeGroup>) {
        categoryAdapter.submitList(it)
        // Only the first selected group has its prizes shown. If no group is selected, the gift
        // list is not refreshed.
        val selectedCategory = it.find { it.isSelected }
        selectedCategory?.let {
            viewModel.showPrizesForGroup(it)
        }
    }

    /**
     * Throws IllegalStateException when the draft has not loaded yet, so it should only be read
     * once surpriseDraftLiveData holds a value.
     */
    val isForwardMode
        get() = viewModel.surpriseDraftLiveData.value?.isForward() ?: error("")

    companion object {
        // Only permission results with this code reach the save-to-device callbacks.
        private const val REQUEST_CODE_STORAGE_PERMISSION = 1
        // onActivityResult handles a payment result only when it arrives with this code.
        private const val LOAD_PAYMENT_DATA_REQUEST_CODE = 53
    }

    /**
     * Maps a view id to the view found in the current layout. It is cleared in onDestroyView so
     * that views from a destroyed layout are not returned.
     */
    private var viewIdCache: HashMap<Int, View?> = hashMapOf()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findViewByIdCached(@IdRes id: Int): T? {
        // getOrPut treats a stored null as missing, so an id that was not found is looked up again
        // on the next call. The cast is not checked here, so a wrong type only fails where the
        // caller uses the view.
        return viewIdCache.getOrPut(id) { view?.findViewById(id) }?.let { it as T? }
    }
}

/** A draft that forwards a received video: it reuses that video and carries no prize of its own. */
private fun SurpriseDraft.isForward() = forwardVideoId != 0

/** A receiver is set, or the surprise goes to the For You page. */
private fun SurpriseDraft.isReadyToSend() = isForYouPage || !receiverData.receiverValue.isNullOrEmpty()
