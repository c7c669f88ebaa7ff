/*
 * Field-less VideoState; INSTANCE gives callers one shared object.
 */
package app.video.state;

public final class IdleState extends VideoState {
    public static final IdleState INSTANCE = new IdleState();

    public IdleState() {
        super(null);
    }
}
