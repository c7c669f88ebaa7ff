/*
 * Immutable entry for one sticker row, holding an id, name, image URL, claimed flag and progress.
 * equals compares all five fields and hashCode mixes the same fields in constructor order. Any
 * change, such as new progress, therefore makes an unequal entry while getId stays the same.
 */
package app.sticker.adapter;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class StickersRowListItem extends ListItem
{
    public final String imageUrl;
    public final boolean isClaimed;
    public final String name;
    public final int id;
    public final int progress;

    public StickersRowListItem(int id, String name, String imageUrl, boolean isClaimed, int progress)
    {
        super(null);
        // Name and image URL must be non-null; either one being null throws before the fields are
        // set.
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(imageUrl, "imageUrl");
        this.id = id;
        this.name = name;
        this.imageUrl = imageUrl;
        this.isClaimed = isClaimed;
        this.progress = progress;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof StickersRowListItem)
            {
                StickersRowListItem other = (StickersRowListItem)obj;
                if(getId().intValue() == other.getId().intValue() && Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(imageUrl, other.imageUrl) && isClaimed == other.isClaimed && progress == other.progress)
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
        // Each step multiplies by 31 and adds the next field: for id 2, name hash 5, URL hash 7,
        // claimed, and progress 40, this gives 2*31+5=67, then 67*31+7=2084, then 2084*31+1=64605,
        // then 64605*31+40=2002795.
        int i = Integer.valueOf(getId().intValue()).hashCode() * 31;
        String s = name;
        int j = 0;
        int k;
        if(s != null)
            k = s.hashCode();
        else
            k = 0;
        k = (i + k) * 31;
        s = imageUrl;
        if(s != null)
            j = s.hashCode();
        i = (k + j) * 31;
        boolean flag = isClaimed;
        // A claimed row adds 1 at this step and an unclaimed one adds 0.
        k = flag ? 1 : 0;
        if(flag)
            k = 1;
        return Integer.valueOf(progress).hashCode() + (i + k) * 31;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = TextHelper.newBuilderWithString("StickersRowListItem(id=");
        stringbuilder.append(getId());
        stringbuilder.append(", name=");
        stringbuilder.append(name);
        stringbuilder.append(", imageUrl=");
        stringbuilder.append(imageUrl);
        stringbuilder.append(", isClaimed=");
        stringbuilder.append(isClaimed);
        stringbuilder.append(", progress=");
        return TextHelper.appendIntAndString(stringbuilder, progress, ")");
    }
}
