package app.draft;

import app.video.clip.VideoClip;
import app.video.preview.StickerMetaData;
import app.database.util.TextHelper;
import com.quaralio.consumer.io.model.ShareType;
import com.quaralio.consumer.ui.video.record.EffectData;

import java.util.List;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;


/**
 * Holds every setting of a recorded video draft. All 21 fields take part in equals, hashCode and
 * toString in declaration order, so a new field must be added to all three and to copy.
 */
public final class RecordVideoDraft {

    public final String id;

    public final String recordSessionId;

    public final String mergedVideoPath;

    public final long maxTime;
    public final boolean isFront;

    public final List<VideoClip> videoClips;

    public final List<StickerMetaData> stickersInfo;

    public final String finalVideoPath;

    public final String userIconUrl;

    public final String userFullName;

    public final String userInitials;
    /**
     * This is an Integer rather than an int, so it can hold null, which copy produces whenever bit
     * 0x800 is clear.
     */
    public final Integer surpriseId;

    public final ShareType shareType;
    public final boolean isProcessing;

    public final String videoCover;
    public final int useVideoId;
    public final boolean applyMusic;

    public final SongDraftInfo soundDraftInfo;
    public final float videoVolume;

    public final String hashtag;

    public final List<EffectData> effectData;

    // A set mask bit takes the value from source; otherwise id, recordSessionId, user fields, surpriseId and hashtag are null
    public static RecordVideoDraft copy(RecordVideoDraft source, String id, String recordSessionId, String mergedVideoPath, long maxTime, boolean isFront, List<VideoClip> videoClips, List<StickerMetaData> stickersInfo, String finalVideoPath, String userIconUrl, String userFullName, String userInitials, Integer surpriseId, ShareType shareType, boolean isProcessing, String videoCover, int useVideoId, boolean applyMusic, SongDraftInfo soundDraftInfo, float videoVolume, String hashtag, List<EffectData> effectData, int mask) {
        // There is one bit per field in declaration order, from 0x1 for id up to 0x100000 for
        // effectData. 0x1FFFFF (2097151) copies all 21 fields from source. For example, 0x1001
        // takes id and shareType from source; recordSessionId, the three user fields, surpriseId
        // and hashtag become null, and the rest come from the arguments.
        String newId = (mask & 1) != 0 ? source.id : null;
        String newRecordSessionId = (mask & 2) != 0 ? source.recordSessionId : null;
        String newMergedVideoPath = (mask & 4) != 0 ? source.mergedVideoPath : mergedVideoPath;
        long newMaxTime = (mask & 8) != 0 ? source.maxTime : maxTime;
        boolean newIsFront = (mask & 0x10) != 0 ? source.isFront : isFront;
        List<VideoClip> newVideoClips = (mask & 0x20) != 0 ? source.videoClips : videoClips;
        List<StickerMetaData> newStickersInfo = (mask & 0x40) != 0 ? source.stickersInfo : stickersInfo;
        String newFinalVideoPath = (mask & 0x80) != 0 ? source.finalVideoPath : finalVideoPath;
        String newUserIconUrl = (mask & 0x100) != 0 ? source.userIconUrl : null;
        String newUserFullName = (mask & 0x200) != 0 ? source.userFullName : null;
        String newUserInitials = (mask & 0x400) != 0 ? source.userInitials : null;
        Integer newSurpriseId = (mask & 0x800) != 0 ? source.surpriseId : null;
        ShareType newShareType = (mask & 0x1000) != 0 ? source.shareType : shareType;
        boolean newIsProcessing = (mask & 0x2000) != 0 ? source.isProcessing : isProcessing;
        String newVideoCover = (mask & 0x4000) != 0 ? source.videoCover : videoCover;
        int newUseVideoId = (mask & 0x8000) != 0 ? source.useVideoId : useVideoId;
        boolean newApplyMusic = (mask & 0x10000) != 0 ? source.applyMusic : applyMusic;
        SongDraftInfo newSoundDraftInfo = (mask & 0x20000) != 0 ? source.soundDraftInfo : soundDraftInfo;
        float newVideoVolume = (mask & 0x40000) != 0 ? source.videoVolume : videoVolume;
        String newHashtag = (mask & 0x80000) != 0 ? source.hashtag : null;
        List<EffectData> newEffectData = (mask & 0x100000) != 0 ? source.effectData : effectData;
        Objects.requireNonNull(source);
        Intrinsics.checkNotNullParameter(newId, "id");
        Intrinsics.checkNotNullParameter(newVideoClips, "videoClips");
        Intrinsics.checkNotNullParameter(newStickersInfo, "stickersInfo");
        Intrinsics.checkNotNullParameter(newShareType, "shareType");
        Intrinsics.checkNotNullParameter(newSoundDraftInfo, "soundDraftInfo");
        Intrinsics.checkNotNullParameter(newEffectData, "effectData");
        return new RecordVideoDraft(newId, newRecordSessionId, newMergedVideoPath, newMaxTime, newIsFront, newVideoClips, newStickersInfo, newFinalVideoPath, newUserIconUrl, newUserFullName, newUserInitials, newSurpriseId, newShareType, newIsProcessing, newVideoCover, newUseVideoId, newApplyMusic, newSoundDraftInfo, newVideoVolume, newHashtag, newEffectData);
    }

