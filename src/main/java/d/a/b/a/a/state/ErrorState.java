/*
 * ViewState with no data, used through the shared instance field.
 */
package d.a.b.a.a.state;

public final class ErrorState extends ViewState {
    public static final ErrorState instance = new ErrorState();

    public ErrorState() {
        super(null);
    }
}
