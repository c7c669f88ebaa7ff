/*
 * Holds one reaction while it is being created. The reaction is tied to a parent by parentType and
 * parentId, and carries text, an author name and image, mentions, media items, sub-categories, a
 * name, a load progress and flags. A bitmask constructor fills chosen fields with defaults, the
 * 15-argument constructor stores values as given, and the static copy pulls chosen fields from an
 * existing instance. Only message, mentionsInput, mentions and galleryItems can be reassigned.
 * Equality, hashing and toString cover all 15 fields.
 */
package app.feed.model;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.io.enums.ReactionParentType;
import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.quaralio.lite_android.io.model.feed.SubCategory;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;

import app.database.util.TextHelper;

import app.feed.click.FeedItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;

public final class CreatedReaction implements FeedItem, CreatedNominationItem {
    public final long id;
    public final long createdTime;
    public final String userFullName;
    public final String profileImageUrl;

    /**
     * Reassignable. It is null unless bit 4 of the defaults mask is set, because the defaults
     * constructor never passes its mentionsInput argument through.
     */
    public Set<MentionSuggest> mentionsInput;
    /**
     * Likewise null unless bit 5 is set, in which case it becomes a new empty list.
     */
    public List<MentionOutputDTO> mentions;

    public final int loadingProgress;
    public final boolean loading;

    /**
     * Reassignable, unlike the other list fields here. A set bit in copy shares source's list with
     * the new object.
     */
    public List<MediaItem> galleryItems;
    public final boolean newPost;
    public final List<SubCategory> subCategories;
    public final String name;
    /**
     * Defaults to ReactionParentType.MISSION under bit 13, while copy with a clear bit leaves it
     * null.
     */
    public final ReactionParentType parentType;
    public final long parentId;

    public CharSequence message;

    // Every bit set in defaults replaces the matching argument with its default value.
    // The mentionsInput and mentions arguments are not used, and newPost is always taken as given.
    public CreatedReaction(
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
            List<SubCategory> subCategories,
            String name,
            ReactionParentType parentType,
            long parentId,
            int defaults
    ) {
        // Bit positions follow the parameter order from 0, with bit 10 ignored, so bit 11 is
        // subCategories, bit 12 is name, bit 13 is parentType and bit 14 is parentId.
        // subCategories defaults to Kotlin's shared empty list, while galleryItems and mentions
        // get new ArrayLists. For example, defaults = 0 still yields null mentionsInput and
        // mentions, and defaults = 0b110000 gives the shared empty set and a new empty list.
        this(
                (defaults & 0b1) != 0 ? 0 : id,
                (defaults & 0b10) != 0 ? "" : message,
                (defaults & 0b100) != 0 ? "" : userFullName,
                (defaults & 0b1000) != 0 ? "" : profileImageUrl,
                (defaults & 0b10000) != 0 ? EmptySet.INSTANCE : null,
                (defaults & 0b100000) != 0 ? new ArrayList<>() : null,
                (defaults & 0b1000000) != 0 ? TextHelper.currentTime() : createdTime,
                (defaults & 0b10000000) != 0 ? 0 : loadingProgress,
                (defaults & 0b100000000) != 0 ? true : loading,
                (defaults & 0b1000000000) != 0 ? new ArrayList<>() : galleryItems,
                newPost,
                (defaults & 0b100000000000) != 0 ? EmptyList.INSTANCE : subCategories,
                (defaults & 0b1000000000000) != 0 ? "" : name,
                (defaults & 0b10000000000000) != 0 ? ReactionParentType.MISSION : parentType,
                (defaults & 0b100000000000000) != 0 ? 0 : parentId
        );
    }

    /**
     * Stores each argument unchanged, with no null checks or copies, so collections stay shared
     * with the caller.
     */
    public CreatedReaction(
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
            List<SubCategory> subCategories,
            String name,
            ReactionParentType parentType,
            long parentId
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
        this.subCategories = subCategories;
        this.name = name;
        this.parentType = parentType;
        this.parentId = parentId;
    }

