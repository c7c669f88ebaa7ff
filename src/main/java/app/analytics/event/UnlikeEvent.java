package app.analytics.event;

import com.quaralio.lite_android.analytics.LikeEvent;

import s1.s.b.Intrinsics;

/**
 * Same payload as LikeEvent; only the reported name differs.
 */
public final class UnlikeEvent extends LikeEvent {

    public final String name;

    public UnlikeEvent(long id, TYPE type) {
        Intrinsics.e(type, "type");
        super(id, type);
        this.name = "Lite_Unlike";
    }

    @Override
    public String eventName() {
        return this.name;
    }
}
