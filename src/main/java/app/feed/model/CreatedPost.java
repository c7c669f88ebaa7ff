/*
 * Holds one feed post while it is being composed and sent. It carries the text and raw input, the
 * author name and image, mentions, media items, a location, team members, a load progress and
 * flags. Every construction path ends in the 17-argument constructor. The bitmask constructor
 * swaps chosen arguments for defaults, the no-argument constructor sets every default bit, and the
 * static copy takes chosen fields from an existing instance. Ten fields are final, but message,
 * messageInput, mentions, mentionsInput, locationName, lat and lng are public and can be
 * reassigned. Every field takes part in equals, hashCode and toString.
 */
package app.feed.model;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.nomination.TeamMember;

import app.database.util.TextHelper;

import app.feed.click.FeedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptySet;

public final class CreatedPost implements FeedItem, CreatedNominationItem {

    /**
     * Set to 0 when bit 0 of the defaults mask is set.
     */
    public final long id;
    public final long createdTime;
    public final String userFullName;
    public final String profileImageUrl;

    /**
     * Reassignable. It defaults to the shared Kotlin empty set rather than a new set, and copy
     * sets it to null when its bit is clear.
     */
    public Set<MentionSuggest> mentionsInput;
    public List<MentionOutputDTO> mentions;
    public final int loadingProgress;
    /**
     * Defaults to true under bit 8, as newPost does under bit 10.
     */
    public final boolean loading;

    public final List<MediaItem> galleryItems;
    public final boolean newPost;
    /**
     * Defaults to a new empty list under bit 15, so each defaulted instance owns its own list.
     */
    public final List<TeamMember> employees;
    public final boolean editable;

    public CharSequence message;
    public double lat;
    public double lng;
    public String locationName;
    public String messageInput;

    /**
     * All 17 default bits are set, so every placeholder argument is ignored. The result has id 0,
     * empty strings, new empty lists, the shared empty mention set, the current time, loading and
     * newPost true, coordinates 0.0 and editable false.
     */
    public CreatedPost() {
        this(0, null, null, null,
                null, null, 0, 0,
                false, null, false, null, null, 0.0, 0.0, null, false, 0b11111111111111111);
    }

    // Every bit set in defaults replaces the matching argument with its default value.
    public CreatedPost(
            long id,
            CharSequence message,
            String userFullName,
            String profileImageUrl,
            Set<MentionSuggest> mentionsInput,
            List<MentionOutputDTO> mentions,
            long createdTime,
            int loadingProgress,
            boolean loading,
            List<MediaItem> galleryItems,
            boolean newPost,
            String messageInput,
            String locationName,
            double lat,
            double lng,
            List<TeamMember> employees,
            boolean isEditable,
            int defaults
    ) {
        // Bit n of defaults matches parameter n counting from 0, so bit 0 is id and bit 16 is
        // isEditable. Each list default is a new ArrayList, and createdTime reads
        // TextHelper.currentTime() once at construction. For example, defaults = 0b1000001 gives
        // id 0 and the current time, and keeps every other argument as passed, nulls included.
        this(
                (defaults & 0b1) != 0 ? 0 : id,
                (defaults & 0b10) != 0 ? "" : message,
                (defaults & 0b100) != 0 ? "" : userFullName,
                (defaults & 0b1000) != 0 ? "" : profileImageUrl,
                (defaults & 0b10000) != 0 ? EmptySet.INSTANCE : mentionsInput,
                (defaults & 0b100000) != 0 ? new ArrayList<>() : mentions,
                (defaults & 0b1000000) != 0 ? TextHelper.currentTime() : createdTime,
                (defaults & 0b10000000) != 0 ? 0 : loadingProgress,
                (defaults & 0b100000000) != 0 ? true : loading,
                (defaults & 0b1000000000) != 0 ? new ArrayList<>() : galleryItems,
                (defaults & 0b10000000000) != 0 ? true : newPost,
                (defaults & 0b100000000000) != 0 ? "" : messageInput,
                (defaults & 0b1000000000000) != 0 ? "" : locationName,
                (defaults & 0b10000000000000) != 0 ? 0.0 : lat,
                (defaults & 0b100000000000000) != 0 ? 0.0 : lng,
                (defaults & 0b1000000000000000) != 0 ? new ArrayList<>() : employees,
                (defaults & 0b10000000000000000) != 0 ? false : isEditable
        );
    }

