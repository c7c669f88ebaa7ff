/*
 * Base for dashboard states; DashboardStateIdle is the one shown subtype, with a shared Idle
 * instance for reuse.
 */
package app.dashboard;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class DashboardState {

    public DashboardState(DefaultConstructorMarker marker) {
    }

    public DashboardState() {
    }

    public static final class DashboardStateIdle extends DashboardState {
        public static final DashboardState.DashboardStateIdle Idle = new DashboardState.DashboardStateIdle();

        public DashboardStateIdle() {
            super(null);
        }

    }
}
