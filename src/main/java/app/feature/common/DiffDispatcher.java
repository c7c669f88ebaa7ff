package app.feature.common;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * The comparator decides whether an old and a new element are the same item.
 */
public interface DiffDispatcher {
  /**
   * Dispatches the difference between the old and the new list to the adapter.
   */
  <T> void diffAndDispatch(
    RecyclerView.Adapter<?> adapter,
    List<? extends T> oldList,
    List<? extends T> newList,
    Object payload,
    Function2<? super T, ? super T, Boolean> comparator);
}
