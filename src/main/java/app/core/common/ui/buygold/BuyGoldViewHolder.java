/*
 * Shared base type that the buy-gold adapter casts every holder to; it passes the row view on to
 * ContainerViewHolder and ignores the marker argument.
 */
package app.core.common.ui.buygold;

import android.view.View;

import app.common.adapter.ContainerViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;

public abstract class BuyGoldViewHolder extends ContainerViewHolder {
    public BuyGoldViewHolder(@NotNull View view, DefaultConstructorMarker defaultConstructorMarker) {
        super(view);
    }
}
