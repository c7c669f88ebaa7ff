/*
 * Value object for a vendor, holding a non-null name and an image Uri. getId returns the name, so
 * the name alone is its identity key, while equals and hashCode also take the image into account.
 */
package app.treasure.items.click;

import android.net.Uri;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class VendorItem
    implements Identifiable
{
    public final Uri imageUrl;
    public final String name;

    public VendorItem(String s, Uri uri)
    {
        // If either argument is null, this throws before any field is set.
        Intrinsics.checkNotNullParameter(s, "name");
        Intrinsics.checkNotNullParameter(uri, "imageUrl");
        name = s;
        imageUrl = uri;
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof VendorItem)
            {
                VendorItem other = (VendorItem)obj;
                if(Intrinsics.areEqual(name, other.name) && Intrinsics.areEqual(imageUrl, other.imageUrl))
                    return true;
            }
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public Object getId()
    {
        return name;
    }

    @Override
    public int hashCode()
    {
        // The hash is the name hash times 31 plus the Uri hash, so a name hash of 10 and a Uri
        // hash of 3 give 313.
        String s = name;
        int k = 0;
        int i;
        if(s != null)
            i = s.hashCode();
        else
            i = 0;
        int j = i * 31;
        Uri uri = imageUrl;
        if(uri != null)
            k = uri.hashCode();
        return j + k;
    }

    @Override
    public String toString()
    {
        StringBuilder stringbuilder = TextHelper.newBuilderWithString("Vendor(name=");
        stringbuilder.append(name);
        stringbuilder.append(", imageUrl=");
        stringbuilder.append(imageUrl);
        stringbuilder.append(")");
        return stringbuilder.toString();
    }
}
