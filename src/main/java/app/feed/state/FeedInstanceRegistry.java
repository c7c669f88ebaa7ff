/*
 * Contract for storing FeedInstance objects, resolving requested instances to stored ones, and
 * removing by id.
 */
package app.feed.state;

import com.quaralio.consumer.io.model.FeedInstance;

import java.util.List;

public interface FeedInstanceRegistry {

  void update(FeedInstance feedInstance);

  List<FeedInstance> resolve(FeedInstance... feedInstances);

  void removeById(int id);
}
