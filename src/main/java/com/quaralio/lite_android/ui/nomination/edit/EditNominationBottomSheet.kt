/*
 * Shows a bottom sheet for editing a nomination post. It fills the text editor with the existing
 * message and its mentions, and draws the nomination header in one of two ways: a single nominator
 * card, or a horizontally paged carousel of subcategories or candidates. The nomination reaches
 * the base view model through the parameters block, and that view model's streams drive every view
 * update set up in onViewCreated. Typed text goes from a TextWatcher to the view model, while the
 * hashtags-and-mentions view model turns the editor's query flows into suggestions shown in a
 * ProfilesPopUp. Pressing back and collapsing the sheet both call onRetryClicked instead of
 * closing the sheet.
 */
package com.quaralio.lite_android.ui.nomination.edit

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.setGradientBackground as bindGradientColor
import app.lite.core.bindText
import app.core.common.dp
import app.findParentFragmentOfType as findParentOfType
import app.BindingAdapters.hideKeyboard
import app.BindingAdapters.observe
import app.core.common.observeEvent
import app.dashboard.DashboardViewModel
import feed.navigation.FeedEventsViewModel
import app.feed.click.CandidateNominationAdapter
import app.feed.click.EdgeSpacingDecoration
import app.feed.click.SubCategoryNominationAdapter
import app.nomination.create.videoplayback.EditNominationBottomSheetArgs
import app.nomination.create.videoplayback.EditSheetLayoutListener
import app.nomination.create.videoplayback.NominationCreateBaseViewModel
import app.ui.bindings.centerHorizontalItems
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.lite_android.di.hashtagAndMentionsVmTeamMembersQualifier
import com.quaralio.lite_android.io.model.feed.FeedEventNomination
import com.quaralio.lite_android.io.model.feed.FeedMessage
import com.quaralio.lite_android.ui.dashboard.DashboardFragment
import com.quaralio.lite_android.ui.feed.adapter.CenterZoomLayoutManager
import com.quaralio.lite_android.ui.profile.user_profile.UserProfileArgs
import com.quaralio.lite_android.ui.view.UserNominationView
import com.quaralio.lite_android.ui.view.pop_up_profiles.ProfilesPopUp
import java.io.Serializable
import kotlinx.android.synthetic.main.lite_bottomsheet_edit_nomination.*
import androidx.recyclerview.widget.PagerSnapHelper
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.parametersOf

class EditNominationBottomSheet : BaseBottomSheet<NominationCreateBaseViewModel>() {
    /**
     * Created in onViewCreated and dismissed in onDestroyView, so reading it before onViewCreated
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var popupMenu: ProfilesPopUp
    /**
     * Scoped to this fragment under the team-members qualifier; it collects the mentions added
     * from the prefilled message and from the popup, and getMentionSuggestions hands them back on
     * every text change.
     */
    private val hashtagsViewModel by viewModel<HashtagsAndMentionsViewModel>(qualifier = hashtagAndMentionsVmTeamMembersQualifier)
    /**
     * Shared with the activity scope, so the onRetry call made on closeEvent reaches the same
     * instance the feed screen observes.
     */
    private val feedEventsViewModel: FeedEventsViewModel by sharedViewModel()
    /**
     * Assigned only inside the dialog's show listener, so the openEvent observer must not fire
     * before the dialog has been shown.
     */
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>

