/*
 * Callback that receives the GiphyOptions of a chosen sticker.
 */
package app.giphy.model;

import app.preview.layer.GiphyOptions;

public interface StickerSelectListener {

    void onStickerSelected(GiphyOptions giphyOptions);

}