    /**
     * Stores every argument as given, with no null checks and no copies, so a list or set passed
     * in stays shared with the caller; isEditable ends up in editable.
     */
    public CreatedPost(
            long id,
            CharSequence message,
            String userFullName,
            String profileImageUrl,
            Set<MentionSuggest> mentionsInput,
            List<MentionOutputDTO> mentions,
            long createdTime,
            int loadingProgress,
            boolean loading,
            List<MediaItem> galleryItems,
            boolean newPost,
            String messageInput,
            String locationName,
            double lat,
            double lng,
            List<TeamMember> employees,
            boolean isEditable
    ) {
        this.id = id;
        this.message = message;
        this.userFullName = userFullName;
        this.profileImageUrl = profileImageUrl;
        this.mentionsInput = mentionsInput;
        this.mentions = mentions;
        this.createdTime = createdTime;
        this.loadingProgress = loadingProgress;
        this.loading = loading;
        this.galleryItems = galleryItems;
        this.newPost = newPost;
        this.messageInput = messageInput;
        this.locationName = locationName;
        this.lat = lat;
        this.lng = lng;
        this.employees = employees;
        this.editable = isEditable;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isNewPost() {
        return newPost;
    }

    /**
     * Has the same effect as assigning the public locationName field directly.
     */
    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    @Override
    public CreatedNominationItem withLoading(boolean loading) {
        return copy(this, 0, null, null, null, null,
                null, 0, 0, false, null,
                loading, null, null, 0.0, 0.0,
                null, false, 0b11111101111111111);
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
    }

    // Bits set in mask take the value from source. Apart from userFullName and profileImageUrl,
    // reference arguments are not used: an unset bit leaves such a field null.
    public static CreatedPost copy(CreatedPost source, long id, CharSequence message, String userFullName,
                                   String profileImageUrl, Set<MentionSuggest> mentionsInput,
                                   List<MentionOutputDTO> mentions, long createdTime, int loadingProgress,
                                   boolean loading, List<MediaItem> galleryItems, boolean newPost,
                                   String messageInput, String locationName, double lat, double lng,
                                   List<TeamMember> employees, boolean editable, int mask) {
        // The bit layout is the same as in the defaults constructor, but here a set bit means keep
        // source's value. Where a bit is clear, id, userFullName, profileImageUrl, createdTime,
        // loadingProgress, loading, newPost, lat, lng and editable come from the arguments. For
        // example, mask = 0b1 keeps source.id, takes userFullName and createdTime from the arguments,
        // and leaves message null.
        if ((mask & 0b1) != 0) {
            id = source.id;
        }
        if ((mask & 0b10) != 0) {
            message = source.message;
        } else {
            message = null;
        }
        if ((mask & 0b100) != 0) {
            userFullName = source.userFullName;
        }
        if ((mask & 0b1000) != 0) {
            profileImageUrl = source.profileImageUrl;
        }
        if ((mask & 0b10000) != 0) {
            mentionsInput = source.mentionsInput;
        } else {
            mentionsInput = null;
        }
        if ((mask & 0b100000) != 0) {
            mentions = source.mentions;
        } else {
            mentions = null;
        }
        // A clear bit keeps the createdTime argument as it is, so passing 0 gives 0, not the
        // current time that the defaults constructor would supply.
        if ((mask & 0b1000000) != 0) {
            createdTime = source.createdTime;
        }
        if ((mask & 0b10000000) != 0) {
            loadingProgress = source.loadingProgress;
        }
        if ((mask & 0b100000000) != 0) {
            loading = source.loading;
        }
        // With the bit set, the new object shares source's list instance, so edits made through
        // either object show in both.
        if ((mask & 0b1000000000) != 0) {
            galleryItems = source.galleryItems;
        } else {
            galleryItems = null;
        }
        if ((mask & 0b10000000000) != 0) {
            newPost = source.newPost;
        }
        if ((mask & 0b100000000000) != 0) {
            messageInput = source.messageInput;
        } else {
            messageInput = null;
        }
        if ((mask & 0b1000000000000) != 0) {
            locationName = source.locationName;
        } else {
            locationName = null;
        }
        if ((mask & 0b10000000000000) != 0) {
            lat = source.lat;
        }
        if ((mask & 0b100000000000000) != 0) {
            lng = source.lng;
        }
        // As with galleryItems, a set bit shares source's employees list rather than copying it.
        if ((mask & 0b1000000000000000) != 0) {
            employees = source.employees;
        } else {
            employees = null;
        }
        if ((mask & 0b10000000000000000) != 0) {
            editable = source.editable;
        }
        // Built through the plain constructor, so no defaults apply here and every null left above
        // stays null in the result.
        return new CreatedPost(
                id,
                message,
                userFullName,
                profileImageUrl,
                mentionsInput,
                mentions,
                createdTime,
                loadingProgress,
                loading,
                galleryItems,
                newPost,
                messageInput,
                locationName,
                lat,
                lng,
                employees,
                editable
        );
    }

    @Override
    public List<MediaItem> getGalleryItems() {
        return galleryItems;
    }

    @Override
    public int getLoadingProgress() {
        return loadingProgress;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    /**
     * Prints message through its own toString, and null fields print as null.
     */
    @Override
    public String toString() {
        return "CreatedPost(" +
                "id=" + id + ", " +
                "message=" + message + ", " +
                "userFullName=" + userFullName + ", " +
                "profileImageUrl=" + profileImageUrl + ", " +
                "mentionsInput=" + mentionsInput + ", " +
                "mentions=" + mentions + ", " +
                "createdTime=" + createdTime + ", " +
                "loadingProgress=" + loadingProgress + ", " +
                "isLoading=" + loading + ", " +
                "galleryItems=" + galleryItems + ", " +
                "newPost=" + newPost + ", " +
                "messageInput=" + messageInput + ", " +
                "locationName=" + locationName + ", " +
                "lat=" + lat + ", " +
                "lng=" + lng + ", " +
                "employees=" + employees + ", " +
                "isEditable=" + editable +
                ")";
    }

    /**
     * Compares all 17 fields. Double.compare treats NaN as equal to NaN and tells 0.0 apart from
     * -0.0. Objects.equals on message uses the concrete CharSequence's equals, so a String never
     * equals a different CharSequence type that holds the same text.
     */
    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof CreatedPost && ((CreatedPost) obj).id == this.id
                && Objects.equals(((CreatedPost) obj).message, this.message)
                && Objects.equals(((CreatedPost) obj).userFullName, this.userFullName)
                && Objects.equals(((CreatedPost) obj).profileImageUrl, this.profileImageUrl)
                && Objects.equals(((CreatedPost) obj).mentionsInput, this.mentionsInput)
                && Objects.equals(((CreatedPost) obj).mentions, this.mentions)
                && ((CreatedPost) obj).createdTime == this.createdTime
                && ((CreatedPost) obj).loadingProgress == this.loadingProgress
                && ((CreatedPost) obj).loading == this.loading
                && Objects.equals(((CreatedPost) obj).galleryItems, this.galleryItems)
                && ((CreatedPost) obj).newPost == this.newPost
                && Objects.equals(((CreatedPost) obj).messageInput, this.messageInput)
                && Objects.equals(((CreatedPost) obj).locationName, this.locationName)
                && Double.compare(this.lat, ((CreatedPost) obj).lat) == 0
                && Double.compare(this.lng, ((CreatedPost) obj).lng) == 0
                && Objects.equals(((CreatedPost) obj).employees, this.employees)
                && ((CreatedPost) obj).editable == this.editable
        );
    }