    // Reads the nomination from the fragment arguments and hands it to the view model
    override val parameters: ParametersDefinition
        get() = {
            val bundle = requireArguments()
            bundle.classLoader = EditNominationBottomSheetArgs::class.java.classLoader
            if (!bundle.containsKey("feedEventNomination")) {
                // A missing key throws here, when the view model's parameters are resolved, so the
                // sheet cannot be built without a nomination.
                throw IllegalArgumentException("Required argument \"feedEventNomination\" is missing and does not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(FeedEventNomination::class.java) &&
                !Serializable::class.java.isAssignableFrom(FeedEventNomination::class.java)
            ) {
                // This check depends only on the class and not on the bundle, so it either passes
                // every time or throws every time.
                throw UnsupportedOperationException(
                    FeedEventNomination::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val nomination = bundle.get("feedEventNomination") as FeedEventNomination?
                ?: throw IllegalArgumentException("Argument \"feedEventNomination\" is marked as non-null but was passed a null value.")
            parametersOf(EditNominationBottomSheetArgs(nomination))
        }
    override fun getLayoutId(): Int = R.layout.lite_bottomsheet_edit_nomination

    /**
     * Lazy, so the parent DashboardFragment is looked up on first use. The view model is taken
     * from that fragment, which sends profile navigation to the dashboard's instance rather than
     * to one owned by this sheet.
     */
    private val dashboardViewModel: DashboardViewModel by lazy {
        getKoin().getViewModel<DashboardViewModel>(findParentOfType(DashboardFragment::class.java))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stops taps outside the sheet from closing it; back presses go through
        // isBackDismissBlocked instead.
        isCancelable = false
        ivAvatar.setOnClickListener {
            viewModel.onAttachClicked()
        }

        // Prefills the editor from the stored message. For a mentionable message, each mention is
        // both registered with the hashtags view model and applied to the editor text.
        observe(viewModel.getFeedMessage()) { feedMessage ->
            when (feedMessage) {
                is FeedMessage.Message -> {
                    edPostText.setText(SpannableStringBuilder(feedMessage.message))
                }

                is FeedMessage.MentionableMessage -> {
                    edPostText.setText(SpannableStringBuilder(feedMessage.message))
                    // Mentions are applied after setText because setText replaces all of the
                    // editor's content, which would drop anything applied earlier.
                    feedMessage.mentions.forEach { mention ->
                        hashtagsViewModel.addMentionSuggest(MentionSuggest.fromMention(mention))
                        edPostText.applyMention(MentionSuggest.fromMention(mention))
                    }
                }
            }
            // Set after every prefill, once the text and any mentions are in place.
            viewModel.editing = true
        }

        // Chooses the header layout. If loading is true, the single nominator card is shown.
        // Otherwise, more than one subcategory gives a carousel of subcategories for the first
        // candidate, and anything else gives a carousel of candidates for the first subcategory.
        // Each branch ends with the header string that is bound below.
        observe(viewModel.getFeedEventNomination()) { item ->
            val headerText = when {
                viewModel.loading.get() -> {
                    // This branch and the others index subCategories[0] and candidates[0], so both
                    // lists must be non-empty; an empty list throws IndexOutOfBoundsException.
                    val singleNominationModel =
                        UserNominationView.UserNominationModel(
                            id = item.parent.nominatorId,
                            avatarUrl = item.parent.nominatorProfileImageUrl,
                            userFullName = item.parent.nominatorFullName,
                            nominationImageUrl = item.parent.subCategories[0].iconImageUrl,
                        )

                    vUserNomination.bind(
                        singleNominationModel,
                        R.drawable.lite_bg_nomination_icon,
                        dp(116),
                        dp(116),
                        1.5f,
                    )
                    // Tapping the card opens the nominator's profile through the dashboard view
                    // model, using the id and name from the model bound above.
                    vUserNomination.onProfileClick = {
                        dashboardViewModel.navigateToUserProfile(
                            UserProfileArgs(
                                userId = it.id,
                                userName = it.userFullName
                            )
                        )
                    }
                    // The card is shown only when there is no attachment file URL. A null
                    // feedAttachment, a null attachment or an empty URL all count as none.
                    clSingleNomination.isVisible =
                        item.parent.feedAttachment?.attachment?.fileUrl.isNullOrEmpty()
                    tvNomination.text = item.parent.subCategories[0].name

                    // If tvNomination already has a current layout, the gradient is applied at
                    // once. Otherwise an EditSheetLayoutListener is registered, given this sheet
                    // and the item, to handle it after layout.
                    if (tvNomination.isLaidOut && !tvNomination.isLayoutRequested) {
                        vGradient.bindGradientColor(item.parent.subCategories[0].backgroundColor)
                    } else {
                        tvNomination.addOnLayoutChangeListener(
                            EditSheetLayoutListener(this@EditNominationBottomSheet, item)
                        )
                    }
                    // The format arguments are, in order: the author's full name, the first
                    // candidate's name and the first subcategory's name. Note that this branch
                    // uses item.author and not the nominator.
                    getString(R.string.lite_text_feed_nomination).format(
                        item.author.fullName,
                        item.parent.candidates[0].fullName,
                        item.parent.subCategories[0].name,
                    )
                }

                item.parent.subCategories.size > 1 -> {
                    clMultipleNominations.isVisible =
                        item.parent.feedAttachment?.attachment?.fileUrl.isNullOrEmpty()
                    // Every decoration is removed before one is added, so repeated emissions do
                    // not stack spacing decorations on the same RecyclerView.
                    while (rvNominations.itemDecorationCount > 0) {
                        rvNominations.removeItemDecorationAt(0)
                    }
                    centerHorizontalItems(rvNominations, R.dimen.dim_176_dp, dp(4))
                    rvNominations.addItemDecoration(
                        EdgeSpacingDecoration(
                            dp(8),
                            dp(4),
                            0,
                        )
                    )

                    // A new layout manager is made per emission; its page callback keeps the
                    // slider dots in step with the centered page.
                    rvNominations.layoutManager = CenterZoomLayoutManager(requireContext())
                        .apply {
                            orientation = LinearLayoutManager.HORIZONTAL

                            onPageChanged = { position ->
                                vSliderDots.updateSelection(position)
                            }
                        }
                    // PagerSnapHelper.attachToRecyclerView throws IllegalStateException if an
                    // OnFlingListener is already set. Clearing it lets a later emission attach a
                    // new snap helper.
                    rvNominations.onFlingListener = null
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(rvNominations)
                    // One dot per subcategory, matching the number of pages submitted to the
                    // adapter below.
                    vSliderDots.setup(item.parent.subCategories.size)
                    // The adapter is fixed to the first candidate and pages through the
                    // subcategories.
                    val subCategoryNominationAdapter = CandidateNominationAdapter(
                        item.parent.candidates[0]
                    )
                    subCategoryNominationAdapter.submitList(
                        item.parent.subCategories
                    )
                    subCategoryNominationAdapter.onProfileClick = {
                        dashboardViewModel.navigateToUserProfile(
                            UserProfileArgs(
                                userId = it.id,
                                userName = it.userFullName
                            )
                        )
                    }
                    rvNominations.adapter = subCategoryNominationAdapter
                    // The last argument counts the extra subcategories. For example, three
                    // subcategories format as the first one plus 2 more.
                    getString(
                        R.string.lite_text_feed_nomination_multy_nominations
                    ).format(
                        item.parent.nominatorFullName,
                        item.parent.candidates[0].fullName,
                        item.parent.subCategories[0].name,
                        item.parent.subCategories.size - 1,
                    )
                }

                else -> {
                    // Also reached when loading is false and there is exactly one subcategory. In
                    // that case the candidates become the pages.
                    clMultipleNominations.isVisible =
                        item.parent.feedAttachment?.attachment?.fileUrl.isNullOrEmpty()
                    while (rvNominations.itemDecorationCount > 0) {
                        rvNominations.removeItemDecorationAt(0)
                    }
                    centerHorizontalItems(rvNominations, R.dimen.dim_176_dp, dp(4))
                    rvNominations.addItemDecoration(
                        EdgeSpacingDecoration(
                            dp(8),
                            dp(4),
                            0,
                        )
                    )

                    rvNominations.layoutManager = CenterZoomLayoutManager(requireContext())
                        .apply {
                            orientation = LinearLayoutManager.HORIZONTAL
                            onPageChanged = { position ->
                                vSliderDots.updateSelection(position)
                            }
                        }
                    rvNominations.onFlingListener = null
                    val snapHelper = PagerSnapHelper()
                    snapHelper.attachToRecyclerView(rvNominations)
                    // One dot per candidate here, because the candidates list is what gets
                    // submitted to the adapter.
                    vSliderDots.setup(item.parent.candidates.size)
                    // The adapter is fixed to the first subcategory and pages through the
                    // candidates.
                    val candidateNominationAdapter = SubCategoryNominationAdapter(
                        item.parent.subCategories[0]
                    )
                    candidateNominationAdapter.submitList(
                        item.parent.candidates
                    )
                    candidateNominationAdapter.onProfileClick = {
                        dashboardViewModel.navigateToUserProfile(
                            UserProfileArgs(
                                userId = it.id,
                                userName = it.userFullName
                            )
                        )
                    }
                    rvNominations.adapter = candidateNominationAdapter
                    // The argument order differs from the branch above: the extra-candidate count
                    // is third and the subcategory name is fourth. For example, four candidates
                    // give 3.
                    getString(
                        R.string.lite_text_feed_nomination_multy_candidates
                    ).format(
                        item.parent.nominatorFullName,
                        item.parent.candidates[0].fullName,
                        item.parent.candidates.size - 1,
                        item.parent.subCategories[0].name,
                    )
                }
            }

            // Bound once after the when block, so every branch sets the header the same way.
            tvHeader.bindText(headerText)
        }

        // On selection the popup is closed first. The mention is added and inserted only while the
        // editor's mentions query has a non-null value, and that value tells insertMention which
        // typed query to replace.
        popupMenu = ProfilesPopUp(
            context = requireContext(),
            onMentionSelected = { clickedMention ->
                popupMenu.dismiss()
                (edPostText.mentionsQueryFlow.value)?.let { mentionsQueryFlow ->
                    hashtagsViewModel.addMentionSuggest(clickedMention)
                    edPostText.insertMention(clickedMention, mentionsQueryFlow)
                }
            },
        )

        // Connects both of the editor's query flows to the hashtags view model, but only the
        // mentions stream is used by this sheet.
        val mentionSuggestions = hashtagsViewModel.connectQueries(
            hashtagsQueryFlow = edPostText.hashtagsQueryFlow,
            mentionsQueryFlow = edPostText.mentionsQueryFlow,
        ).mentionsLiveData

        edPostText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            // Each edit sends the full text along with the current mention suggestions to the view
            // model. A null editable is ignored.
            override fun afterTextChanged(editable: Editable?) {
                editable?.let { text ->
                    viewModel.onTextChanged(text, hashtagsViewModel.getMentionSuggestions())
                }
            }
        })

        // A non-empty list opens the popup under the editor and fills its adapter; an empty list
        // hides it.
        observe(mentionSuggestions) { mentionList ->
            when {
                mentionList.isNotEmpty() -> {
                    popupMenu.showAsDropDown(edPostText)
                    popupMenu.adapter.value.submitList(mentionList)
                }
                else -> popupMenu.dismiss()
            }
        }

        // Expands the sheet; this relies on bottomSheetBehavior having been set by the show
        // listener.
        observeEvent(viewModel.navigator.openEvent) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        // The event value is a pair: first is the user id and second is the user name.
        observe(viewModel.navigator.selectedEvent) {
            dashboardViewModel.navigateToUserProfile(
                UserProfileArgs(
                    userId = it.first,
                    userName = it.second
                )
            )
        }

        // Asks the shared feed view model to reload. The sheet itself is not closed in this block.
        observeEvent(viewModel.navigator.closeEvent) {
            feedEventsViewModel.onRetry()
        }
    }

    /**
     * Lets outside code find views of this sheet by id; it returns null once the view is gone.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the popup so its window does not stay open after the sheet's view has been
        // destroyed.
        popupMenu.dismiss()
    }

    /**
     * Always reports back dismissal as blocked, and calls onRetryClicked on each check instead.
     */
    override fun isBackDismissBlocked(): Boolean {
        viewModel.onRetryClicked()
        return true
    }

    override fun onPause() {
        super.onPause()
        // Hides the soft keyboard whenever the sheet is paused.
        hideKeyboard()
    }

    /**
     * Runs on every start and stretches the sheet's container to full height. If the parent is not
     * a ViewGroup, the as? cast yields null and nothing changes.
     */
    override fun onStart() {
        super.onStart()
        (requireView().parent as? ViewGroup)?.layoutParams?.height =
            ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener {
                // R.id.design_bottom_sheet is the container id of the Material bottom sheet
                // dialog; the !! throws if that view is absent.
                bottomSheetBehavior = BottomSheetBehavior.from(
                    findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
                )
                bottomSheetBehavior.addBottomSheetCallback(object :
                    BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // do nothing
                    }

                    // Collapsing the sheet is handled like a blocked back press: onRetryClicked
                    // runs. Only STATE_COLLAPSED triggers it.
                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            viewModel.onRetryClicked()
                        }
                    }
                })
            }
        }
}
