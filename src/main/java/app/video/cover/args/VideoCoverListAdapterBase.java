/*
 * Fixes the shared list adapter to video cover items, passing null to the parent constructor and
 * declaring a single view type of 0.
 */
package app.video.cover.args;

import com.quaralio.consumer.ui.video.send.cover.VideoCoverListItem;

import app.common.adapter.BaseListAdapter;

public final class VideoCoverListAdapterBase extends BaseListAdapter<VideoCoverListItem, Object> {
    public static final int VIEW_TYPE = 0;

    protected VideoCoverListAdapterBase() {
        super(null);
    }
}
