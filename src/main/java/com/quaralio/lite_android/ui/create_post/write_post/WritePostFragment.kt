/*
 * Builds the screen for writing or editing a post: an editor with mention suggestions, an image
 * grid, a styled title line, and hashtags inserted from habit subcategories. LiveData from
 * createPostViewModel flows into the views, and every text edit flows back through
 * afterTextChanged together with the mention suggestions gathered so far. Each mention that is
 * inserted, loaded or prefilled is also registered with hashtagsViewModel, so later text changes
 * carry it. popupMenu is assigned at the start of onViewCreated, before any observer or the
 * destroy path can dismiss it.
 */
package com.quaralio.lite_android.ui.create_post.write_post

import android.os.Bundle
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import androidx.lifecycle.distinctUntilChanged
import com.quaralio.R
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest
import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.viewmodel.HashtagsAndMentionsViewModel
import com.quaralio.lite_android.di.hashtagAndMentionsVmTeamMembersQualifier
import com.quaralio.lite_android.io.model.feed.FeedMessage
import app.dashboard.placeholder.FormViewModel
import com.quaralio.lite_android.ui.create_post.BaseCreatePostFragment
import com.quaralio.lite_android.ui.social_text_view.mention_parser.LiteSocialAutoCompleteTextView
import com.quaralio.lite_android.ui.view.CreatePostNavigationView
import com.quaralio.lite_android.ui.view.feed.ImagesGridView
import com.quaralio.lite_android.ui.view.pop_up_profiles.ProfilesPopUp
import com.quaralio.lite_android.utils.CustomTypefaceSpan
import com.quaralio.lite_android.utils.clearObservers
import com.quaralio.lite_android.utils.observe
import app.common.observeKeyboardVisibility
import kotlinx.android.synthetic.main.lite_fragment_write_post.*
import org.koin.androidx.viewmodel.ext.android.viewModel

class WritePostFragment : BaseCreatePostFragment<FormViewModel>(R.layout.lite_fragment_write_post) {
    /**
     * Resolved through Koin with a qualifier; it keeps the mention suggestions that
     * afterTextChanged passes to createPostViewModel.
     */
    private val hashtagsViewModel by viewModel<HashtagsAndMentionsViewModel>(hashtagAndMentionsVmTeamMembersQualifier)
    /**
     * Assigned in onViewCreated and dismissed by several observers and onDestroyView, so it must
     * be created before those run.
     */
    private lateinit var popupMenu: ProfilesPopUp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Clicking a profile closes the popup, then registers and inserts the mention only while a
        // mention query is active.
        popupMenu = ProfilesPopUp(context) { clickedMention ->
            popupMenu.dismiss()
            // A null query value means no mention is being typed, so the click does nothing
            // further.
            edPostText.mentionsQueryFlow.value?.let { mentionQuery ->
                hashtagsViewModel.addMentionSuggest(clickedMention)
                edPostText.insertMention(clickedMention, mentionQuery)
            }
        }

        createPostViewModel.setTitle(getString(R.string.lite_write_post))

        // 29 is the data-binding variable id of the navigation listener
        binding.setVariable(29, object : CreatePostNavigationView.NavigationListener {
            override fun onGoalsClicked() {
                viewModel.onCancel()

            }

            override fun onCheckInClicked() {
                viewModel.onSave()
            }

            override fun onTagEmployeesClicked() {
                viewModel.clearFields()
            }

            override fun onPhotoVideoClicked() {
                viewModel.onSubmit()
            }
        })

        // Applies the listener variable now, instead of waiting for the next scheduled binding
        // pass.
        binding.executePendingBindings()

        // An empty list hides the grid and passes isRefresh = true, which moves the guideline to
        // 0.65 and expands the navigation.
        observe(createPostViewModel.imageGridItems) {
            gridItems.setItems(it)
            updateGuideline(false, it.isEmpty())
            gridItems.visibility = if (it.isEmpty()) View.GONE else View.VISIBLE
        }

