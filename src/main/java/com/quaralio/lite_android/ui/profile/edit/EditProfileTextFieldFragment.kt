/*
 * Shows a bottom sheet for editing one profile text field, with the field chosen by navigation
 * arguments. onViewCreated reads the field type, initial value and title from the arguments and
 * starts the view model's edit flow for that type. It then sets the shared EditText's input type,
 * hint, line count and help text according to the field. Tapping save calls the view model's
 * updateProfile, and the view model's loading and errorMessage streams set the save button's
 * enabled state and the input error. Params carries the arguments between screens.
 */
package com.quaralio.lite_android.ui.profile.edit

import android.os.Bundle
import android.os.Parcelable
import android.text.InputType
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.BindingAdapters.observe
import app.profile.args.EditProfileTextFieldFragmentArgs
import app.profile.args.ProfileEditTextWatcher
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.quaralio.R
import com.quaralio.lite_android.base.BaseBottomSheet
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import kotlinx.android.parcel.Parcelize

class EditProfileTextFieldFragment : BaseBottomSheet<EditProfileFieldsViewModel>() {
    companion object {
        const val defaultInt = 0
        @JvmStatic
        fun newParams(editFieldType: EditFieldType, value: String?, title: String) =
            Params(editFieldType, value, title)
    }

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var fieldType: EditFieldType
    var initialValue: String? = null
    private val navArgs by navArgs<EditProfileTextFieldFragmentArgs>()

    override fun getLayoutId(): Int = R.layout.lite_fragment_profile_edit_text
    override fun getThemeResId() = R.style.LiteDialogStyleProfileEdit
    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        fieldType = navArgs.params.editFieldType
        initialValue = navArgs.params.value
        // Runs before the observers are registered and before the initial text is set.
        viewModel.initEditFlow(fieldType)

        view.findViewById<TextView>(R.id.title).text = navArgs.params.title
        view.findViewById<ImageView>(R.id.close).setOnClickListener {
            dismiss()
        }
        view.findViewById<MaterialButton>(R.id.save).setOnClickListener {
            viewModel.updateProfile()
        }
        // NAME gets person-name input with each word capitalized, BIO gets multi-line input with
        // sentence capitals, and every other type gets single-line input with sentence capitals.
        view.findViewById<EditText>(R.id.profile_edit_text).inputType = when (fieldType) {
            EditFieldType.NAME -> (InputType.TYPE_CLASS_TEXT
                    or InputType.TYPE_TEXT_VARIATION_PERSON_NAME
                    or InputType.TYPE_TEXT_FLAG_CAP_WORDS)
            EditFieldType.BIO -> (InputType.TYPE_CLASS_TEXT
                    or InputType.TYPE_TEXT_FLAG_MULTI_LINE
                    or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
            else -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
        }
        // The emitted value is assigned to isEnabled as it is, with no inversion.
        observe(viewModel.loading) {
            view.findViewById<Button>(R.id.save).isEnabled = it
        }
        observe(viewModel.errorMessage) {
            view.findViewById<TextInputLayout>(R.id.profile_edit_text_layout).error = it
        }
        view.findViewById<TextView>(R.id.profile_edit_text_help_message).isVisible =
            fieldType == EditFieldType.BIO
        // Only BIO shows the help message and gets a five-line box.
        if(fieldType == EditFieldType.BIO)
            view.findViewById<EditText>(R.id.profile_edit_text).setLines(5)

        // Any field type other than these four gets an empty hint.
        view.findViewById<EditText>(R.id.profile_edit_text).hint = when (fieldType) {
            EditFieldType.NAME -> getString(R.string.lite_profile_full_name_hint)
            EditFieldType.TITLE -> getString(R.string.lite_profile_title_hint)
            EditFieldType.DEPARTMENT -> getString(R.string.lite_profile_department_hint)
            EditFieldType.BIO -> getString(R.string.lite_profile_bio_description_hint)
            else -> ""
        }
        // Visibility depends only on the initial value and is not changed here as the user types.
        view.findViewById<ImageView>(R.id.profile_edit_clean_btn).isVisible = !initialValue.isNullOrBlank()
        view.findViewById<ImageView>(R.id.profile_edit_clean_btn).setOnClickListener {
            view.findViewById<EditText>(R.id.profile_edit_text)?.text?.clear()
        }
        view.findViewById<EditText>(R.id.profile_edit_text).addTextChangedListener(ProfileEditTextWatcher(this))
        // The watcher is added before setText, so it is also notified of this initial value.
        view.findViewById<EditText>(R.id.profile_edit_text).setText(initialValue)
    }

    override fun onStart() {
        super.onStart()
        // Let the bottom sheet container fill the available height
        (requireView().parent as? ViewGroup)?.let {
            // A safe cast is used, so if the parent is not a ViewGroup the layout stays as it is.
            it.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    /**
     * The value may be null for an empty field; title is nullable here even though newParams
     * requires a non-null title.
     */
    @Parcelize
    data class Params(
        val editFieldType: EditFieldType,
        val value: String?,
        val title: String?,
    ) : Parcelable {
    }
}
