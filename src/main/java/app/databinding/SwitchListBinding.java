/*
 * Abstract binding for a list screen with a toggle switch and an icon, holding the TasksViewModel
 * that a generated subclass reads.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.tasks.TasksViewModel;

public abstract class SwitchListBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView iconView;
    public final SwitchCompat toggleSwitch;

    public TasksViewModel viewModel;

    /**
     * The description, title, list and scroll views are passed in only to match the subclass call
     * and are not kept.
     */
    public SwitchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.ImageView iconView, android.widget.TextView descriptionTv,
        RecyclerView itemsRv, ScrollView parentScrollView, SwitchCompat toggleSwitch,
        android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.toggleSwitch = toggleSwitch;
    }
}
