package app.feature.common

import androidx.recyclerview.widget.RecyclerView
import app.common.autoNotify as notifyByDiff

/**
 * The comparator decides whether an old and a new element are the same item.
 */
interface DiffDispatcher {
  /**
   * Dispatches the difference between the old and the new list to the adapter.
   */
  fun <T> diffAndDispatch(
    adapter: RecyclerView.Adapter<*>,
    old: List<T>,
    new: List<T>,
    payload: Any? = null,
    compare: (T, T) -> Boolean
  ) {
    adapter.autoNotify(old, new, payload, compare)
  }

  /**
   * Unless an adapter overrides it, the difference goes to the adapter as DiffUtil finds it.
   */
  fun <T> RecyclerView.Adapter<*>.autoNotify(
    old: List<T>,
    new: List<T>,
    payload: Any? = null,
    compare: (a: T, b: T) -> Boolean
  ) {
    notifyByDiff(old, new, payload, compare)
  }
}
