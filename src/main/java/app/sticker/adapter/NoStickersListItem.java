/*
 * List entry marking that there are no stickers; it carries only an id, and that id alone drives
 * equals, hashCode and toString.
 */
package app.sticker.adapter;

import app.database.util.TextHelper;

public final class NoStickersListItem extends ListItem
{
    public final int id;

    public NoStickersListItem()
    {
        // Mask bit 1 is set, so the id is -2 whatever the first argument is; two default instances
        // are therefore equal.
        this(-2, 1);
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof NoStickersListItem)
            {
                NoStickersListItem other = (NoStickersListItem)obj;
                if(getId().intValue() == other.getId().intValue())
                    return true;
            }
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public Integer getId()
    {
        return Integer.valueOf(id);
    }

    @Override
    public int hashCode()
    {
        return Integer.valueOf(getId().intValue()).hashCode();
    }

    @Override
    public String toString()
    {
        return TextHelper.newBuilderWithString("NoStickersListItem(id=").append(getId()).append(")").toString();
    }

    // Bit 1 of the last argument selects the default id
    public NoStickersListItem(int id, int defaultsMask)
    {
        super(null);
        // With defaultsMask 1 the id becomes -2; with 0 the passed id is kept, so (5, 0) gives id
        // 5.
        id = (defaultsMask & 1) == 0 ? id : -2;
        this.id = id;
    }
}
