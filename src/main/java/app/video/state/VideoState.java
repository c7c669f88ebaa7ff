/*
 * Abstract Item base for the video states; the marker-taking constructor only delegates to this().
 */
package app.video.state;

import app.common.adapter.Item;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VideoState implements Item {
    public VideoState() {
    }

    public VideoState(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
