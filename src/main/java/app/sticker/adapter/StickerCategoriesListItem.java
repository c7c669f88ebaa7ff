package app.sticker.adapter;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StickerCategoriesListItem extends ListItem
{
    public final List<String> categories;
    public final int id;
    public final int selectedIndex;

    // Bits 1 and 4 of the last argument select the default id and selected index
    public StickerCategoriesListItem(int i, List<String> list, int j, int k)
    {
        super(null);
        // A null categories list throws here, before any field is set.
        Intrinsics.checkNotNullParameter(list, "categories");
        // For example, k=5 sets both bits, so id is -1 and selectedIndex is 0 whatever i and j
        // were. k=0 keeps both.
        int l = (k & 1) != 0 ? -1 : i;
        int i1 = (k & 4) != 0 ? 0 : j;
        id = l;
        categories = list;
        selectedIndex = i1;
    }

    @Override
    public Integer getId()
    {
        return Integer.valueOf(id);
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = TextHelper.newBuilderWithString("StickerCategoriesListItem(id=");
        stringbuilder.append(Integer.valueOf(id));
        stringbuilder.append(", categories=");
        stringbuilder.append(categories);
        stringbuilder.append(", selectedIndex=");
        return TextHelper.appendIntAndString(stringbuilder, selectedIndex, ")");
    }

    /**
     * Only categories take part in equals and hashCode. Items that differ only in id or
     * selectedIndex compare equal.
     */
    @Override
    public boolean equals(Object obj)
    {
        if(obj == this)
            return true;
        if(!(obj instanceof StickerCategoriesListItem))
        {
            return false;
        } else
        {
            obj = (StickerCategoriesListItem)obj;
            return Intrinsics.areEqual(categories, ((StickerCategoriesListItem) (obj)).categories);
        }
    }

    @Override
    public int hashCode()
    {
        return categories.hashCode();
    }
}
