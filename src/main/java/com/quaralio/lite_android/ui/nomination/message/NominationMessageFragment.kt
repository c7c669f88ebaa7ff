/*
 * Builds the screen where the user writes a nomination message, picks mentions from a suggestion
 * pop-up and submits the nomination. The hashtags view model turns the message field's hashtag and
 * mention query flows into suggestion lists, which size and fill the pop-up. A chosen suggestion
 * is inserted into the text and recorded, and on submit the text and the recorded mentions go to
 * this screen's view model, whose result goes to the nomination view model. Selected members and
 * habits from the nomination view model are merged and shown together in the selected-persons
 * view. The pop-up exists only between onViewCreated and onDestroyView, and the safe calls on it
 * turn any updates outside that span into no-ops.
 */
package com.quaralio.lite_android.ui.nomination.message

import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.animation.AnimationFactory
import app.animation.SwitchAnimationInfo
import app.ui.bindings.invisible
import app.dialog.confirm.ConfirmDangerDialog
import app.dialog.confirm.NavigationDispatcher
import com.quaralio.lite_android.observe
import com.quaralio.lite_android.observeEvent
import app.orZero
import app.core.common.toPx
import app.nomination.message.NominationMessageFragmentArgs
import app.createpost.PostViewModel
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.lite_android.di.hashtagAndMentionsVmTeamMembersQualifier
import com.quaralio.lite_android.ui.nomination.base.BaseNominationFragment
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember
import com.quaralio.lite_android.ui.view.pop_up_profiles.CommentsMentionsPopUp
import kotlinx.android.synthetic.main.lite_fragment_nomination_message.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.parameter.parametersOf

