/*
 * Reports how a recorded video was customized, named "Video_Customization": text stickers, GIF
 * searches and the chosen music. The constructor stores the lists and strings as given. getParams
 * flattens them into one ordered map, turning each list element into numbered keys and the music
 * fields into a nested map. The fields keep the same list objects, so later changes to those lists
 * appear in the next getParams call.
 */
package app.analytics.events;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.text.StringsKt;

public final class VideoCustomizationEvent extends AnalyticsEvent {
    public final boolean customizationCompleted;
    public final boolean gifSearchPressed;
    public final int gifsCount;
    public final List<String> gifSearchQueries;
    public final String eventName;
    public final String musicAuthor;
    public final String musicId;
    public final String musicName;
    public final String musicSelectionMethod;
    public final String recordingSessionId;
    public final List<String> textBodies;
    public final boolean textStickersOpened;

    public VideoCustomizationEvent(String recordingSessionId, boolean textStickersOpened, List<String> textBody, boolean gifSearchPressed, int gifsCount, List<String> gifSearchQuery, boolean customizationCompleted, String musicId, String musicAuthor, String musicName, String musicSelectionMethod) {
        // The two lists and the three music strings must be non-null; recordingSessionId and
        // musicSelectionMethod may be null and are then skipped in getParams.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textBody, "textBody");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gifSearchQuery, "gifSearchQuery");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicId, "musicId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicAuthor, "musicAuthor");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(musicName, "musicName");
        this.recordingSessionId = recordingSessionId;
        this.textStickersOpened = textStickersOpened;
        this.textBodies = textBody;
        this.gifSearchPressed = gifSearchPressed;
        this.gifsCount = gifsCount;
        this.gifSearchQueries = gifSearchQuery;
        this.customizationCompleted = customizationCompleted;
        this.musicId = musicId;
        this.musicAuthor = musicAuthor;
        this.musicName = musicName;
        this.musicSelectionMethod = musicSelectionMethod;
        this.eventName = "Video_Customization";
    }

    @Override // app.analytics.events.AnalyticsEvent
    public String eventName() {
        return this.eventName;
    }

    @Override // app.analytics.events.AnalyticsEvent
    public Map<String, Object> getParams() {
        LinkedHashMap params = new LinkedHashMap();
        String sessionId = this.recordingSessionId;
        if (sessionId != null) {
            params.put("recording_session_id", sessionId);
        }
        // The booleans and gifs_count are always present between the optional list keys, so key
        // order is fixed for a given input.
        params.put("text_stickers_opened", Boolean.valueOf(this.textStickersOpened));
        if (!this.textBodies.isEmpty()) {
            int index = 0;
            // Each text gets two keys that share its index. For example, texts [hi, hey] give
            // text_body_0=hi, text_length_0=2, text_body_1=hey and text_length_1=3. A null element
            // makes text.length() throw.
            for (Object item : this.textBodies) {
                int nextIndex = index + 1;
                // The index goes negative only after overflowing Integer.MAX_VALUE, and then the
                // Kotlin helper throws.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                String text = (String) item;
                params.put("text_body_" + index, text);
                params.put("text_length_" + index, Integer.valueOf(text.length()));
                index = nextIndex;
            }
        }
        params.put("gif_search_pressed", Boolean.valueOf(this.gifSearchPressed));
        params.put("gifs_count", Integer.valueOf(this.gifsCount));
        if (!this.gifSearchQueries.isEmpty()) {
            int queryIndex = 0;
            for (Object query : this.gifSearchQueries) {
                int nextQueryIndex = queryIndex + 1;
                if (queryIndex < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // Queries are numbered from 0 in list order, so the first is gif_search_query_0;
                // unlike texts, no length key is added.
                params.put("gif_search_query_" + queryIndex, (String) query);
                queryIndex = nextQueryIndex;
            }
        }
        params.put("customization_completed", Boolean.valueOf(this.customizationCompleted));
        // Music info is added only when the id, author and name are all non-blank. Its name value
        // joins author and name, so author A and name B give "A - B".
        if (!StringsKt.isBlank(this.musicId) && !StringsKt.isBlank(this.musicAuthor) && !StringsKt.isBlank(this.musicName)) {
            params.put("music_info", kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("id", this.musicId), new Pair<>("name", this.musicAuthor + " - " + this.musicName)}));
        }
        String selectionMethod = this.musicSelectionMethod;
        if (selectionMethod != null) {
            params.put("music_selection_method", selectionMethod);
        }
        return params;
    }
}
