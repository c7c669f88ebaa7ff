/*
 * DiffUtil callback for comparing two item lists. A supplied two-argument function decides whether
 * two entries are the same item, while equals decides whether their content matches. One fixed
 * payload, given at construction, is returned for items whose content changed.
 */
package app.solterex.categories;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class SolterexDiffCallback extends DiffUtil.Callback {
  public final Function2 itemComparator;

  public final List oldItems;

  public final List newItems;

  public final Object payload;

  public SolterexDiffCallback(Function2 itemComparator, List oldItems, List newItems, Object payload) {
    this.itemComparator = itemComparator;
    this.oldItems = oldItems;
    this.newItems = newItems;
    this.payload = payload;
  }

  @Override
  public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
    return Intrinsics.areEqual(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition));
  }

  @Override
  public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
    // The comparator must return a Boolean; any other result fails the cast.
    return ((Boolean) this.itemComparator.invoke(this.oldItems.get(oldItemPosition), this.newItems.get(newItemPosition)))
        .booleanValue();
  }

  @Override
  public Object getChangePayload(int oldItemPosition, int newItemPosition) {
    // Returns null for equal content and the fixed payload otherwise; DiffUtil asks for this only
    // after areItemsTheSame is true and areContentsTheSame is false.
    return areContentsTheSame(oldItemPosition, newItemPosition) ? null : this.payload;
  }

  @Override
  public int getNewListSize() {
    return this.newItems.size();
  }

  @Override
  public int getOldListSize() {
    return this.oldItems.size();
  }
}
