/*
 * ViewState with no data, used through the shared instance field.
 */
package d.a.b.a.a.state;

public final class SuccessState extends ViewState {
    public static final SuccessState instance = new SuccessState();

    public SuccessState() {
        super(null);
    }
}
