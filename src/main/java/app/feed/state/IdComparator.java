/*
 * Orders elements by FeedInstance id via BindingAdapters.compareValues; both arguments are cast,
 * so elements must be FeedInstance.
 */
package app.feed.state;

import com.quaralio.consumer.io.model.FeedInstance;

import app.BindingAdapters;

import java.util.Comparator;

public final class IdComparator<T> implements Comparator<T> {

  @Override
  public final int compare(T first, T second) {
    return BindingAdapters.compareValues(((FeedInstance) first).getId(), ((FeedInstance) second).getId());
  }

}
