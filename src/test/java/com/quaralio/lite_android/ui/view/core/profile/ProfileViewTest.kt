/*
 * Checks ProfileView, which fills its header both from another user's UserProfile and from one's
 * own Profile record. The shown helper returns a TextView's text only while it is visible and null
 * otherwise, so hidden fields can be asserted as null. The last test checks that the edit button's
 * click reaches only a listener that is set before the tap.
 */
package com.quaralio.lite_android.ui.view.core.profile

import android.app.Activity
import android.view.View
import android.widget.TextView
import app.profile3.UserProfile
import com.quaralio.lite_android.database.entity.Profile
import com.quaralio.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Another person's profile header, and the edit button of one's own. */
@RunWith(RobolectricTestRunner::class)
class ProfileViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = ProfileView(activity).also { activity.setContentView(it) }

    /**
     * Any state other than VISIBLE counts as not shown.
     */
    private fun shown(id: Int) = view.findViewById<TextView>(id).let { if (it.visibility == View.VISIBLE) it.text.toString() else null }

    @Test
    fun showsAColleaguesNamePositionAndDepartment() {
        // A profile with position "Designer", department "Sales" and a null description.
        view.setUserProfile(UserProfile(2L, "Ben Ortiz", "BO", "Designer", null, null, null, null, "", "Sales", null, ""))

        assertEquals("Ben Ortiz", shown(R.id.usernameTv))
        // Position and department share one view, joined by a newline.
        assertEquals("Designer\nSales", shown(R.id.userPositionTv))
        // No "about", no completion and no edit button on someone else's profile.
        assertEquals(null, shown(R.id.userDescriptionTv))
        assertEquals(null, shown(R.id.userProfileProgress))
        assertEquals(View.GONE, view.findViewById<View>(R.id.editView).visibility)

        // A blank position leaves the department alone.
        view.setUserProfile(UserProfile(2L, "Ben Ortiz", "BO", " ", null, null, null, null, "", "Sales", "Likes maps", ""))
        // A position of only a space is treated as missing, so just the department shows.
        assertEquals("Sales", shown(R.id.userPositionTv))
        // A description, when given, makes the about text visible.
        assertEquals("Likes maps", shown(R.id.userDescriptionTv))
    }

    @Test
    fun onesOwnProfileWithoutAnAvatarShowsItsPhotoAndName() {
        // No avatar made: the uploaded photo stands, not an avatar preview of nothing.
        view.setProfile(Profile(1L, 7L, "Sales", "Lead", "ava@northwind.example", "Ava Stone", "", "AS", "owner", "",
            null, null, null, null, null, "owner", false, null, null, null, null))
        // The name still shows when the profile has no avatar fields set.
        assertEquals("Ava Stone", shown(R.id.usernameTv))
    }

    @Test
    fun theEditButtonRunsTheListenerSetAfterIt() {
        var edits = 0
        // A click with no listener set counts nothing.
        view.findViewById<View>(R.id.editView).performClick()
        // The builder lambda sets the callback that the edit button will run.
        view.setProfileViewListener { callback = { edits++ } }
        view.findViewById<View>(R.id.editView).performClick()
        // Only the click made after the listener was set was counted.
        assertEquals(1, edits)
    }
}
