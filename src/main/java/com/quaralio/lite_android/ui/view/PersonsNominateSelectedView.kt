/*
 * Shows a row of round icons for chosen team members, optionally followed by habit icons, above an
 * action button. setMembersAndHabits turns members into image, initials and solterex triples and
 * habits into icon URLs, fills the list at once and registers a layout listener built from the
 * same values. setSelectedMembers waits for the first layout with a non-zero size, then fills the
 * list once. Both use 42 dp icons, the same background drawable and a factor of 1.6.
 */
package com.quaralio.lite_android.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import androidx.constraintlayout.widget.ConstraintLayout
import app.BindingAdapters.dpToPx
import app.model.feed.SimpleIconListLayoutListener
import com.google.android.material.button.MaterialButton
import com.quaralio.R
import com.quaralio.lite_android.ui.nomination.habits.HabitSubcategory
import com.quaralio.lite_android.ui.nomination.list.NominationTeamMember

class PersonsNominateSelectedView(context: Context, attrs: AttributeSet?)
    : ConstraintLayout(context, attrs, 0) {

    init {
        inflate(context, R.layout.lite_view_persons_selected, this)
    }

    /**
     * Initializers and init blocks run in declaration order, so this lookup works only because the
     * inflate above runs first.
     */
    val actionButton : MaterialButton = findViewById(R.id.btnAction)

    fun setMembersAndHabits(members: List<NominationTeamMember>, habits: List<HabitSubcategory>) {
        val imageView = findViewById<SimpleIconListView>(R.id.lvAvatars)

        val list = members.map { Triple(it.profileImage, it.initials, it.solterex) }
        val urls = habits.map { it.iconUrl }
        val mediator = SimpleIconListView.MediatorImageList(list, urls)
        val size = dpToPx(42)

        imageView.addFittingItems(mediator, size, R.drawable.lite_bg_nomination_icon, 1.6f)

        imageView.viewTreeObserver.addOnGlobalLayoutListener(
                SimpleIconListLayoutListener(imageView, mediator, size, R.drawable.lite_bg_nomination_icon, 1.6f))
    }

    fun setSelectedMembers(members: List<NominationTeamMember>) {
        val imageView = findViewById<SimpleIconListView>(R.id.lvAvatars)

        imageView.viewTreeObserver.addOnGlobalLayoutListener(
            object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Layout passes before measuring give a zero size, and fitting avatars then
                    // would have no room to work with.
                    if (imageView.getMeasuredWidth() <= 0 || imageView.getMeasuredHeight() <= 0) {
                        return
                    }

                    // Removed before adding avatars so later layout passes do not add them again.
                    imageView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // A view's findViewById matches its own id, so this returns imageView itself.
                    val avatarsView = imageView.findViewById<SimpleIconListView>(R.id.lvAvatars)
                    avatarsView.addFittingAvatars(
                        members.map { Triple(it.profileImage, it.initials, it.solterex) },
                        dpToPx(42),
                        R.drawable.lite_bg_nomination_icon,
                        1.6f)
                }
            }
        )
    }
}
