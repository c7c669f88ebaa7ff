package app.auth;

import kotlin.Unit;

/**
 * requestRefresh sends Unit on channel, and events refers to that same channel object.
 */
public final class ChannelRefreshTrigger implements RefreshTrigger {
    public final t1.a.g2.e<Unit> channel = s1.w.v.a.q.m.b1.a_2.d(0);
    public final t1.a.g2.o<Unit> events = channel;

    @Override
    public void requestRefresh() {
        channel.c(Unit.INSTANCE);
    }
}