        // Reads title.value rather than the emitted value; null becomes "". For a title "Anna" and
        // a group "Design", the result is "Anna", the lite__in string, then "Design", with the
        // font span on "Anna" and on "Design".
        observe(viewModel.title) {
            val tvNameText = viewModel.title.value ?: ""
            val group = createPostViewModel.titleText.value
            // The !! throws if the font resource cannot be loaded.
            val font = ResourcesCompat.getFont(requireContext(), R.font.avenir_heavy)!!
            val text = SpannableStringBuilder(tvNameText)
            text.setSpan(CustomTypefaceSpan("", font), 0, tvNameText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            if (!group.isNullOrEmpty()) {
                text.append(" ")
                text.append(requireContext().getString(R.string.lite__in))
                text.append(" ")
                text.append(group)
                // The span starts at text.length - group.length, so it covers only the appended
                // group name.
                text.setSpan(
                    CustomTypefaceSpan("", font),
                    text.length - group.length, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            tvName.text = text
        }

        // Each subcategory name is trimmed, split on spaces, and each word is capitalized and
        // joined. For example, "team spirit" and "goals" give "#TeamSpirit #Goals".
        observe(createPostViewModel.habitSubcategories) { habitSubCategoryList ->
            var hashTags = habitSubCategoryList.joinToString(prefix = "#", separator = " #") { subCategory ->
                subCategory.name.trim()
                    .split(" ")
                    .map { it.capitalize() }
                    .joinToString(separator = "") { it }

            }
            val text = edPostText.text
            val selStart = edPostText.selectionStart
            // selectionStart is negative when there is no cursor, so the tags are appended at the
            // end instead.
            val start = if (selStart >= 0) selStart
            else edPostText.length()

            text.insert(start, hashTags)
        }


        // distinctUntilChanged skips repeated equal values; closing the keyboard hides the
        // suggestion popup.
        observe(sharedViewModel.keyboardVisible.distinctUntilChanged()) { isEditing ->
            if (!isEditing) {
                popupMenu.dismiss()
            }
        }

        // For each suggestion, it registers the suggestion, adds a SpanInfo with the mention
        // background colour to edPostText.spans, then appends the full name and a space.
        observe(createPostViewModel.mentionSuggestions) { mentions ->
            mentions.forEach { mentionSuggest ->
                hashtagsViewModel.addMentionSuggest(mentionSuggest)
                edPostText.text
                    .apply {
                        edPostText.spans.add(
                            LiteSocialAutoCompleteTextView.SpanInfo(
                                mentionSuggest.fullName,
                                edPostText.context.getColor(R.color.mentioned_background)
                            )
                        )
                    }
                    ?.append(mentionSuggest.fullName + " ")
            }
        }

        // A true value picks the edit-post title and false the write-post title, overriding the
        // title set earlier in onViewCreated.
        observe(createPostViewModel.isPosting) { isEditing ->
            val title = if (isEditing) {
                getString(R.string.lite_edit_post)
            } else {
                getString(R.string.lite_write_post)
            }
            createPostViewModel.setTitle(title)
        }

        // Prefills the editor. For a MentionableMessage, the text is set first, and then each
        // mention is registered and applied to that text. Both cases mark the view model as
        // editing afterwards.
        observe(createPostViewModel.feedMessage) { feedMessage ->
            when (feedMessage) {
                is FeedMessage.Message -> {
                    edPostText.setText(SpannableStringBuilder(feedMessage.message))
                }
                is FeedMessage.MentionableMessage -> {
                    edPostText.apply {
                        this.setText(SpannableStringBuilder(feedMessage.message))
                        feedMessage.mentions.onEach {
                            hashtagsViewModel.addMentionSuggest(
                                MentionSuggest.fromMention(it)
                            )
                            this.applyMention(MentionSuggest.fromMention(it))
                        }
                    }
                }
            }
            createPostViewModel.isEditing = true
        }

        edPostText
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                // Only this callback is used. A null editable is skipped, and the suggestions are
                // passed as a new mutable set.
                override fun afterTextChanged(editable: Editable?) {
                    if (editable != null) {
                        createPostViewModel.onTextChanged(
                            editable,
                            hashtagsViewModel.getMentionSuggestions().toMutableSet()
                        )
                    }

                }

            })

        gridItems
            .onItemClicked = object : ImagesGridView.OnItemClickListener {
                override fun onItemClick(gridItem: ImagesGridView.GridItem, id: Long) {
                    // Calls viewModel.onDelete() whatever item or id was clicked.
                    viewModel.onDelete()
                }
            }

        baseActivity.window?.apply {
            observeKeyboardVisibility(this, requireView().rootView) { isOpened ->
                val isRefresh = !isOpened && gridItems?.isVisible == false
                updateGuideline(isOpened, isRefresh)
            }
        }
    }

    /**
     * Chooses the guideline percent and the navigation state. isRefresh takes precedence over
     * isOpen, so a closed keyboard with no images gives 0.65 and expanded navigation, while an
     * open keyboard gives 0.85 and a closed one with images gives 0.9.
     */
    private fun updateGuideline(isOpen: Boolean, isRefresh: Boolean) {
        val leftParams = guideline?.layoutParams as? ConstraintLayout.LayoutParams
        leftParams?.apply {
            guidePercent = if (isRefresh) {
                createPostNavigation.setNavigationExpanded(true)
                0.65f
            } else if (isOpen) {
                createPostNavigation.setNavigationExpanded(false)
                0.85f
            } else {
                createPostNavigation.setNavigationExpanded(false)
                0.9f
            }
        }
        // Reassigning the params makes the guideline pick up the new percent. If the params are
        // not ConstraintLayout params, this assigns null.
        guideline?.layoutParams = leftParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the popup and drops the observers registered in onViewCreated when the view goes
        // away.
        popupMenu.dismiss()
        clearObservers()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun observeViewModel() {
        super.observeViewModel()
        // Connects the editor's hashtag and mention query flows to hashtagsViewModel. An empty
        // result hides the popup; otherwise the popup is shown under the editor and its adapter
        // receives the list.
        observe(hashtagsViewModel
            .connectQueries(
                edPostText.hashtagsQueryFlow,
                edPostText.mentionsQueryFlow
            )
            .mentionsLiveData) { mentionList ->
            if (mentionList.isEmpty())
                popupMenu.dismiss()
            else {
                popupMenu.showAsDropDown(edPostText)
                popupMenu.adapter.value.submitList(mentionList)
            }
        }

    }

    companion object {
        const val defaultIndex = 0
    }

}
