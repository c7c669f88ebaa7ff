/*
 * Lets the user edit one profile text field (first name, last name, username or bio), chosen by
 * the edit flow in the navigation arguments. On view creation it sets the title, hint and length
 * limit for that flow, wires the top bar buttons and subscribes to an activity-scoped view model.
 * Each profile emission fills the field and records the original value. Save sends that value with
 * the current text in an analytics event. Each action emission navigates back.
 */
package com.quaralio.consumer.ui.profile.edit

import android.os.Bundle
import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.analytics.events.AnalyticsTracker
import app.analytics.events.MyProfileEditedEvent
import app.analytics.events.ScreenNameProvider
import app.common.observeFragmentLiveData
import app.common.sendAnalyticsEvent
import app.media.getColor
import app.media.visible
import app.profile.edit.BasicInfoTextWatcher
import app.profile.edit.EditBasicInfoFragmentArgs
import com.quaralio.R
import com.quaralio.consumer.analytics.ScreenName
import com.quaralio.consumer.io.model.User
import kotlinx.android.synthetic.main.edit_basic_info_fragment.view.*
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class EditBasicInfoFragment : Fragment(R.layout.edit_basic_info_fragment), ScreenNameProvider {

    override val screenName: ScreenName
        get() = ScreenName.EDIT_INFO

    /**
     * The value before editing, or null when it was null or blank; reported as the previous value
     * when saving.
     */
    private var originalValue: String? = null

    val viewModel: EditProfileViewModel by sharedViewModel()
    private val navController by lazy { findNavController() }
    private val navArgs: EditBasicInfoFragmentArgs by navArgs()

    val flow
        get() = navArgs.editFlow

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().topBar.setTitle(flow.topBarTitle)

        requireView().inputTil.hint = getString(flow.topBarTitle)

        // A positive maxLength both caps typing through a LengthFilter and enables the counter;
        // zero or less only disables the counter and leaves the existing filters in place.
        val setFlowData: (Int) -> Unit = { maxLength ->
            val isLengthDefined = maxLength > 0
            if (isLengthDefined) {
                requireView().inputTil.counterMaxLength = maxLength
                requireView().inputEt.filters = arrayOf(
                    InputFilter.LengthFilter(maxLength)
                )
            }
            requireView().inputTil.isCounterEnabled = isLengthDefined
        }

        // Names and usernames are capped at 35 characters and the bio at 80; any other flow skips
        // setFlowData, so the field keeps its layout settings.
        when (flow) {
            is EditFlow.EditFirstName,
            is EditFlow.EditLastName -> setFlowData(35)
            is EditFlow.EditUsername -> {
                setFlowData(35)
                requireView().usernameGroup.visible()
            }
            is EditFlow.EditBio -> setFlowData(80)
            else -> Unit
        }

        requireView().topBar.actionLeftClickListener = {
            navController.navigateUp()
        }

        // Save only logs the event and asks the view model to update; leaving the screen waits for
        // actionLiveData to emit.
        requireView().topBar.actionRightClickListener = {
            AnalyticsTracker.trackEvent(
                MyProfileEditedEvent(
                    navArgs.isQuickAction,
                    flow.apiField,
                    originalValue,
                    requireView().inputEt.text.toString()
                )
            )
            viewModel.updateProfile()
        }

        requireView().inputEt.addTextChangedListener(BasicInfoTextWatcher(this))

        viewModel.profileLiveData.observeFragmentLiveData(this, ::fillField)

        viewModel.initEditFlow(flow)

        viewModel.actionLiveData.observe(this, { navController.navigateUp() })

        viewModel.validationLiveData.observeFragmentLiveData(this) {
            // A null value clears the error; otherwise the value is a string resource id shown
            // under the field.
            requireView().inputTil.error = it.value?.let { value -> getString(value) }
        }

        // The save button is enabled only while the view model reports unsaved changes.
        viewModel.hasChangesLiveData.observeFragmentLiveData(this, requireView().topBar::setRightActionEnable)

        sendAnalyticsEvent()
    }

    fun setOriginalValue(value: String?) {
        // Blank input counts as no original value, so both "" and " " are reported as null.
        originalValue = if (!value.isNullOrBlank()) value.toString() else null
    }

    /**
     * The prefix is 24 characters long, so for the username "ann" the color span covers offsets 24
     * to 27 and only the username is tinted.
     */
    fun bindUserLink(textView: AppCompatTextView, link: String) {
        val urlLink = SpannableStringBuilder()
            .append("www.profiles.example/me/")

        val greenSpan = ForegroundColorSpan(textView.getColor(R.color.black))

        val nonSelectedLength = urlLink.length
        urlLink.append(link)

        urlLink.setSpan(
            greenSpan, nonSelectedLength, urlLink.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )

        textView.text = SpannedString(urlLink)
    }

    /**
     * Runs on every profile emission, so a later emission overwrites both the typed text and the
     * recorded original value.
     */
    private fun fillField(user: User) {
        val handleValue: (String) -> Unit = { value ->
            requireView().inputEt.setText(value)
        }

        when (flow) {
            is EditFlow.EditFirstName -> {
                setOriginalValue(user.firstName)
                handleValue(user.firstName.orEmpty())
            }
            is EditFlow.EditLastName -> {
                setOriginalValue(user.lastName)
                handleValue(user.lastName.orEmpty())
            }
            is EditFlow.EditUsername -> {
                setOriginalValue(user.username)
                handleValue(user.username.orEmpty())
                // Only the username flow also refreshes the link preview, which the earlier
                // usernameGroup.visible() call made visible.
                bindUserLink(requireView().userLinkPreview, user.username.orEmpty())
            }
            is EditFlow.EditBio -> {
                setOriginalValue(user.bio)
                handleValue(user.bio.orEmpty())
            }
            else -> Unit
        }
    }
}
