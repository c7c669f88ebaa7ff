/*
 * Builds EditProfileFieldsViewModel and EditProfileViewModel by hand over a LiteFeedSession.
 * editor() starts a field's edit flow and waits for currentField. The save tests write into
 * currentField, call updateProfile, then poll the cached profile or errorMessage. The last test
 * clicks the edit handlers and reads the navigation command each one posts.
 */
package com.quaralio.lite_android.ui.profile.edit

import app.dialog.confirm.NavigationCommand
import app.network.api.ProfileApi
import app.prefs.ContextResourceProvider
import app.profile.args.EditLocationNavAction
import app.profile.args.EditTextFieldNavAction
import app.profile.data.ProfileUpdaterImpl
import com.quaralio.lite_android.data_source.ProfileDataSourceImpl
import com.quaralio.lite_android.ui.feed.LiteFeedSession
import com.quaralio.lite_android.ui.feed.LiteFeedSession.Companion.awaitMain
import com.quaralio.lite_android.ui.profile.common.EditFieldType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The edit screen opens each field's editor with the field's value, titled "Edit" for a
 * field that has one and "Add" for an empty one; the field editor's view model loads the field from one's cached profile and saves it through
 * the profile updater to the stand-in server; a field the server refuses shows the server's sentence.
 */
@RunWith(RobolectricTestRunner::class)
class EditProfileFieldsTest {

    /**
     * The profile updater and the repository both work over the session's database. initEditFlow
     * fills currentField asynchronously, so the wait keeps callers from reading null.
     */
    private fun LiteFeedSession.editor(field: EditFieldType): EditProfileFieldsViewModel {
        val profiles = ProfileDataSourceImpl(api(), database.profilesDao(), preferences, database.teamMemberDao())
        return EditProfileFieldsViewModel(profileRepository, ProfileUpdaterImpl(profiles)).apply {
            initEditFlow(field)
            awaitMain { currentField != null }
        }
    }

    @Test
    fun anEditedTitleIsSavedOnTheServerAndInTheCache() {
        val cleo = LiteFeedSession("cleo@northwind.example")
        val editor = cleo.editor(EditFieldType.TITLE)
        // The editor starts from the cached profile's position, which is the value that TITLE
        // edits.
        assertEquals(runBlocking { cleo.profileRepository.fetchProfile() }.position, editor.currentField!!.value)

        editor.currentField!!.value = "Head of Design"
        editor.updateProfile()
        // Polls the cache until the new title shows, then asks the server directly to confirm the
        // title was saved there as well.
        awaitMain { runBlocking { cleo.profileRepository.fetchProfile() }.position == "Head of Design" }
        assertEquals("Head of Design", runBlocking { cleo.api<ProfileApi>().getProfile() }.position)
    }

    @Test
    fun aBlankNameIsRefusedWithTheServersSentence() {
        val cleo = LiteFeedSession("cleo@northwind.example")
        val editor = cleo.editor(EditFieldType.NAME)
        // A single space is sent to the server as the name, and the server refuses it as blank.
        editor.currentField!!.value = " "
        editor.updateProfile()
        awaitMain { editor.errorMessage.value != null }
        assertEquals("can't be blank", editor.errorMessage.value)
        // The cached name is unchanged, so a refused save leaves the cache as it was.
        assertEquals("Cleo Marchetti", runBlocking { cleo.profileRepository.fetchProfile() }.fullName)
    }

    @Test
    fun theEditScreenOpensAnEditorWithTheValueTitledEditOrAdd() {
        val ben = LiteFeedSession("ben@northwind.example")
        val screen = EditProfileViewModel(ben.profileRepository, ContextResourceProvider(RuntimeEnvironment.getApplication()))
        awaitMain { screen.profile.value != null }
        // Remembers the current navigation value, runs the click, and waits until a different
        // value is posted. Because it compares with the previous value, it can be called twice in
        // a row on the same LiveData.
        fun open(click: () -> Unit): Any {
            val before = screen.navigationEventsLiveData.value
            click()
            awaitMain { screen.navigationEventsLiveData.value != before }
            return (screen.navigationEventsLiveData.value as NavigationCommand.ToDirectionCommand).direction
        }

        // Ben has the title "Illustrator", so its editor is titled "Edit title". His location is
        // null, so its editor on the next line is titled "Add location".
        val title = EditProfileTextFieldFragment.Params(EditFieldType.TITLE, "Illustrator", "Edit title")
        assertEquals(EditTextFieldNavAction(title), open(screen::onEditTitleClick))
        assertEquals(EditLocationNavAction(EditLocationFragment.Params(null, "Add location")), open(screen::onEditLocationClick))
    }
}
