/*
 * Maps an edit-profile step to a ProfileIntValue holding a fixed field index (first name 0 through
 * location 4) and an optional error string. It also supplies a username check that reports whether
 * text contains any forbidden punctuation.
 */
package com.quaralio.consumer.ui.profile.edit.validator

import com.quaralio.R
import com.quaralio.consumer.ui.profile.edit.EditFlow
import androidx.lifecycle.MutableLiveData
import app.profile.edit.form.ProfileIntValue

class EditProfileValidator(val validationData: MutableLiveData<ProfileIntValue>) {

    val usernamePattern = Regex("[~{}|!#\$%^()*\\[\\]+=',:;<>?@]+")

    fun createValidation(editFlow: EditFlow, isValid: Boolean): ProfileIntValue {
        val result = { value: Int, errorMessage: Int? -> ProfileIntValue(value, errorMessage) }

        // Only the username branch can carry an error, and it is attached when isValid is true.
        // This when is an expression with no else, so any new EditFlow subtype needs its own
        // branch here.
        return when (editFlow) {
            is EditFlow.EditFirstName -> result(
                0,
                null
            )
            is EditFlow.EditLastName -> result(
                1,
                null
            )
            is EditFlow.EditUsername -> result(
                2,
                if (isValid) R.string.no_special_characters else null
            )
            is EditFlow.EditBio -> result(
                3,
                null
            )
            is EditFlow.EditLocation -> result(
                4,
                null
            )
        }
    }

    inner class ValidateUsername : (String) -> (Boolean) {
        /**
         * Returns true when at least one listed character appears anywhere in the text. For
         * example, "ana@home" gives true, while "ana_home" gives false because underscore is not
         * in the set.
         */
        override fun invoke(text: String): Boolean {
            return usernamePattern.containsMatchIn(text)
        }
    }
}
