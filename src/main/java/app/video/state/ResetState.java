/*
 * Field-less VideoState; INSTANCE gives callers one shared object.
 */
package app.video.state;

public final class ResetState extends VideoState {
    public static final ResetState INSTANCE = new ResetState();

    public ResetState() {
        super(null);
    }
}
