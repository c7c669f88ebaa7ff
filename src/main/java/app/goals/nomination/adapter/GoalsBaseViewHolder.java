/*
 * Serves as the base for both goal list holders. After the parent holder stores the inflated view,
 * it registers the given click action on the whole row through ViewExtKt.onClick, passing this
 * holder along.
 */
package app.goals.nomination.adapter;

import android.view.View;

import app.navigation.core.ui.ContainerViewHolder;
import app.ui.bindings.ViewExtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class GoalsBaseViewHolder extends ContainerViewHolder {
    public GoalsBaseViewHolder(View view, Function1<? super Integer, Unit> onClickAction, DefaultConstructorMarker marker) {
        super(view);
        View itemView = this.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        ViewExtKt.onClick(this, itemView, onClickAction);
    }
}
