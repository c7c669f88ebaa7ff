/*
 * Both checks always return false, so DiffUtil treats every old item as removed and every new one
 * as inserted.
 */
package app.navigation.core.ui;

public final class DefaultDiffCallback<DataType> extends androidx.recyclerview.widget.DiffUtil.ItemCallback<DataType> {
    @Override
    public boolean areItemsTheSame(DataType oldItem, DataType newItem) {
        return false;
    }

    @Override
    public boolean areContentsTheSame(DataType oldItem, DataType newItem) {
        return false;
    }

}
