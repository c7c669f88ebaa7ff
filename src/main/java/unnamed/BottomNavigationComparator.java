package unnamed;

import app.common.AppExtensionsKt;
import app.animation.BottomGraph;

import com.quaralio.lite_android.ui.view.core.BottomNavigationView;

import java.util.Comparator;

/**
 * Orders BottomGraph items only by whether each item's buttonId matches the selected action's
 * button. Both action values compare the same way. Two items that both match, or both don't,
 * compare equal, so a stable sort keeps their original order.
 */
public final class BottomNavigationComparator<T> implements Comparator<T> {
    public final Object target;
    public final int action;
    /**
     * Compares its two arguments for order.  Returns a negative integer,
     * zero, or a positive integer as the first argument is less than, equal
     * to, or greater than the second.<p>
     * <p/>
     * The implementor must ensure that {@link Integer#signum
     * signum}{@code (compare(x, y)) == -signum(compare(y, x))} for
     * all {@code x} and {@code y}.  (This implies that {@code
     * compare(x, y)} must throw an exception if and only if {@code
     * compare(y, x)} throws an exception.)<p>
     * <p/>
     * The implementor must also ensure that the relation is transitive:
     * {@code ((compare(x, y)>0) && (compare(y, z)>0))} implies
     * {@code compare(x, z)>0}.<p>
     * <p/>
     * Finally, the implementor must ensure that {@code compare(x, y)==0}
     * implies that {@code signum(compare(x, z))==signum(compare(y, z))}
     * for all {@code z}.
     *
     * @param t1 the first object to be compared.
     * @param t2 the second object to be compared.
     * @return a negative integer, zero, or a positive integer as the
     * first argument is less than, equal to, or greater than the
     * second.
     * @throws NullPointerException if an argument is null and this
     *                              comparator does not permit null arguments
     * @throws ClassCastException   if the arguments' types prevent them from
     *                              being compared by this comparator.
     */
    @Override
    public final int compare(T t1, T t2) {
        // The selected action is read again on every comparison. If it changes during a sort, the
        // ordering is no longer consistent. Elements must be BottomGraph and target must be a
        // BottomNavigationView, or the casts throw.
        if (action == 0) {
            return AppExtensionsKt.compareBooleans(
                    ((BottomGraph) t1).buttonId == ((BottomNavigationView) target).getSelectedAction().getButtonId(),
                    ((BottomGraph) t2).buttonId == ((BottomNavigationView) target).getSelectedAction().getButtonId()
            );
        } else {
            if (action == 1) {
                return AppExtensionsKt.compareBooleans(
                        ((BottomGraph) t1).buttonId == ((BottomNavigationView) target).getSelectedAction().getButtonId(),
                        ((BottomGraph) t2).buttonId == ((BottomNavigationView) target).getSelectedAction().getButtonId()
                );
            } else {
                throw null;
            }
        }
    }

    public BottomNavigationComparator(int action, Object target) {
        this.action = action;
        this.target = target;
    }
}
