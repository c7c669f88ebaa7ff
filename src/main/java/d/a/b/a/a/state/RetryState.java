/*
 * ViewState with no data, used through the shared instance field.
 */
package d.a.b.a.a.state;

public final class RetryState extends ViewState {
    public static final RetryState instance = new RetryState();

    public RetryState() {
        super(null);
    }
}
