package app.video.state;

import app.common.adapter.Item;

import s1.s.b.DefaultConstructorMarker;

/**
 * Common base for the states in this package; every state is an Item.
 */
public abstract class VideoState implements Item {
    public VideoState() {
    }

    public VideoState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
