/*
 * Mutable placement data for one layer: pixel width and height plus scale, rotation and an x/y
 * position. Three constructors fill the same six fields: one fills in defaults, one takes every
 * value, and one uses a bit mask to choose which arguments fall back to defaults. The fields are
 * public and mutable while equals and hashCode read all six of them. So a layer changed after
 * being put in a hash-based collection stops matching its stored hash.
 */
package app.video.motion.model;

import app.database.util.TextHelper;

public final class Layer {

    public int height;

    public float scale;
    public float rotation;
    public float x;
    public float y;
    public int width;


    /** A new layer at scale 1, unturned and not yet placed (x and y -1). */
    public Layer(int width, int height) {
        this(width, height, 1f, 0f, -1f, -1f);
    }

    public Layer(int width, int height, float scale, float rotation, float x, float y) {
        this.width = width;
        this.height = height;
        this.scale = scale;
        this.rotation = rotation;
        this.x = x;
        this.y = y;
    }

    /**
     * Only bits 4, 8, 16 and 32 are read, so width and height are always taken as given. For
     * example, mask 48 with x 10 and y 20 gives x and y of -1 while keeping the passed scale and
     * rotation.
     */
    public Layer(int width, int height, float scale, float rotation, float x, float y, int mask) {
        // Each set bit in mask replaces the matching argument with its default value.
        float scaleValue = (mask & 4) != 0 ? 1.0F : scale;
        float rotationValue = (mask & 8) != 0 ? 0.0F : rotation;
        float xValue = (mask & 16) != 0 ? -1.0F : x;
        float yValue = (mask & 32) != 0 ? -1.0F : y;

        this.width = width;
        this.height = height;
        this.scale = scaleValue;
        this.rotation = rotationValue;
        this.x = xValue;
        this.y = yValue;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Layer) {
                Layer layer = (Layer) other;
                // Floats are compared with Float.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which agrees with the Float.hashCode used below.
                if (this.width == layer.width && this.height == layer.height && Float.compare(this.scale, layer.scale) == 0 && Float.compare(this.rotation, layer.rotation) == 0 && Float.compare(this.x, layer.x) == 0 && Float.compare(this.y, layer.y) == 0) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int iResult = Integer.hashCode(this.width) * 31;
        // The width term is pre-multiplied by 31; the TextHelper calls then fold in height, scale,
        // rotation and x with the running value and 31, and y's hash is added last without further
        // scaling.
        iResult = TextHelper.hashIntScaled(this.height, iResult, 31);
        iResult = TextHelper.hashFloatScaled(this.scale, iResult, 31);
        iResult = TextHelper.hashFloatScaled(this.rotation, iResult, 31);
        iResult = TextHelper.hashFloatScaled(this.x, iResult, 31);
        return Float.hashCode(this.y) + iResult;
    }

    @Override
    public String toString() {
        StringBuilder stringBuilder = TextHelper.newBuilderWithString("Layer(width=");

        stringBuilder.append(this.width);
        stringBuilder.append(", height=");
        stringBuilder.append(this.height);
        stringBuilder.append(", scale=");
        stringBuilder.append(this.scale);
        stringBuilder.append(", rotation=");
        stringBuilder.append(this.rotation);
        stringBuilder.append(", x=");
        stringBuilder.append(this.x);
        stringBuilder.append(", y=");
        stringBuilder.append(this.y);
        stringBuilder.append(")");

        return stringBuilder.toString();
    }
}
