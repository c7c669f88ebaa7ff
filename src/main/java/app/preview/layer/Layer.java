/*
 * Mutable description of a placed layer: pixel width and height plus scale, rotation and x/y
 * position. The fields are public and not final, so callers move or resize a layer in place.
 * equals and hashCode read the current values, so a Layer changed after it was put into a
 * hash-based collection is no longer found under its old hash.
 */
package app.preview.layer;

public final class Layer {
    public int width;
    public int height;
    public float scale;
    public float rotation;
    public float positionX;
    public float positionY;

    public Layer(int width, int height, float scale, float rotation, float positionX, float positionY) {
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.rotation = rotation;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    // Bits of defaults select which of scale, rotation, x and y fall back to their default values.
    public Layer(int width, int height, float scale, float rotation, float positionX, float positionY, int defaults) {
        scale = (defaults & 4) != 0 ? 1.0F : scale;
        rotation = (defaults & 8) != 0 ? 0.0F : rotation;
        positionX = (defaults & 16) != 0 ? -1.0F : positionX;
        positionY = (defaults & 32) != 0 ? -1.0F : positionY;
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.rotation = rotation;
        this.positionX = positionX;
        this.positionY = positionY;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Layer) {
                Layer other = (Layer) o;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which matches Float.hashCode used in hashCode.
                if (this.width == other.width && this.height == other.height && Float.compare(this.scale, other.scale) == 0 && Float.compare(this.rotation, other.rotation) == 0 && Float.compare(this.positionX, other.positionX) == 0 && Float.compare(this.positionY, other.positionY) == 0) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.width);
        int result = (hash * 31 + Integer.hashCode(this.height)) * 31;
        hash = Float.hashCode(this.scale);
        result = (result + hash) * 31;
        hash = Float.hashCode(this.rotation);
        result = (result + hash) * 31;
        hash = Float.hashCode(this.positionX);
        return (result + hash) * 31 + Float.hashCode(this.positionY);
    }

    @Override
    public String toString() {
        return "Layer(width=" + this.width + ", height=" + this.height + ", scale=" + this.scale + ", rotation=" + this.rotation + ", x=" + this.positionX + ", y=" + this.positionY + ")";
    }

}
