/*
 * In-memory FeedInstanceRegistry keeping stored instances in insertion order plus a set of removed
 * ids; resolve swaps each requested instance for its stored equal and drops any whose id was
 * removed.
 */
package app.feed.state;

import com.quaralio.consumer.io.model.FeedInstance;

import app.BindingAdapters;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import kotlin.collections.CollectionsKt;

public final class LocalFeedInstanceRegistry implements FeedInstanceRegistry {
   /**
    * Holds ids passed to removeById and is never cleared, so a later update with such an id is
    * stored but still filtered out of resolve.
    */
   public final Set<Integer> favoriteIds = new LinkedHashSet<>();
   public final Set<FeedInstance> instances = new LinkedHashSet<>();

   @Override
   public void update(FeedInstance feedInstance) {
      // Removing first moves an already known instance to the end of the set.
      if (this.instances.contains(feedInstance)) {
         this.instances.remove(feedInstance);
      }

      this.instances.add(feedInstance);
   }

   @Override
   public List<FeedInstance> resolve(FeedInstance... feedInstances) {
      Iterable<FeedInstance> knownInstances = this.instances;
      Collection<Integer> knownIds = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(knownInstances, 10));
      for (FeedInstance instance : knownInstances) {
         knownIds.add(instance.getId().intValue());
      }

      Collection<Integer> requestedIds = new ArrayList<>(feedInstances.length);
      for (FeedInstance instance : feedInstances) {
         requestedIds.add(instance.getId().intValue());
      }

      // The union holds every stored id, so matching below keeps every stored instance, which is
      // then sorted by id.
      Set<Integer> ids = CollectionsKt.union(knownIds, CollectionsKt.toSet(requestedIds));
      Collection<FeedInstance> matching = new ArrayList<>();
      for (FeedInstance instance : this.instances) {
         if (ids.contains(instance.getId())) {
            matching.add(instance);
         }
      }

      List<FeedInstance> sorted = CollectionsKt.sortedWith(matching, new IdComparator<>());
      // Replace each requested instance with the stored one that equals it, if any.
      Collection<FeedInstance> resolved = new ArrayList<>(feedInstances.length);
      for (FeedInstance instance : feedInstances) {
         FeedInstance current = instance;
         // indexOf uses FeedInstance equality, so a requested instance with no stored equal is
         // returned as passed in.
         int index = sorted.indexOf(instance);
         if (index > -1) {
            current = sorted.get(index);
         }

         resolved.add(current);
      }

      List<FeedInstance> result = CollectionsKt.toMutableList(resolved);
      // Drops results whose id went through removeById; for example after removeById(7), a request
      // for an instance with id 7 gets back a list without it.
      result.removeIf(new Predicate<FeedInstance>() {
         @Override
         public boolean test(FeedInstance it) {
            return LocalFeedInstanceRegistry.this.favoriteIds.contains(it.getId());
         }
      });
      return result;
   }

   @Override
   public void removeById(int id) {
      // Removes every stored instance with that id, then records the id so resolve keeps excluding
      // it.
      this.instances.removeIf(new ByIdPredicate<>(id));
      this.favoriteIds.add(id);
   }
}
