/*
 * ViewState with no data, used through the shared instance field.
 */
package d.a.b.a.a.state;

public final class EmptyState extends ViewState {
    public static final EmptyState instance = new EmptyState();

    public EmptyState() {
        super(null);
    }
}
