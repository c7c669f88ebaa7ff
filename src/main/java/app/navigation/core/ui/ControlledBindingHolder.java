/*
 * Binding view holder that adds a public, mutable Playable controller slot, which starts as null.
 * The constructor checks that the binding is not null and passes it to the parent with null as the
 * second argument.
 */
package app.navigation.core.ui;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * [BindingViewHolder] that carries a [Playable] controller.
 */
public final class ControlledBindingHolder<ViewBinding extends ViewDataBinding> extends BindingViewHolder<ViewBinding> {

    public Playable controller;

    public ControlledBindingHolder(ViewDataBinding viewBinding, View view, int defaultsMask) {
        super((ViewBinding) viewBinding, null);
        Intrinsics.checkNotNullParameter(viewBinding, "viewBinding");
        int viewDefaulted = defaultsMask & 2;
    }
}
