package com.quaralio.lite_android.ui.goals

import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.databinding.AllGoalsBinding
import com.quaralio.R
import com.quaralio.lite_android.ui.LiteActivity
import com.quaralio.lite_android.ui.LiteScreens
import com.quaralio.lite_android.ui.goals.all_goals.AllGoalsFragment
import com.quaralio.lite_android.ui.goals.all_goals.FilterSelectorBottomSheet
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 1's all goals, from LiteActivity signed in: the goals tab's third page lists the company's
 * habit categories from the stand-in server, a category's tap opens it under its habits, and the
 * title, which names the filter, offers the others in the filter sheet.
 */
@RunWith(RobolectricTestRunner::class)
class AllGoalsScreenTest {

    private fun <T> find(fragments: FragmentManager, type: Class<T>): T? {
        for (fragment in fragments.fragments) {
            if (type.isInstance(fragment)) return type.cast(fragment)
            find(fragment.childFragmentManager, type)?.let { return it }
        }
        return null
    }

    private fun LiteActivity.rows() = findViewById<RecyclerView?>(R.id.rvHabits)?.children
        ?.map { (it.findViewById<TextView?>(R.id.tvCategoryTitle) ?: it.findViewById<TextView>(R.id.tvName)).text.toString() }
        ?.toList()

    @Test
    fun allGoalsListsTheCategoriesOpensOneAndFiltersFromTheTitle() {
        GoalsBackend.signIn("ben@northwind.example")
        val activity = LiteScreens.start().get()
        // the drawer's goals item
        activity.getViewModel().navigationHolder.event.value = R.id.goalsFragment
        LiteScreens.await { activity.findViewById<ViewPager?>(R.id.vpGoalsPager)?.adapter?.count == 3 }
        activity.findViewById<ViewPager>(R.id.vpGoalsPager).currentItem = 2
        LiteScreens.await { activity.rows() == listOf("Teamwork", "Growth") }

        activity.findViewById<RecyclerView>(R.id.rvHabits).getChildAt(0).performClick()
        LiteScreens.await { activity.rows() == listOf("Teamwork", "Helping hand", "Clear feedback", "Growth") }

        val title = (find(activity.supportFragmentManager, AllGoalsFragment::class.java)!!.binding as AllGoalsBinding).titleView
        assertEquals("All goals", title.text.toString())
        title.performClick()
        LiteScreens.await { find(activity.supportFragmentManager, FilterSelectorBottomSheet::class.java)?.view != null }
        // the sheet's second choice: individual goals
        (find(activity.supportFragmentManager, FilterSelectorBottomSheet::class.java)!!.requireView() as ViewGroup).getChildAt(1).performClick()
        LiteScreens.await { find(activity.supportFragmentManager, FilterSelectorBottomSheet::class.java) == null }
        assertEquals("Individual goals", title.text.toString())
    }
}