    public RecordVideoDraft(String id, String recordSessionId, String mergedVideoPath, long maxTime, boolean isFront, List<VideoClip> videoClips, List<StickerMetaData> stickersInfo, String finalVideoPath, String userIconUrl, String userFullName, String userInitials, Integer surpriseId, ShareType shareType, boolean isProcessing, String videoCover, int useVideoId, boolean applyMusic, SongDraftInfo soundDraftInfo, float videoVolume, String hashtag, List<EffectData> effectData) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(videoClips, "videoClips");
        Intrinsics.checkNotNullParameter(stickersInfo, "stickersInfo");
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        Intrinsics.checkNotNullParameter(soundDraftInfo, "soundDraftInfo");
        Intrinsics.checkNotNullParameter(effectData, "effectData");
        this.id = id;
        this.recordSessionId = recordSessionId;
        this.mergedVideoPath = mergedVideoPath;
        this.maxTime = maxTime;
        this.isFront = isFront;
        this.videoClips = videoClips;
        this.stickersInfo = stickersInfo;
        this.finalVideoPath = finalVideoPath;
        this.userIconUrl = userIconUrl;
        this.userFullName = userFullName;
        this.userInitials = userInitials;
        this.surpriseId = surpriseId;
        this.shareType = shareType;
        this.isProcessing = isProcessing;
        this.videoCover = videoCover;
        this.useVideoId = useVideoId;
        this.applyMusic = applyMusic;
        this.soundDraftInfo = soundDraftInfo;
        this.videoVolume = videoVolume;
        this.hashtag = hashtag;
        this.effectData = effectData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof RecordVideoDraft) {
                RecordVideoDraft recordVideoDraft = (RecordVideoDraft)obj;
                // videoVolume goes through Float.compare, so NaN matches NaN and 0.0f differs from
                // -0.0f, unlike with ==. The three lists compare element by element in order, so
                // reordering clips, stickers or effects makes two drafts unequal even when they
                // hold the same items.
                if (Intrinsics.areEqual(this.id, recordVideoDraft.id) && Intrinsics.areEqual(this.recordSessionId, recordVideoDraft.recordSessionId) && Intrinsics.areEqual(this.mergedVideoPath, recordVideoDraft.mergedVideoPath) && this.maxTime == recordVideoDraft.maxTime && this.isFront == recordVideoDraft.isFront && Intrinsics.areEqual(this.videoClips, recordVideoDraft.videoClips) && Intrinsics.areEqual(this.stickersInfo, recordVideoDraft.stickersInfo) && Intrinsics.areEqual(this.finalVideoPath, recordVideoDraft.finalVideoPath) && Intrinsics.areEqual(this.userIconUrl, recordVideoDraft.userIconUrl) && Intrinsics.areEqual(this.userFullName, recordVideoDraft.userFullName) && Intrinsics.areEqual(this.userInitials, recordVideoDraft.userInitials) && Intrinsics.areEqual(this.surpriseId, recordVideoDraft.surpriseId) && Intrinsics.areEqual(this.shareType, recordVideoDraft.shareType) && this.isProcessing == recordVideoDraft.isProcessing && Intrinsics.areEqual(this.videoCover, recordVideoDraft.videoCover) && this.useVideoId == recordVideoDraft.useVideoId && this.applyMusic == recordVideoDraft.applyMusic && Intrinsics.areEqual(this.soundDraftInfo, recordVideoDraft.soundDraftInfo) && Float.compare(this.videoVolume, recordVideoDraft.videoVolume) == 0 && Intrinsics.areEqual(this.hashtag, recordVideoDraft.hashtag) && Intrinsics.areEqual(this.effectData, recordVideoDraft.effectData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // The fields are folded in the same order as equals, with 31 as the multiplier at each
        // step. A field may be left out of the hash and equals still holds. A field hashed here
        // but not compared in equals would let equal drafts hash differently and break hash-based
        // collections.
        int hash = (id != null ? id.hashCode() : 0) * 31;
        String recordSessionId = this.recordSessionId;
        hash = (hash + (recordSessionId != null ? recordSessionId.hashCode() : 0)) * 31;
        String mergedVideoPath = this.mergedVideoPath;
        hash = (hash + (mergedVideoPath != null ? mergedVideoPath.hashCode() : 0)) * 31;
        hash = TextHelper.addLongHash(this.maxTime, hash, 31);
        hash = (hash + (this.isFront ? 1 : 0)) * 31;
        List<VideoClip> videoClips = this.videoClips;
        hash = (hash + (videoClips != null ? videoClips.hashCode() : 0)) * 31;
        List<StickerMetaData> stickersInfo = this.stickersInfo;
        hash = (hash + (stickersInfo != null ? stickersInfo.hashCode() : 0)) * 31;
        String finalVideoPath = this.finalVideoPath;
        hash = (hash + (finalVideoPath != null ? finalVideoPath.hashCode() : 0)) * 31;
        String userIconUrl = this.userIconUrl;
        hash = (hash + (userIconUrl != null ? userIconUrl.hashCode() : 0)) * 31;
        String userFullName = this.userFullName;
        hash = (hash + (userFullName != null ? userFullName.hashCode() : 0)) * 31;
        String userInitials = this.userInitials;
        hash = (hash + (userInitials != null ? userInitials.hashCode() : 0)) * 31;
        Integer surpriseId = this.surpriseId;
        hash = (hash + (surpriseId != null ? surpriseId.hashCode() : 0)) * 31;
        ShareType shareType = this.shareType;
        hash = (hash + (shareType != null ? shareType.hashCode() : 0)) * 31;
        hash = (hash + (this.isProcessing ? 1 : 0)) * 31;
        String videoCover = this.videoCover;
        hash = (hash + (videoCover != null ? videoCover.hashCode() : 0)) * 31;
        // useVideoId is mixed in at the same point in the field order as equals compares it.
        // Moving it changes every hash without affecting equality.
        hash = TextHelper.addIntHash(this.useVideoId, hash, 31);
        hash = (hash + (this.applyMusic ? 1 : 0)) * 31;
        SongDraftInfo soundDraftInfo = this.soundDraftInfo;
        hash = (hash + (soundDraftInfo != null ? soundDraftInfo.hashCode() : 0)) * 31;
        hash = TextHelper.addFloatHash(this.videoVolume, hash, 31);
        String hashtag = this.hashtag;
        hash = (hash + (hashtag != null ? hashtag.hashCode() : 0)) * 31;
        List<EffectData> effectData = this.effectData;
        return hash + (effectData != null ? effectData.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The output includes every field, among them the user name, icon URL and initials, plus
        // every element of the clip, sticker and effect lists. Its length therefore grows with the
        // number of clips.
        StringBuilder builder = TextHelper.builderOf("RecordVideoDraft(id=");
        builder.append(this.id);
        builder.append(", recordSessionId=");
        builder.append(this.recordSessionId);
        builder.append(", mergedVideoPath=");
        builder.append(this.mergedVideoPath);
        builder.append(", maxTime=");
        builder.append(this.maxTime);
        builder.append(", isFront=");
        builder.append(this.isFront);
        builder.append(", videoClips=");
        builder.append(this.videoClips);
        builder.append(", stickersInfo=");
        builder.append(this.stickersInfo);
        builder.append(", finalVideoPath=");
        builder.append(this.finalVideoPath);
        builder.append(", userIconUrl=");
        builder.append(this.userIconUrl);
        builder.append(", userFullName=");
        builder.append(this.userFullName);
        builder.append(", userInitials=");
        builder.append(this.userInitials);
        builder.append(", surpriseId=");
        builder.append(this.surpriseId);
        builder.append(", shareType=");
        builder.append(this.shareType);
        builder.append(", isProcessing=");
        builder.append(this.isProcessing);
        builder.append(", videoCover=");
        builder.append(this.videoCover);
        builder.append(", useVideoId=");
        builder.append(this.useVideoId);
        builder.append(", applyMusic=");
        builder.append(this.applyMusic);
        builder.append(", soundDraftInfo=");
        builder.append(this.soundDraftInfo);
        builder.append(", videoVolume=");
        builder.append(this.videoVolume);
        builder.append(", hashtag=");
        builder.append(this.hashtag);
        builder.append(", effectData=");
        return TextHelper.closeWithObject(builder, this.effectData, ")");
    }
}
