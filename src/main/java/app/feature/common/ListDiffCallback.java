/*
 * Adapts two lists and a DiffUtil.ItemCallback to the position-based DiffUtil.Callback.
 * Same-instance pairs are treated as the same item with the same contents before the item callback
 * is asked. List sizes are supplied by the caller rather than read from the lists.
 */
package app.feature.common;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

public final class ListDiffCallback extends DiffUtil.Callback {
  public final List<?> oldList;
  public final List<?> newList;

  public final DiffUtil.ItemCallback itemCallback;

  /**
   * These sizes bound the positions DiffUtil passes in, so each must not exceed its list's size or
   * get() throws. A smaller size makes DiffUtil compare only that many leading elements.
   */
  public final int oldSize;
  public final int newSize;

  public ListDiffCallback(List<?> oldList, List<?> newList, DiffUtil.ItemCallback itemCallback, int oldSize, int newSize) {
    this.oldList = oldList;
    this.newList = newList;
    this.itemCallback = itemCallback;
    this.oldSize = oldSize;
    this.newSize = newSize;
  }

  @Override
  public int getOldListSize() {
    return oldSize;
  }

  @Override
  public int getNewListSize() {
    return newSize;
  }


  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldList.get(oldItemPosition);
    Object newItem = newList.get(newItemPosition);
    //  fast check by identity
    if (oldItem == newItem) {
      return true;
    }
    return itemCallback.areItemsTheSame(oldItem, newItem);
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    Object oldItem = oldList.get(oldItemPosition);
    Object newItem = newList.get(newItemPosition);
    // No identity shortcut is needed here, because DiffUtil asks for a payload only for matched
    // pairs whose contents differ, and the same instance never reaches this point.
    return itemCallback.getChangePayload(oldItem, newItem);
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    //  fast check by identity; content equals if identity is equal
    Object oldItem = oldList.get(oldItemPosition);
    Object newItem = newList.get(newItemPosition);
    if (oldItem == newItem) {
      return true;
    }

    return itemCallback.areContentsTheSame(oldItem, newItem);
  }
}
