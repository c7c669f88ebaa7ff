/*
 * Adapts a caller-supplied comparator and two lists to DiffUtil. Two items count as the same when
 * the comparator returns true, and their contents match by equals. One fixed payload is handed out
 * for every matched pair whose contents differ.
 */
package app.feature.common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ComparatorDiffCallback extends DiffUtil.Callback {
  public final Function2 comparator;
  public final List<?> oldList;
  public final List<?> newList;
  public final Object payload;

  public ComparatorDiffCallback(Function2 comparator, List<?> oldList, List<?> newList, Object payload) {
    this.comparator = comparator;
    this.oldList = oldList;
    this.newList = newList;
    this.payload = payload;
  }

  @Override
  public int getOldListSize() {
    return oldList.size();
  }

  @Override
  public int getNewListSize() {
    return newList.size();
  }


  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // The comparator's result is cast to Boolean, so any other return type throws
    // ClassCastException, and a null return throws when unboxed.
    return (Boolean) comparator.invoke(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // Example: with a comparator on ids, an old and a new item sharing an id but unequal by equals
    // get the payload, while equal ones get null.
    return areContentsTheSame(oldItemPosition, newItemPosition) ? null : payload;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return Intrinsics.areEqual(oldList.get(oldItemPosition), newList.get(newItemPosition));
  }
}