class NominationMessageFragment :
    BaseNominationFragment<NominationMessageViewModel>(R.layout.lite_fragment_nomination_message) {

    /**
     * Koin's sharedViewModel gives the activity-scoped instance, so posts published here go
     * through the same PostViewModel the activity and its other fragments see.
     */
    private val postViewModel: PostViewModel by sharedViewModel()

    /**
     * The qualifier picks the Koin definition registered under
     * hashtagAndMentionsVmTeamMembersQualifier rather than a default HashtagsAndMentionsViewModel.
     */
    private val hashtagsViewModel: HashtagsAndMentionsViewModel by viewModel(hashtagAndMentionsVmTeamMembersQualifier)
    @JvmName("hashtagsViewModelOf")
    private fun getHashtagsViewModel() = hashtagsViewModel

    private val navArgs: NominationMessageFragmentArgs by navArgs()
    /**
     * Lazy, so the navigation arguments are read on first use rather than while the fragment is
     * being constructed.
     */
    private val initialAction by lazy { navArgs.arguments.initialAction }

    /**
     * Hands the shared keyboard-visibility value to Koin as the definition parameter when the view
     * model is created.
     */
    override val parameters: () -> DefinitionParameters = {
        parametersOf(
            sharedViewModel.keyboardVisible
        )
    }

    override fun observeViewModel() {
        super.observeViewModel()

        observe(nominationViewModel.navigationEventsLiveData) {
            NavigationDispatcher.navigate(requireActivity(), findNavController(), it)
        }

        // connectQueries ties both query flows of the message field to the hashtags view model,
        // and only its mentions output is observed here.
        observe(
            getHashtagsViewModel().connectQueries(
                etMessage.hashtagsQueryFlow,
                etMessage.mentionsQueryFlow
            ).mentionsLiveData
        ) {
            if (it.isEmpty()) {
                mentionsPopUp?.dismiss()
            } else {
                // For example, at a density of 2, 48dp is 96px, so three suggestions ask for
                // 288px; if the recorded maximum is 400px, that is kept, while five suggestions
                // (480px) are capped at 400px.
                val defaultHeight = 48.toPx()
                val suggestedHeight = defaultHeight * it.size
                // The height follows the list size, up to the pop-up's initial height.
                mentionsPopUp?.height = minOf(suggestedHeight, mentionsPopUpMaxHeight)
                mentionsPopUp?.showAsDropDown(etMessage)
                mentionsPopUp?.adapter?.submitList(it)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // When the switch turns on, the animation is stopped and reset to its first frame before
        // the image is hidden, so it starts from the beginning if shown again.
        observe(viewModel.switchChecked) {
            swGuaranteed.isChecked = it
            if (it) {
                (ivSwitchAnim.drawable as? AnimationDrawable)?.apply {
                    stop()
                    selectDrawable(0)
                }
                ivSwitchAnim?.invisible()
            }
        }

        observeEvent(viewModel.videoDraftEvents.deleteRequested) {
            confirmDeleteRecord()
        }

        // Each action event is published as a post, and the loading state is then hidden.
        observe(nominationViewModel.nominationState.actionEvent) {
            postViewModel.publishPost(it)
            postViewModel.hideLoading()
        }

        observe(nominationViewModel.nominationState.habitSubcategories) {
            nominationViewModel.updateHabits(it)
        }

        // Emits the latest selected members together with the latest habits whenever either changes
        val mergedSelectedMembersAndHabits =
            MediatorLiveData<Pair<List<NominationTeamMember>, List<HabitSubcategory>>>().also { merger ->
                var members: List<NominationTeamMember> = emptyList()
                var habits: List<HabitSubcategory> = emptyList()

                // Each source pushes a fresh pair, so every emission carries the last value seen
                // from the other source, or an empty list if that source has not emitted yet.
                fun onMessageAdded() {
                    merger.value = Pair(members, habits)
                }
                merger.addSource(nominationViewModel.habitSubcategories) {
                    // A null habits list is stored as an empty list.
                    habits = it.orEmpty()
                    onMessageAdded()
                }
                merger.addSource(nominationViewModel.teamMembers) {
                    members = it
                    onMessageAdded()
                }
            }

        observe(mergedSelectedMembersAndHabits) {
            val (members, habits) = it
            // The add-habits button is shown only when exactly one member is selected.
            selectedPersons.actionButton.isVisible = members.size == 1

            selectedPersons.setMembersAndHabits(
                members = members,
                habits = habits,
            )
        }

        // After a 200 ms delay, the animation is built on the IO dispatcher and applied back on
        // the main thread, and lifecycleScope cancels the work if the fragment is destroyed first.
        lifecycleScope.launch {
            delay(200)
            val drawable = withContext(Dispatchers.IO) {
                AnimationFactory.createAnimation(requireContext(), SwitchAnimationInfo(), false)
            }

            ivSwitchAnim?.setImageDrawable((drawable as AnimationDrawable))
        }

        // Hiding the keyboard closes the suggestion pop-up.
        observe(sharedViewModel.keyboardVisible) {
            if (!it) {
                dismissMentionsPopUp()
            }
        }

        viewModel.mentionSuggestions = getHashtagsViewModel().getMentionSuggestions()

        root.setOnClickListener { dismissMentionsPopUp() }
        mentionsPopUp = CommentsMentionsPopUp(requireContext(), ::onMentionClick)
        // Records the pop-up's initial height as the cap for the mention list sizing, or 0 if
        // there is no pop-up.
        mentionsPopUpMaxHeight = mentionsPopUp?.height.orZero()
        tvTeammates.setOnClickListener { nominationViewModel.openTeammates() }
        // Sends the raw text together with every mention chosen so far; viewModel.nominate builds
        // the value that the nomination view model then receives.
        btnNominate.setOnClickListener { nominationViewModel.nominate(viewModel.nominate(etMessage.text.toString(), mentionedSuggests)) }
        val actionButton = selectedPersons.actionButton
        selectedPersons.actionButton.text = getString(R.string.lite_nomination_add_habits)
        actionButton.setOnClickListener { nominationViewModel.openHabits() }

        viewModel.requestPrizeValues()
        // Runs the view model's openVideoRecordRunnable immediately when the initial action is the
        // enum's first constant.
        if (initialAction.ordinal == 0) {
            viewModel.openVideoRecordRunnable.run()
        }
    }

    /**
     * Asks for confirmation before deleting the video draft; only the positive button deletes the
     * draft, and the negative button has no extra action.
     */
    private fun confirmDeleteRecord() {
        val fm: FragmentManager? = childFragmentManager
        val successAction: () -> Unit = { viewModel.deleteVideoDraft() }
        if (fm != null) {
            val transaction = fm.beginTransaction()
            // Remove a dialog that is still shown before adding a new one
            val previous = fm.findFragmentByTag("dialog_error_tag")
            if (previous != null) {
                fm.beginTransaction().remove(previous).commit()
            }
            val dialog = ConfirmDangerDialog()
            dialog.title = R.string.lite_delete_your_video
            dialog.subtitle = R.string.lite_if_you_delete_now
            dialog.positive = R.string.lite_delete_video
            dialog.negative = R.string.lite_cancel
            dialog.onPositive = successAction
            dialog.onNegative = null
            transaction.add(dialog, "dialog_error_tag")
            // A commit after the state has been saved throws IllegalStateException; it is caught
            // and printed, so the dialog is simply not shown.
            try {
                transaction.commit()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    private fun onMentionClick(mentionSuggest: MentionSuggest) {
        dismissMentionsPopUp()
        // The current mention query is what the suggestion replaces in the text; if it is null,
        // the click changes nothing.
        val s = etMessage.mentionsQueryFlow.value
        if (s != null) {
            getHashtagsViewModel().addMentionSuggest(mentionSuggest)
            etMessage?.insertMention(mentionSuggest, s)
            mentionedSuggests.add(mentionSuggest to s)
        }
    }

    private fun dismissMentionsPopUp() {
        mentionsPopUp?.dismiss()
    }

    /**
     * Pairs each chosen suggestion with the query it replaced; entries are only ever added in this
     * class and are sent along on every nominate.
     */
    private val mentionedSuggests =
        mutableListOf<Pair<MentionSuggest, String>>()

    private var mentionsPopUp: CommentsMentionsPopUp? = null

    private var mentionsPopUpMaxHeight = 0

    override fun onDestroy() {
        super.onDestroy()
        dismissMentionsPopUp()
    }

    /**
     * Dismisses the pop-up before dropping the reference, so a window still showing is not left
     * attached to the destroyed view.
     */
    override fun onDestroyView() {
        dismissMentionsPopUp()
        mentionsPopUp = null
        super.onDestroyView()
    }
}
