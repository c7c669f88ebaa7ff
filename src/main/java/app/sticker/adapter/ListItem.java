/*
 * Base for sticker list entries, each giving an Integer id; both constructors do nothing.
 */
package app.sticker.adapter;

import app.common.adapter.Identifiable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ListItem
    implements Identifiable<Integer>
{
    public ListItem(DefaultConstructorMarker defaultConstructorMarker)
    {
    }

    public ListItem()
    {
    }

}
