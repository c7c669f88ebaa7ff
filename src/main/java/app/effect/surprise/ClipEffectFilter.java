/*
 * Describes a texture overlay filter by a fixed texture name and a 30 by 20 size, which the base
 * texture filter reads through the three getters; every instance carries the same values.
 */
package app.effect.surprise;

import com.quaralio.consumer.ui.video.preview.effect_picker.data.filters.BaseTextureFilter;

public final class ClipEffectFilter extends BaseTextureFilter {
    public final String textureName;
    public final int textureWidth;
    public final int textureHeight;

    public ClipEffectFilter() {
        textureName = "ic_clip_effect";
        textureWidth = 30;
        textureHeight = 20;
    }

    @Override
    public int getTextureHeight() {
        return textureHeight;
    }

    @Override
    public String getTextureName() {
        return textureName;
    }

    @Override
    public int getTextureWidth() {
        return textureWidth;
    }
}
