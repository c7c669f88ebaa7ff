/*
 * Holds one created nomination as a feed item: its author, text, mentions, media, creation time,
 * loading state and prize data. The constructor takes all sixteen values. copy$default builds a
 * new instance from an existing one under a bit mask, and withLoading uses it to replace only the
 * newPost flag. equals, hashCode and toString all cover the same sixteen fields in the same order.
 * Through CreatedNominationItem, other code reads the id, time, media, loading progress and flags
 * without depending on this class.
 */
package app.feed.model;

import com.quaralio.lite_android.commonToMainProject.ui.social_text_view.MentionSuggest;
import com.quaralio.lite_android.io.model.MentionOutputDTO;
import com.quaralio.lite_android.io.model.gallery_items.MediaItem;
import com.quaralio.lite_android.io.model.nomination.TeamMember;

import app.database.util.TextHelper;
import app.feed.click.FeedItem;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class CreatedNomination implements FeedItem, CreatedNominationItem {
    public final long createdTime;
    public final List<TeamMember> employees;
    public final List<MediaItem> galleryItems;
    public final boolean guaranteedSurprise;
    public final long id;
    public final boolean isLoading;
    public final int loadingProgress;
    /**
     * message, mentions and mentionsInput are the only non-final fields, so reassigning them
     * changes equals and hashCode; an instance held in a hash-based collection must not have them
     * reassigned.
     */
    public CharSequence message;
    public List<MentionOutputDTO> mentions;
    public Set<MentionSuggest> mentionsInput;
    public final boolean newPost;
    public final int prizeValue;
    public final String profileImageUrl;
    public final List<Long> subCategoryIds;
    public final String userFullName;
    public final String video;

    /**
     * Copies {@code nomination}; every field whose bit is set in {@code mask} is taken from it.
     * Where the bit is clear, the object fields message, mentionsInput, mentions, galleryItems,
     * subCategoryIds, video and employees become null.
     */
    public static CreatedNomination copy$default(CreatedNomination nomination, long id, CharSequence message, String userFullName, String profileImageUrl, Set mentionsInput, List mentions, long createdTime, int loadingProgress, boolean isLoading, List galleryItems, boolean newPost, boolean guaranteedSurprise, List subCategoryIds, int prizeValue, String video, List employees, int mask) {
        // Each field owns one bit, following the constructor's parameter order: 1 for id, 2 for
        // message, 4 for userFullName, and so on up to 32768 for employees; a mask of 65535 takes
        // every field from the source.
        long newId = (mask & 1) != 0 ? nomination.id : id;
        CharSequence newMessage = (mask & 2) != 0 ? nomination.message : null;
        String newUserFullName = (mask & 4) != 0 ? nomination.userFullName : userFullName;
        String newProfileImageUrl = (mask & 8) != 0 ? nomination.profileImageUrl : profileImageUrl;
        Set<MentionSuggest> newMentionsInput = (mask & 16) != 0 ? nomination.mentionsInput : null;
        List<MentionOutputDTO> newMentions = (mask & 32) != 0 ? nomination.mentions : null;
        long newCreatedTime = (mask & 64) != 0 ? nomination.createdTime : createdTime;
        int newLoadingProgress;
        if ((mask & 128) != 0) {
            newLoadingProgress = nomination.loadingProgress;
        } else {
            newLoadingProgress = loadingProgress;
        }
        boolean newIsLoading = (mask & 256) != 0 ? nomination.isLoading : isLoading;
        List<MediaItem> newGalleryItems = (mask & 512) != 0 ? nomination.galleryItems : null;
        boolean newNewPost = (mask & 1024) != 0 ? nomination.newPost : newPost;
        boolean newGuaranteedSurprise = (mask & 2048) != 0 ? nomination.guaranteedSurprise : guaranteedSurprise;
        List<Long> newSubCategoryIds = (mask & 4096) != 0 ? nomination.subCategoryIds : null;
        int newPrizeValue = (mask & 8192) != 0 ? nomination.prizeValue : prizeValue;
        String newVideo = (mask & 16384) != 0 ? nomination.video : null;
        List<TeamMember> newEmployees = (mask & 32768) != 0 ? nomination.employees : null;
        Objects.requireNonNull(nomination);
        // These checks run on the values chosen above, so callers must set the bits for message,
        // mentionsInput, mentions, galleryItems, subCategoryIds and employees; a clear bit leaves
        // null there and the check throws. Only video may be null.
        Intrinsics.checkNotNullParameter(newMessage, "message");
        Intrinsics.checkNotNullParameter(newUserFullName, "userFullName");
        Intrinsics.checkNotNullParameter(newProfileImageUrl, "profileImageUrl");
        Intrinsics.checkNotNullParameter(newMentionsInput, "mentionsInput");
        Intrinsics.checkNotNullParameter(newMentions, "mentions");
        Intrinsics.checkNotNullParameter(newGalleryItems, "galleryItems");
        Intrinsics.checkNotNullParameter(newSubCategoryIds, "subCategoryIds");
        Intrinsics.checkNotNullParameter(newEmployees, "employees");
        return new CreatedNomination(newId, newMessage, newUserFullName, newProfileImageUrl, newMentionsInput, newMentions, newCreatedTime, newLoadingProgress, newIsLoading, newGalleryItems, newNewPost, newGuaranteedSurprise, newSubCategoryIds, newPrizeValue, newVideo, newEmployees);
    }

    @Override // app.feed.model.CreatedNominationItem
    public CreatedNominationItem withLoading(boolean newPost) {
        // 64511 is 0xFBFF, which has every field bit set except 1024. Every field is therefore
        // copied from this object and only newPost comes from the argument; the zero, null and
        // false values passed for the other parameters are never read.
        return copy$default(this, 0L, null, null, null, null, null, 0L, 0, false, null, newPost, false, null, 0, null, null, 64511);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity returns true at once; otherwise the other object must be a CreatedNomination
        // whose sixteen fields all match. References are compared with a null-safe equals, so two
        // messages are equal only if their CharSequence classes consider them equal.
        if (this != obj) {
            if (obj instanceof CreatedNomination) {
                CreatedNomination createdNomination = (CreatedNomination) obj;
                if (this.id != createdNomination.id || !Intrinsics.areEqual(this.message, createdNomination.message) || !Intrinsics.areEqual(this.userFullName, createdNomination.userFullName) || !Intrinsics.areEqual(this.profileImageUrl, createdNomination.profileImageUrl) || !Intrinsics.areEqual(this.mentionsInput, createdNomination.mentionsInput) || !Intrinsics.areEqual(this.mentions, createdNomination.mentions) || this.createdTime != createdNomination.createdTime || this.loadingProgress != createdNomination.loadingProgress || this.isLoading != createdNomination.isLoading || !Intrinsics.areEqual(this.galleryItems, createdNomination.galleryItems) || this.newPost != createdNomination.newPost || this.guaranteedSurprise != createdNomination.guaranteedSurprise || !Intrinsics.areEqual(this.subCategoryIds, createdNomination.subCategoryIds) || this.prizeValue != createdNomination.prizeValue || !Intrinsics.areEqual(this.video, createdNomination.video) || !Intrinsics.areEqual(this.employees, createdNomination.employees)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the sixteen fields in the same order as equals: each step adds one field's hash to
        // the running value and multiplies by 31, with null references counting 0 and booleans
        // counting 1 or 0, so equal instances hash alike.
        int idHash = Long.hashCode(this.id) * 31;
        CharSequence message = this.message;
        int hashCode = (idHash + (message != null ? message.hashCode() : 0)) * 31;
        String userFullName = this.userFullName;
        int hashCode2 = (hashCode + (userFullName != null ? userFullName.hashCode() : 0)) * 31;
        String profileImageUrl = this.profileImageUrl;
        int hashCode3 = (hashCode2 + (profileImageUrl != null ? profileImageUrl.hashCode() : 0)) * 31;
        Set<MentionSuggest> mentionsInput = this.mentionsInput;
        int hashCode4 = (hashCode3 + (mentionsInput != null ? mentionsInput.hashCode() : 0)) * 31;
        List<MentionOutputDTO> mentions = this.mentions;
        int hashCode5 = (hashCode4 + (mentions != null ? mentions.hashCode() : 0)) * 31;
        // createdTime, loadingProgress and prizeValue go through TextHelper helpers that take the
        // field, the running hash and the multiplier 31.
        int hashCode6 = TextHelper.hashLongAndMultiply(this.createdTime, hashCode5, 31);
        int hashCode7 = TextHelper.hashIntAndMultiply(this.loadingProgress, hashCode6, 31);
        int loadingHash = this.isLoading ? 1 : 0;
        int hashCode8 = (hashCode7 + loadingHash) * 31;
        List<MediaItem> galleryItems = this.galleryItems;
        int hashCode9 = (hashCode8 + (galleryItems != null ? galleryItems.hashCode() : 0)) * 31;
        int newPostHash = this.newPost ? 1 : 0;
        int hashCode10 = (hashCode9 + newPostHash) * 31;
        int guaranteedSurpriseHash = this.guaranteedSurprise ? 1 : 0;
        int hashCode11 = (hashCode10 + guaranteedSurpriseHash) * 31;
        List<Long> subCategoryIds = this.subCategoryIds;
        int hashCode12 = (hashCode11 + (subCategoryIds != null ? subCategoryIds.hashCode() : 0)) * 31;
        int hashCode13 = TextHelper.hashIntAndMultiply(this.prizeValue, hashCode12, 31);
        String video = this.video;
        int hashCode14 = (hashCode13 + (video != null ? video.hashCode() : 0)) * 31;
        List<TeamMember> employees = this.employees;
        int employeesHash = 0;
        if (employees != null) {
            employeesHash = employees.hashCode();
        }
        return hashCode14 + employeesHash;
    }

    @Override
    public String toString() {
        // Produces "CreatedNomination(id=…, message=…, …, employees=…)"; null references print as
        // "null", and the last helper call adds employees and the closing parenthesis.
        StringBuilder builder = TextHelper.newBuilder("CreatedNomination(id=");
        builder.append(this.id);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", userFullName=");
        builder.append(this.userFullName);
        builder.append(", profileImageUrl=");
        builder.append(this.profileImageUrl);
        builder.append(", mentionsInput=");
        builder.append(this.mentionsInput);
        builder.append(", mentions=");
        builder.append(this.mentions);
        builder.append(", createdTime=");
        builder.append(this.createdTime);
        builder.append(", loadingProgress=");
        builder.append(this.loadingProgress);
        builder.append(", isLoading=");
        builder.append(this.isLoading);
        builder.append(", galleryItems=");
        builder.append(this.galleryItems);
        builder.append(", newPost=");
        builder.append(this.newPost);
        builder.append(", guaranteedSurprise=");
        builder.append(this.guaranteedSurprise);
        builder.append(", subCategoryIds=");
        builder.append(this.subCategoryIds);
        builder.append(", prizeValue=");
        builder.append(this.prizeValue);
        builder.append(", video=");
        builder.append(this.video);
        builder.append(", employees=");
        return TextHelper.appendObjectAndBuild(builder, this.employees, ")");
    }

    /**
     * Eight reference parameters are null-checked and throw on null; video is the only reference
     * left unchecked, so it alone may be stored as null.
     */
    public CreatedNomination(long id, CharSequence message, String userFullName, String profileImageUrl, Set<MentionSuggest> mentionsInput, List<MentionOutputDTO> mentions, long createdTime, int loadingProgress, boolean isLoading, List<MediaItem> galleryItems, boolean newPost, boolean guaranteedSurprise, List<Long> subCategoryIds, int prizeValue, String video, List<TeamMember> employees) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(userFullName, "userFullName");
        Intrinsics.checkNotNullParameter(profileImageUrl, "profileImageUrl");
        Intrinsics.checkNotNullParameter(mentionsInput, "mentionsInput");
        Intrinsics.checkNotNullParameter(mentions, "mentions");
        Intrinsics.checkNotNullParameter(galleryItems, "galleryItems");
        Intrinsics.checkNotNullParameter(subCategoryIds, "subCategoryIds");
        Intrinsics.checkNotNullParameter(employees, "employees");
        this.id = id;
        this.message = message;
        this.userFullName = userFullName;
        this.profileImageUrl = profileImageUrl;
        this.mentionsInput = mentionsInput;
        this.mentions = mentions;
        this.createdTime = createdTime;
        this.loadingProgress = loadingProgress;
        this.isLoading = isLoading;
        this.galleryItems = galleryItems;
        this.newPost = newPost;
        this.guaranteedSurprise = guaranteedSurprise;
        this.subCategoryIds = subCategoryIds;
        this.prizeValue = prizeValue;
        this.video = video;
        this.employees = employees;
    }

    /**
     * These six accessors fulfil CreatedNominationItem by returning the fields as stored;
     * getGalleryItems returns the held list instance itself.
     */
    @Override // app.feed.model.CreatedNominationItem
    public boolean isNewPost() {
        return this.newPost;
    }

    @Override // app.feed.model.CreatedNominationItem
    public long getCreatedTime() {
        return this.createdTime;
    }

    @Override // app.feed.model.CreatedNominationItem
    public List<MediaItem> getGalleryItems() {
        return this.galleryItems;
    }

    @Override // app.feed.model.CreatedNominationItem
    public long getId() {
        return this.id;
    }

    @Override // app.feed.model.CreatedNominationItem
    public int getLoadingProgress() {
        return this.loadingProgress;
    }

    @Override // app.feed.model.CreatedNominationItem
    public boolean isLoading() {
        return this.isLoading;
    }
}
