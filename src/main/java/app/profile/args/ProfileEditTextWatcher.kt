/*
 * Reacts to each edit in the profile text-field editor. It stores the trimmed text in the view
 * model's current field, recomputes whether saving is allowed and refreshes the clear button,
 * error and help-message widgets. Views are looked up through requireView, so callbacks must only
 * arrive while the fragment's view exists.
 */
package app.profile.args

import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.textfield.TextInputLayout
import com.quaralio.R
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import com.quaralio.lite_android.ui.profile.edit.EditProfileTextFieldFragment

class ProfileEditTextWatcher(private val fragment: EditProfileTextFieldFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // Trimming happens before the value is stored and before every length check, so "  abc "
        // is saved and measured as "abc".
        val value = s.toString().trim()
        val model = fragment.viewModel
        model.currentField?.value = value
        // Saving is enabled only for a valid value that differs from the initial one
        val rules = model.validator.value
        val field = model.currentField
        val isValid = if (field != null) {
            // Rules are chosen by enum ordinal. Ordinal 0 needs non-blank text with no match of
            // the validator pattern anywhere in it. Ordinal 3 allows at most 255 characters, so
            // 256 fails. Any other ordinal passes, and a missing field is invalid.
            when (field.field.ordinal) {
                0 -> {
                    val text = field.value as String
                    text.isNotBlank() && !rules.pattern.containsMatchIn(text)
                }
                3 -> (field.value as String).length <= 255
                else -> true
            }
        } else {
            false
        }
        val current = model.currentField
        model.saveEnabled.value = isValid && current?.value != current?.previousValue
        fragment.requireView().findViewById<ImageView>(R.id.profile_edit_clean_btn).isVisible = value.isNotBlank()
        // Any error shown earlier is cleared on every edit.
        fragment.requireView().findViewById<TextInputLayout>(R.id.profile_edit_text_layout).error = null
        if (fragment.fieldType == EditFieldType.BIO) {
            fragment.requireView().findViewById<TextView>(R.id.profile_edit_text_help_message).isSelected = value.length >= 255
        }
    }
}
