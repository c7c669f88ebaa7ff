/*
 * Base for the sticker list holders; it passes the view to ContainerViewHolder and ignores the
 * marker.
 */
package app.sticker.adapter;

import android.view.View;

import app.common.adapter.ContainerViewHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ItemViewHolder extends ContainerViewHolder
{
    public ItemViewHolder(View view, DefaultConstructorMarker defaultConstructorMarker)
    {
        super(view);
    }
}
