package app.ui.widgets

import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.prefs2.SurprisePreferences

class NavBarController(
    private val preferenceProvider : SurprisePreferences,
    private val graphConfigs : List<GraphConfig>,
    private val fragmentManager : FragmentManager,
    private val containerId : Int,
    private val onRecordFunction : () -> Unit
) {

    data class GraphConfig(@IdRes val buttonId : Int, @NavigationRes val graphId : Int)

    var title : String? = null
    private val tabLabels : SparseArray<String> = SparseArray()

    fun getNavController(graphConfig : GraphConfig, tag : String, fragmentManager : FragmentManager, containerId : Int) : NavHostFragment {
        // Reuses the host already attached under this tag so repeated calls don't add duplicates;
        // commitNow makes a new host findable by tag at once.
        val navHostFragment = fragmentManager.findFragmentByTag(tag) as? NavHostFragment ?: NavHostFragment.create(graphConfig.graphId).also {
            fragmentManager.beginTransaction().add(containerId, it, tag).commitNow()
        }
        return navHostFragment
    }

    private fun isPreferenceEnabled() : Boolean {
        return preferenceProvider.isLoggedIn()
    }

    /**
     * One tag per id, e.g. id 5 gives "navigationBottomBarController#5".
     */
    fun getBottomBarTag(id : Int) = "navigationBottomBarController#$id"

    private val navController : NavController
        get() {
            val primaryNavFragment = fragmentManager.primaryNavigationFragment
            return (primaryNavFragment as NavHostFragment).navController
        }

}
