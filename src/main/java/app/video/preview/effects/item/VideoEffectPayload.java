/*
 * Immutable value carrying just a selection flag; equality compares only that flag and hashCode
 * returns 1 for true and 0 for false, so two payloads with the same flag are interchangeable as
 * keys.
 */
package app.video.preview.effects.item;

public final class VideoEffectPayload {

    public final boolean isSelected;

    public VideoEffectPayload(boolean isSelected) {
        this.isSelected = isSelected;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof VideoEffectPayload) {
                VideoEffectPayload other = (VideoEffectPayload) o;
                if (this.isSelected == other.isSelected) {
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
        return this.isSelected ? 1 : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("VideoEffectPayload(isSelected=").append(this.isSelected).append(")").toString();
    }
}
