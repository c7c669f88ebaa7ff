/*
 * One entry in the video effect list: an id, an order, an image key, a mutable selection flag and
 * the surprise effect it stands for. Equality, hashing and toString cover all five fields, so
 * toggling selected changes how the item compares and hashes.
 */
package app.video.preview.effects.item;

import app.common.adapter.Identifiable;
import app.effect.surprise.SurpriseEffect;

import java.util.Objects;

public final class VideoEffectItem implements Identifiable<Integer> {

    public final int id;

    public final int order;

    public final String imageKey;

    public boolean selected;

    public final SurpriseEffect effectItem;

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoEffectItem) {
                VideoEffectItem other = (VideoEffectItem) o;
                if (this.getId().intValue() == other.getId().intValue() && this.order == other.order && Objects.equals(this.imageKey, other.imageKey) && this.selected == other.selected && Objects.equals(this.effectItem, other.effectItem)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Each field is added in declaration order and the running sum multiplied by 31, with a
        // null key or effect adding 0.
        int result = Integer.hashCode(this.getId()) * 31;
        result = (result + this.order) * 31;
        result = (result + (this.imageKey != null ? this.imageKey.hashCode() : 0)) * 31;
        result = (result + (this.selected ? 1 : 0)) * 31;
        return result + (this.effectItem != null ? this.effectItem.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "VideoEffectItem(id=" + this.getId() + ", order=" + this.order + ", imageKey=" + this.imageKey + ", isSelected=" + this.selected + ", effectItem=" + this.effectItem + ")";
    }

    public VideoEffectItem(
            int id,
            int order,
            String imageKey,
            boolean selected,
            SurpriseEffect effectItem
    ) {
        this.id = id;
        this.order = order;
        this.imageKey = imageKey;
        this.selected = selected;
        this.effectItem = effectItem;
    }

    @Override
    public Integer getId() {
        return this.id;
    }

    /**
     * Copies the item; each bit of the mask keeps the matching field of the source item.
     */
    public static VideoEffectItem copy(VideoEffectItem item, int id, int order, String imageKey, boolean selected, SurpriseEffect effectItem, int mask) {
        // Bit 1 keeps id, 2 order, 4 imageKey, 8 selected and 16 effectItem, and a clear bit takes
        // the argument instead. Mask 23 (1+2+4+16) with selected true yields the same item but
        // selected, while mask 0 uses every argument as given.
        if ((mask & 1) != 0) {
            id = item.getId();
        }

        if ((mask & 2) != 0) {
            order = item.order;
        }

        if ((mask & 4) != 0) {
            imageKey = item.imageKey;
        }

        if ((mask & 8) != 0) {
            selected = item.selected;
        }

        if ((mask & 16) != 0) {
            effectItem = item.effectItem;
        }

        return new VideoEffectItem(id, order, imageKey, selected, effectItem);
    }
}
