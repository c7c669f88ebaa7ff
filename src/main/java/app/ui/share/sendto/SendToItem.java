package app.ui.share.sendto;

import com.quaralio.consumer.ui.video.share.send_to.SendToItemType;

import app.common.adapter.Identifiable;
import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable model for one send-to row: id, an optional imageUrl and itemName, and non-null
 * initials and itemType. getId exposes id for Identifiable. equals and hashCode compare all five
 * fields and tolerate null in the two optional strings. The masked constructor fills the arguments
 * it is told to default.
 */
public final class SendToItem implements Identifiable<Integer> {
    public final int id;
    public final String imageUrl;
    public final String initials;
    public final SendToItemType itemType;
    public final String itemName;

    /**
     * Only initials and itemType are null-checked. imageUrl and itemName may be null, and
     * SendToAdapter handles a null imageUrl.
     */
    public SendToItem(int id, String imageUrl, String itemName, String initials, SendToItemType itemType) {
        Intrinsics.checkNotNullParameter(initials, "initials");
        Intrinsics.checkNotNullParameter(itemType, "itemType");
        this.id = id;
        this.imageUrl = imageUrl;
        this.itemName = itemName;
        this.initials = initials;
        this.itemType = itemType;
    }

    @Override
    public Integer getId() {
        return Integer.valueOf(this.id);
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof SendToItem) && getId().intValue() == ((SendToItem) obj).getId().intValue() && Intrinsics.areEqual(this.imageUrl, ((SendToItem) obj).imageUrl) && Intrinsics.areEqual(this.itemName, ((SendToItem) obj).itemName) && Intrinsics.areEqual(this.initials, ((SendToItem) obj).initials) && Intrinsics.areEqual(this.itemType, ((SendToItem) obj).itemType);
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier chain over id, imageUrl, itemName, initials and itemType in that order,
        // where a null field adds 0.
        int hash = Integer.hashCode(getId().intValue()) * 31;
        String imageUrl = this.imageUrl;
        int result = (hash + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String itemName = this.itemName;
        int result2 = (result + (itemName != null ? itemName.hashCode() : 0)) * 31;
        String initials = this.initials;
        int result3 = (result2 + (initials != null ? initials.hashCode() : 0)) * 31;
        SendToItemType sendToItemType = this.itemType;
        if (sendToItemType != null) {
            return result3 + sendToItemType.hashCode();
        }
        return result3;
    }

    @Override
    public String toString() {
        StringBuilder sb = TextHelper.newBuilderWithString("SendToItem(id=");
        sb.append(getId());
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", itemName=");
        sb.append(this.itemName);
        sb.append(", initials=");
        sb.append(this.initials);
        sb.append(", itemType=");
        sb.append(this.itemType);
        sb.append(")");
        return sb.toString();
    }

    // Each mask bit marks a parameter that takes its default value.
    public SendToItem(int id, String imageUrl, String itemName, String initials, SendToItemType itemType, int mask) {
        // Example: mask 18 (2 + 16) stores a null imageUrl and SendToItemType.PERSON but keeps
        // itemName and initials. The value 1 is never tested, so id always passes through
        // unchanged.
        this(id, (mask & 2) != 0 ? null : imageUrl, (mask & 4) != 0 ? null : itemName, (mask & 8) != 0 ? "" : initials, (mask & 16) != 0 ? SendToItemType.PERSON : itemType);
    }
}
