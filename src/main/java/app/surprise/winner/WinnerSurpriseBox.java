/*
 * Holds a winner surprise record: candidate and nominator details, a subcategory name, a sticker
 * and a sticker streak. Every field may be null, and none is checked. The constructor copies the
 * eleven arguments into fields and derives one flag from the streak. equals, hashCode and toString
 * cover the eleven stored arguments but leave the derived flag out, which stays consistent because
 * the flag depends only on the streak.
 */
package app.surprise.winner;

import com.quaralio.lite_android.io.model.sticker_chest.Sticker;
import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;
import com.quaralio.lite_android.io.model.sticker_chest.UserSticker;

import java.util.List;

import app.database.util.TextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class WinnerSurpriseBox {

    /**
     * The ids and timestamps are boxed Longs, so each can be null and is compared with equals
     * rather than ==.
     */
    public final Long id;
    public final Long createdAt;
    public final String candidateFullName;
    public final String candidateProfileImageUrl;
    public final Long candidateId;
    public final String nominatorFullName;
    public final Long nominatorId;
    public final String nominatorAvatar;
    public final String subCategoryName;
    public final Sticker sticker;
    public final StickerStreaks stickersStreak;
    /**
     * True only when the streak holds exactly three user stickers. The flag is computed once in
     * the constructor, so it keeps that value even if the streak's list later changes.
     */
    public final boolean hasThreeStickers;

    /**
     * No argument is checked, so any combination of nulls is accepted; the parameters come in the
     * same order as the fields.
     */
    public WinnerSurpriseBox(final Long id, final Long createdAt,
            final String candidateFullName,
            final String candidateProfileImageUrl,
            final Long candidateId,
            final String nominatorFullName,
            final Long nominatorId, final String nominatorAvatar,
            final String subCategoryName,
            final Sticker sticker,
            final StickerStreaks stickersStreak) {
        super();
        this.id = id;
        this.createdAt = createdAt;
        this.candidateFullName = candidateFullName;
        this.candidateProfileImageUrl = candidateProfileImageUrl;
        this.candidateId = candidateId;
        this.nominatorFullName = nominatorFullName;
        this.nominatorId = nominatorId;
        this.nominatorAvatar = nominatorAvatar;
        this.subCategoryName = subCategoryName;
        this.sticker = sticker;
        this.stickersStreak = stickersStreak;
        List<UserSticker> usersStickers;
        boolean threeStickers;
        // Each check guards the next: a null streak or a null sticker list yields false before
        // size is read. A list of 2 or 4 stickers also yields false, since only a size of exactly
        // 3 counts.
        if (stickersStreak != null
                && (usersStickers = stickersStreak.getUsersStickers()) != null
                && usersStickers.size() == 3) {
            threeStickers = true;
        } else {
            threeStickers = false;
        }
        this.hasThreeStickers = threeStickers;
    }

    @Override
    public boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of another class, and null, is unequal.
        if (obj instanceof WinnerSurpriseBox) {
            final WinnerSurpriseBox that = (WinnerSurpriseBox) obj;

            // Every one of the eleven stored fields must match, each through a null-aware
            // comparison, so two boxes with all fields null are equal.
            if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(
                    this.createdAt, that.createdAt) && Intrinsics.areEqual(
                    this.candidateFullName, that.candidateFullName) && Intrinsics
                    .areEqual(this.candidateProfileImageUrl, that.candidateProfileImageUrl)
                    && Intrinsics.areEqual(this.candidateId, that.candidateId) && Intrinsics
                    .areEqual(this.nominatorFullName, that.nominatorFullName) && Intrinsics
                    .areEqual(this.nominatorId, that.nominatorId) && Intrinsics
                    .areEqual(this.nominatorAvatar, that.nominatorAvatar) && Intrinsics
                    .areEqual(this.subCategoryName, that.subCategoryName) && Intrinsics
                    .areEqual(this.sticker, that.sticker) && Intrinsics
                    .areEqual(this.stickersStreak, that.stickersStreak)) {
                return true;
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        Long longValue = this.id;
        // streakHash starts at 0, so a null streak contributes 0 without an else branch; the other
        // fields get the same 0 through their own branches.
        int streakHash = 0;
        int idHash;
        if (longValue != null) {
            idHash = longValue.hashCode();
        } else {
            idHash = 0;
        }

        longValue = this.createdAt;
        int createdAtHash;
        if (longValue != null) {
            createdAtHash = longValue.hashCode();
        } else {
            createdAtHash = 0;
        }

        String text = this.candidateFullName;
        int candidateFullNameHash;
        if (text != null) {
            candidateFullNameHash = text.hashCode();
        } else {
            candidateFullNameHash = 0;
        }

        text = this.candidateProfileImageUrl;
        int candidateProfileImageUrlHash;
        if (text != null) {
            candidateProfileImageUrlHash = text.hashCode();
        } else {
            candidateProfileImageUrlHash = 0;
        }

        Long userId = this.candidateId;
        int candidateIdHash;
        if (userId != null) {
            candidateIdHash = userId.hashCode();
        } else {
            candidateIdHash = 0;
        }

        text = this.nominatorFullName;
        int nominatorFullNameHash;
        if (text != null) {
            nominatorFullNameHash = text.hashCode();
        } else {
            nominatorFullNameHash = 0;
        }

        userId = this.nominatorId;
        int nominatorIdHash;
        if (userId != null) {
            nominatorIdHash = userId.hashCode();
        } else {
            nominatorIdHash = 0;
        }

        text = this.nominatorAvatar;
        int nominatorAvatarHash;
        if (text != null) {
            nominatorAvatarHash = text.hashCode();
        } else {
            nominatorAvatarHash = 0;
        }

        text = this.subCategoryName;
        int subCategoryNameHash;
        if (text != null) {
            subCategoryNameHash = text.hashCode();
        } else {
            subCategoryNameHash = 0;
        }

        Sticker stickerValue = this.sticker;
        int stickerHash;
        if (stickerValue != null) {
            stickerHash = stickerValue.hashCode();
        } else {
            stickerHash = 0;
        }

        StickerStreaks streakValue = this.stickersStreak;
        if (streakValue != null) {
            streakHash = streakValue.hashCode();
        }

        // Folds the eleven hashes in field order, multiplying the running value by 31 before each
        // addition. For example, if only id and stickersStreak had nonzero hashes, 5 and 7, the
        // result would be 5*31^10 + 7, with int overflow wrapping as usual.
        return ((((((((((idHash * 31 + createdAtHash) * 31 + candidateFullNameHash) * 31
                + candidateProfileImageUrlHash) * 31 + candidateIdHash) * 31
                + nominatorFullNameHash) * 31 + nominatorIdHash) * 31 + nominatorAvatarHash) * 31
                + subCategoryNameHash) * 31 + stickerHash) * 31) + streakHash;
    }

    @Override
    public String toString() {
        // Prints the eleven stored fields in declaration order and leaves out hasThreeStickers.
        return TextHelper.newBuilderWithString("WinnerSurpriseBox(id=").append(
                this.id).append(", createdAt=").append(this.createdAt)
                .append(", candidateFullName=")
                .append(this.candidateFullName)
                .append(", candidateProfileImageUrl=")
                .append(this.candidateProfileImageUrl).append(", candidateId=")
                .append(this.candidateId)
                .append(", nominatorFullName=")
                .append(this.nominatorFullName)
                .append(", nominatorId=").append(this.nominatorId)
                .append(", nominatorAvatar=")
                .append(this.nominatorAvatar)
                .append(", subCategoryName=")
                .append(this.subCategoryName).append(", sticker=")
                .append(this.sticker)
                .append(", stickersStreak=").append(this.stickersStreak)
                .append(")").toString();
    }


}
