/*
 * Event "Music_Clicked" whose single parameter, music_info, is itself a map that holds the track's
 * id and name.
 */
package app.analytics.events;

import app.BindingAdapters;
import java.util.Map;
import kotlin.Pair;

public final class MusicClickedEvent extends AnalyticsEvent {

    public final String eventName;
    public final String musicId;
    public final String musicName;

    public MusicClickedEvent(String musicId, String musicName) {
        super();
        this.musicId = musicId;
        this.musicName = musicName;
        this.eventName = "Music_Clicked";
    }

    @Override
    public String eventName() {
        return eventName;
    }

    @Override
    public Map<String, Object> getParams() {
        String musicId = this.musicId;
        String musicName = this.musicName;
        // The tracker receives one nested value for music_info rather than two flat keys. A null
        // id or name is passed on as it is.
        Object musicInfo = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("id", musicId), new Pair<>("name", musicName)});
        return BindingAdapters.mapOf(new Pair<>("music_info", musicInfo));
    }
}
