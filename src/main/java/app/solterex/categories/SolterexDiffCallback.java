package app.solterex.categories;

import java.util.List;

import androidx.recyclerview.widget.DiffUtil;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Diffs two fixed item lists. Identity comes from the supplied comparator and content from
 * equals(); both lists are read by index and must not change during a diff.
 */
public final class SolterexDiffCallback extends DiffUtil.Callback {
  public final Function2 itemComparator;

  public final List oldItems;

  public final List newItems;

  public final Object payload;

  public SolterexDiffCallback(Function2 function2, List list, List list2, Object object) {
    this.itemComparator = function2;
    this.oldItems = list;
    this.newItems = list2;
    this.payload = object;
  }

  @Override
  public boolean areContentsTheSame(int i, int i2) {
    return Intrinsics.areEqual(this.oldItems.get(i), this.newItems.get(i2));
  }

  @Override
  public boolean areItemsTheSame(int i, int i2) {
    // The comparator must return a Boolean, or the cast fails.
    return ((Boolean) this.itemComparator.invoke(this.oldItems.get(i), this.newItems.get(i2)))
        .booleanValue();
  }

  @Override
  public Object getChangePayload(int i, int i2) {
    // No payload when contents are equal; otherwise always the same payload given at construction.
    return areContentsTheSame(i, i2) ? null : this.payload;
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
