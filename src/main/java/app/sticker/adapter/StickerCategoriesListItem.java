/*
 * List entry for the category tab strip, holding an id, the category names and the chosen index.
 * The constructor requires non-null categories and fills defaults from the mask. equals and
 * hashCode look only at categories, so two entries with the same names but different ids or
 * selected indexes compare equal.
 */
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
    public StickerCategoriesListItem(int id, List<String> categories, int selectedIndex, int defaultsMask)
    {
        super(null);
        // A null list throws before any field is set.
        Intrinsics.checkNotNullParameter(categories, "categories");
        // For example, defaultsMask=5 sets both bits, so id is -1 and selectedIndex is 0 whatever
        // was passed for them. defaultsMask=0 keeps both.
        int idOrDefault = (defaultsMask & 1) != 0 ? -1 : id;
        // With selectedIndex 3 and defaultsMask 1, only the id is replaced, giving id -1 and
        // selectedIndex 3.
        int selectedIndexOrDefault = (defaultsMask & 4) != 0 ? 0 : selectedIndex;
        this.id = idOrDefault;
        this.categories = categories;
        this.selectedIndex = selectedIndexOrDefault;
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
        // Hashing the categories list alone keeps this consistent with equals, so equal entries
        // share a hash.
        return categories.hashCode();
    }
}
