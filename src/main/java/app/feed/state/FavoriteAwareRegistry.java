/*
 * Wraps another FeedInstanceRegistry, passing updates and removals through to it while keeping its
 * own set of ids that resolve filters out of the wrapped registry's result.
 */
package app.feed.state;

import com.quaralio.consumer.io.model.FeedInstance;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import kotlin.collections.CollectionsKt;

public final class FavoriteAwareRegistry implements FeedInstanceRegistry {
   public final FeedInstanceRegistry globalRegistry;
   public final Set<Integer> favoriteIds;

   public FavoriteAwareRegistry(FeedInstanceRegistry globalRegistry) {
      this.globalRegistry = globalRegistry;
      this.favoriteIds = new LinkedHashSet<>();
   }

   @Override
   public void update(final FeedInstance feedInstance) {
      this.globalRegistry.update(feedInstance);
      // An instance not marked favorite for the current user has its id added to favoriteIds,
      // which hides it from resolve; a later update marked favorite removes the id again.
      if (feedInstance.isFavoriteForCurrentUser()) {
         this.favoriteIds.remove(feedInstance.getId());
      } else {
         this.favoriteIds.add(feedInstance.getId());
      }

   }

   @Override
   public List<FeedInstance> resolve(FeedInstance... feedInstances) {
      // Copying into a mutable list lets removeIf drop the ids held in favoriteIds from the
      // wrapped registry's result.
      List<FeedInstance> result = CollectionsKt.toMutableList(this.globalRegistry.resolve(Arrays.copyOf(feedInstances, feedInstances.length)));
      result.removeIf(new Predicate<FeedInstance>() {
         @Override
         public boolean test(FeedInstance it) {
            return FavoriteAwareRegistry.this.favoriteIds.contains(it.getId());
         }
      });
      return result;
   }

   @Override
   public void removeById(int id) {
      this.globalRegistry.removeById(id);
   }
}
