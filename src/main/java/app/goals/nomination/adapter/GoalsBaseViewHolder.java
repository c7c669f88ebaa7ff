package app.goals.nomination.adapter;

import android.view.View;

import app.navigation.core.ui.ContainerViewHolder;
import app.ui.bindings.ViewExtKt;

import s1.Unit;
import s1.s.a.Function1;
import s1.s.b.DefaultConstructorMarker;
import s1.s.b.Intrinsics;

/**
 * Base holder that wires the click action to the whole row once, when the holder is created rather
 * than on each bind.
 */
public abstract class GoalsBaseViewHolder extends ContainerViewHolder {
    /**
     * The marker argument is never read, and both subclasses pass null.
     */
    public GoalsBaseViewHolder(View view, Function1<? super Integer, Unit> onClickAction, DefaultConstructorMarker marker) {
        super(view);
        View itemView = this.itemView;
        Intrinsics.d(itemView, "itemView");
        ViewExtKt.onClick(this, itemView, onClickAction);
    }
}