    /**
     * Folds the same 17 fields in the same order as equals, multiplying by 31 before adding each
     * one, with int overflow wrapping silently. Objects.hashCode boxes lat and lng, so they hash
     * like Double.equals, which agrees with the Double.compare test in equals. Seven of these
     * fields can be reassigned, so changing one after the object is placed in a hash-based
     * collection changes its hash.
     */
    @Override
    public int hashCode() {
        int result = (Objects.hashCode(id) * 31) + Objects.hashCode(message);
        result *= 31;
        result += Objects.hashCode(userFullName);
        result *= 31;
        result += Objects.hashCode(profileImageUrl);
        result *= 31;
        result += Objects.hashCode(mentionsInput);
        result *= 31;
        result += Objects.hashCode(mentions);
        result *= 31;
        result += Objects.hashCode(createdTime);
        result *= 31;
        result += Objects.hashCode(loadingProgress);
        result *= 31;
        // Each boolean adds 1 when true and 0 when false.
        result += (loading ? 1 : 0);
        result *= 31;
        result += Objects.hashCode(galleryItems);
        result *= 31;
        result += (newPost ? 1 : 0);
        result *= 31;
        result += Objects.hashCode(messageInput);
        result *= 31;
        result += Objects.hashCode(locationName);
        result *= 31;
        result += Objects.hashCode(lat);
        result *= 31;
        result += Objects.hashCode(lng);
        result *= 31;
        result += Objects.hashCode(employees);
        result *= 31;
        return result + (editable ? 1 : 0);
    }
}
