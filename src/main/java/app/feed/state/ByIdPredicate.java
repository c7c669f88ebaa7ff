/*
 * Predicate that matches a FeedInstance by its int id; LocalFeedInstanceRegistry.removeById uses
 * it to drop stored instances with that id.
 */
package app.feed.state;

import com.quaralio.consumer.io.model.FeedInstance;

import java.util.function.Predicate;

public final class ByIdPredicate<T> implements Predicate {
   public final int id;

   @Override
   public boolean test(Object value) {
      FeedInstance it = (FeedInstance)value;
      return it.getId().intValue() == this.id;
   }

   public ByIdPredicate(int id) {
      this.id = id;
   }
}
