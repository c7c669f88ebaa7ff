/*
 * Analytics event for removing a like. It passes the id and type to LikeEvent and reports its own
 * fixed event name.
 */
package app.analytics.event;

import com.quaralio.lite_android.analytics.LikeEvent;

import kotlin.jvm.internal.Intrinsics;

public final class UnlikeEvent extends LikeEvent {

    public final String name;

    public UnlikeEvent(long id, TYPE type) {
        super(id, type);
        Intrinsics.checkNotNullParameter(type, "type");
        this.name = "Lite_Unlike";
    }

    @Override
    public String eventName() {
        return this.name;
    }
}
