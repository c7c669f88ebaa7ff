package app.video.state;

/**
 * Opens the surprise of the feed instance that the signed-in user already received.
 */
public final class ReceivedState extends VideoState {
    public final int feedInstanceId;

    public ReceivedState(int feedInstanceId) {
        super(null);
        this.feedInstanceId = feedInstanceId;
    }
}
