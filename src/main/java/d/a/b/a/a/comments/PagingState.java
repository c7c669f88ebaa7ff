/*
 * Two singleton paging markers, MoreState and CompleteState, share this abstract base. The base
 * constructor drops the id string each one passes up, so the two are told apart only by their
 * class.
 */
package d.a.b.a.a.comments;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class PagingState {
    public PagingState(String id, DefaultConstructorMarker marker) {
    }

    public static final class MoreState extends PagingState {
        public static final MoreState INSTANCE = new MoreState();

        public MoreState() {
            super("MORE_STATE_ID", null);
        }
    }

    public static final class CompleteState extends PagingState {
        public static final CompleteState INSTANCE = new CompleteState();

        public CompleteState() {
            super("COMPLETE_STATE_ID", null);
        }
    }
}
