/*
 * Callback that receives the GiphyOptions of a chosen sticker.
 */
package app.preview.stickers;

import app.video.motion.model.GiphyOptions;

public interface GiphySelectionListener {
    void onGifSelected(GiphyOptions data);
}
