/*
 * Field-less VideoState; INSTANCE gives callers one shared object.
 */
package app.video.state;

public final class ClearState extends VideoState {
    public static final ClearState INSTANCE = new ClearState();

    public ClearState() {
        super(null);
    }
}