    // Bits set in mask take the value from source. Reference arguments are not used:
    // an unset bit leaves such a field null.
    public static CreatedReaction copy(CreatedReaction source, long id, CharSequence message, String userFullName,
                                       String profileImageUrl, Set<MentionSuggest> mentionsInput,
                                       List<MentionOutputDTO> mentions, long createdTime, int loadingProgress,
                                       boolean loading, List<MediaItem> galleryItems, boolean newPost,
                                       List<SubCategory> subCategories, String name, ReactionParentType parentType, long parentId, int mask) {
        // Uses the same bit positions as the defaults constructor, with bit 10 selecting
        // source.newPost. Where a bit is clear, only id, createdTime, loadingProgress, loading,
        // newPost and parentId come from the arguments. For example, mask = 0b100000000000001 keeps
        // source.id and source.parentId and leaves every string, collection and parentType null.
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
        } else {
            userFullName = null;
        }
        if ((mask & 0b1000) != 0) {
            profileImageUrl = source.profileImageUrl;
        } else {
            profileImageUrl = null;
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
        // A clear bit keeps the createdTime argument, so 0 stays 0 rather than becoming the
        // current time.
        if ((mask & 0b1000000) != 0) {
            createdTime = source.createdTime;
        }
        if ((mask & 0b10000000) != 0) {
            loadingProgress = source.loadingProgress;
        }
        if ((mask & 0b100000000) != 0) {
            loading = source.loading;
        }
        // A set bit hands the same list instance to the new object, so later edits through either
        // object are visible in both.
        if ((mask & 0b1000000000) != 0) {
            galleryItems = source.galleryItems;
        } else {
            galleryItems = null;
        }
        if ((mask & 0b10000000000) != 0) {
            newPost = source.newPost;
        }
        if ((mask & 0b100000000000) != 0) {
            subCategories = source.subCategories;
        } else {
            subCategories = null;
        }
        if ((mask & 0b1000000000000) != 0) {
            name = source.name;
        } else {
            name = null;
        }
        // A clear bit gives null here, not the MISSION default that the defaults constructor would
        // use.
        if ((mask & 0b10000000000000) != 0) {
            parentType = source.parentType;
        } else {
            parentType = null;
        }
        if ((mask & 0b100000000000000) != 0) {
            parentId = source.parentId;
        }
        // The plain constructor applies no defaults, so the nulls set above are kept.
        return new CreatedReaction(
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
                subCategories,
                name,
                parentType,
                parentId
        );
    }

    @Override
    public CreatedNominationItem withLoading(boolean loading) {
        return copy(this, 0, null, null, null, null,
                null, 0, 0,
                false, null, loading, null, null, null, 0,
                0b111101111111111);
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean isNewPost() {
        return newPost;
    }

    @Override
    public long getCreatedTime() {
        return createdTime;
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

    @Override
    public String toString() {
        return "CreatedReaction(" +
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
                "subCategories=" + subCategories + ", " +
                "name=" + name + ", " +
                "parentType=" + parentType + ", " +
                "parentId=" + parentId +
                ")";
    }

    @Override
    public boolean equals(Object obj) {
        // Compares all 15 fields. As in the post model, message equality depends on the concrete
        // CharSequence's equals, so text alone does not decide it.
        return this == obj || (obj instanceof CreatedReaction && ((CreatedReaction) obj).id == this.id
                && Objects.equals(((CreatedReaction) obj).message, this.message)
                && Objects.equals(((CreatedReaction) obj).userFullName, this.userFullName)
                && Objects.equals(((CreatedReaction) obj).profileImageUrl, this.profileImageUrl)
                && Objects.equals(((CreatedReaction) obj).mentionsInput, this.mentionsInput)
                && Objects.equals(((CreatedReaction) obj).mentions, this.mentions)
                && ((CreatedReaction) obj).createdTime == this.createdTime
                && ((CreatedReaction) obj).loadingProgress == this.loadingProgress
                && ((CreatedReaction) obj).loading == this.loading
                && Objects.equals(((CreatedReaction) obj).galleryItems, this.galleryItems)
                && ((CreatedReaction) obj).newPost == this.newPost
                && Objects.equals(((CreatedReaction) obj).subCategories, this.subCategories)
                && Objects.equals(((CreatedReaction) obj).name, this.name)
                && Objects.equals(((CreatedReaction) obj).parentType, this.parentType)
                && ((CreatedReaction) obj).parentId == this.parentId
        );
    }

    /**
     * Uses the same 31-based fold over the 15 fields as equals, wrapping on int overflow. The last
     * term, Objects.hashCode(parentId), is Long.hashCode, which XORs the two 32-bit halves, so a
     * parentId of 5 adds 5. Reassigning message, either mention field or galleryItems changes the
     * hash.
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
        result += (loading ? 1 : 0);
        result *= 31;
        result += Objects.hashCode(galleryItems);
        result *= 31;
        result += (newPost ? 1 : 0);
        result *= 31;
        result += Objects.hashCode(subCategories);
        result *= 31;
        result += Objects.hashCode(name);
        result *= 31;
        result += Objects.hashCode(parentType);
        result *= 31;
        return result + (Objects.hashCode(parentId));
    }
}
