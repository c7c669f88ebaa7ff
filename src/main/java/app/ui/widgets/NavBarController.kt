/*
 * Gives a bottom navigation setup one NavHostFragment for each navigation graph and reads the
 * navigation controller from whichever fragment is primary. Each host is looked up by a tag and
 * created only when that tag is not found, so repeat calls reuse the same host. The logged-in
 * check is read from the preferences each time it is asked for.
 */
package app.ui.widgets

import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.prefs2.SurprisePreferences

class NavBarController(
    val preferences : SurprisePreferences,
    val graphConfigs : List<GraphConfig>,
    val fragmentManager : FragmentManager,
    val containerId : Int,
    val onRecordFunction : () -> Unit
) {

    /**
     * Pairs a bottom bar button id with the navigation graph it opens.
     */
    data class GraphConfig(@IdRes val buttonId : Int, @NavigationRes val graphId : Int)

    var title : String? = null
    val tabLabels : SparseArray<String> = SparseArray()

    fun getNavController(graphConfig : GraphConfig, tag : String, fragmentManager : FragmentManager, containerId : Int) : NavHostFragment {
        // commitNow adds the new host at once, so a later findFragmentByTag with the same tag
        // returns it and no duplicate is created.
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as? NavHostFragment ?: NavHostFragment.create(graphConfig.graphId).also {
            fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
        }
        return navHostFragment
    }

    val isPreferenceEnabled : Boolean
        get() = preferences.isLoggedIn()

    /**
     * Built from the id, so each id gets its own host tag.
     */
    fun getBottomBarTag(id : Int) = "navigationBottomBarController#$id"

    val navController : NavController
        get() {
            // Throws if there is no primary navigation fragment or if it is not a NavHostFragment.
            val primaryNavFragment = fragmentManager.primaryNavigationFragment
            return (primaryNavFragment as NavHostFragment).navController
        }

}
