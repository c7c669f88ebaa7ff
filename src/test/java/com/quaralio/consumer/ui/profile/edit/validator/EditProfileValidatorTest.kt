/*
 * Tests EditProfileValidator directly, built on an empty MutableLiveData. ValidateUsername is used
 * as a predicate that answers true when a username contains a listed special character.
 * createValidation turns an edit flow and an invalid flag into a LiveData that holds a message
 * resource or null.
 */
package com.quaralio.consumer.ui.profile.edit.validator

import androidx.lifecycle.MutableLiveData
import com.quaralio.R
import com.quaralio.consumer.ui.profile.edit.EditFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The username rule behind editing a username: listed special characters are refused with a message. */
@RunWith(RobolectricTestRunner::class)
class EditProfileValidatorTest {

    private val validator = EditProfileValidator(MutableLiveData())

    @Test
    fun aUsernameWithASpecialCharacterIsCaughtAndUnderscoresDotsAndHyphensPass() {
        val hasSpecialCharacter = validator.ValidateUsername()
        // A true answer means the name is refused. Here "@" and "!" are caught, while underscore,
        // dot and hyphen all pass.
        assertTrue(hasSpecialCharacter("ava@home"))
        assertTrue(hasSpecialCharacter("ben!"))
        assertFalse(hasSpecialCharacter("cleo_d.o-e"))
    }

    @Test
    fun onlyAnInvalidUsernameCarriesTheNoSpecialCharactersMessage() {
        assertEquals(R.string.no_special_characters, validator.createValidation(EditFlow.EditUsername(), true).value)
        // The message is set only for a username flow marked invalid. A valid username, or any
        // other flow even when marked invalid, gives null.
        assertNull(validator.createValidation(EditFlow.EditUsername(), false).value)
        assertNull(validator.createValidation(EditFlow.EditBio(), true).value)
    }
}
