/*
 * Keeps the bottom-bar graphs, each a BottomGraph that ties a button id to a navigation graph
 * resource and a graph id, together with the FragmentManager and container id their
 * NavHostFragments go into. ensureNavHostFragment creates or reuses one NavHostFragment per tag,
 * and createTag turns an int id into such a tag. The constructor stores its three arguments and
 * starts tagsById (int to tag) and enabledByTag (tag to Boolean) empty. currentTag and onReady are
 * public mutable fields that start null.
 */
package app.animation;

import android.util.SparseArray;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.navigation.fragment.NavHostFragment;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BottomBarController {
   public String currentTag;
   public Function0<Unit> onReady;
   public final List<BottomGraph> bottomGraphs;
   public final FragmentManager fragmentManager;
   public final int containerId;
   public final SparseArray<String> tagsById;
   public final HashMap<String, Boolean> enabledByTag;

   /**
    * A tag is the fixed prefix followed by the decimal id, so id 7 gives
    * navigationBottomBarController#7. The same id always yields the same tag, which lets a
    * fragment be found again by tag.
    */
   public final String createTag(int id) {
     return "navigationBottomBarController#" + id;
   }

   // Reuses the fragment already added under this tag, otherwise adds a new one right away.
   public final NavHostFragment ensureNavHostFragment(int graphResId, String tag, FragmentManager fragmentManager, int containerId) {
      // This uses the fragmentManager and containerId arguments, not the fields of the same names.
      // A fragment already stored under the tag is cast without a check, so the tag must belong to
      // a NavHostFragment or a ClassCastException follows.
      NavHostFragment navHostFragment = (NavHostFragment)fragmentManager.findFragmentByTag(tag);
      if (navHostFragment == null) {
         navHostFragment = NavHostFragment.create(graphResId);
         FragmentTransaction transaction = fragmentManager.beginTransaction();
         transaction.add(containerId, navHostFragment, tag);
         // commitNow adds the fragment synchronously, so it is attached before it is returned, and
         // a second call with the same tag finds it instead of adding a duplicate.
         transaction.commitNow();
      }

      return navHostFragment;
   }

   public BottomBarController(List<BottomGraph> bottomGraphs, FragmentManager fragmentManager, int containerId) {
      this.bottomGraphs = bottomGraphs;
      this.fragmentManager = fragmentManager;
      this.containerId = containerId;
      this.tagsById = new SparseArray<>();
      this.enabledByTag = new HashMap<>();
   }

   /**
    * BottomGraph is a value type whose equality and hash cover all three ids.
    */
   public static final class BottomGraph {
      public final int buttonId;
      public final int graphResId;
      public final int graphId;

      public BottomGraph(int buttonId, int graphResId, int graphId) {
         this.buttonId = buttonId;
         this.graphResId = graphResId;
         this.graphId = graphId;
      }

      @Override
      public String toString() {
         StringBuilder builder = (new StringBuilder()).append("BottomGraph(buttonId=");
         builder = builder.append(this.buttonId).append(", graphResId=");
         builder = builder.append(this.graphResId).append(", graphId=");
         return builder.append(this.graphId).append(")").toString();
      }

      @Override
      public int hashCode() {
         int result = Integer.hashCode(this.buttonId);
         // With buttonId 1, graphResId 2 and graphId 3 the hash is (1*31+2)*31+3 = 1026, and equal
         // fields always give equal hashes.
         return (result * 31 + Integer.hashCode(this.graphResId)) * 31 + Integer.hashCode(this.graphId);
      }

      @Override
      public boolean equals(Object other) {
         if (this != other) {
            if (other instanceof BottomBarController.BottomGraph) {
               BottomBarController.BottomGraph graph = (BottomBarController.BottomGraph)other;
               if (this.buttonId == graph.buttonId && this.graphResId == graph.graphResId && this.graphId == graph.graphId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }
   }

   public interface TabResetListener {
      void onReset();
   }

   public interface TabSelectListener {
      void onSelect();
   }
}
