/*
 * Immutable state of a video recording draft: clip and sticker lists, several file paths, camera
 * and processing flags, user display fields, a share type and an optional surprise id. The static
 * copy method builds a new draft from an existing one. It takes each of fifteen fields either from
 * that draft or from its own argument, chosen by one bit of an int mask. The new draft then passes
 * through the same null checks as the constructor. equals, hashCode and toString cover all fifteen
 * fields in constructor order.
 */
package app.data.dto;

import com.quaralio.lite_android.io.model.video.ShareType;

import java.util.List;
import java.util.Objects;

import video.clip.VideoClip;
import app.model.video.edit.StickerMetaData;
import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class RecordVideoDraft {
   public final String finalVideoPath;
   public final int id;
   public final boolean isFront;
   /**
    * mergedVideoPath and finalVideoPath are separate nullable paths, each compared and hashed on
    * its own.
    */
   public final String mergedVideoPath;
   /**
    * maxTime is a long compared with == and hashed through TextHelper.addLongHash, and its unit is
    * not fixed here.
    */
   public final long maxTime;
   public final ShareType shareType;
   public final List<StickerMetaData> stickersInfo;
   /**
    * surpriseId is boxed, so it may be null.
    */
   public final Integer surpriseId;
   public final String userFullName;
   public final String userIconUrl;
   /**
    * isProcessing is part of equality, so two drafts that differ only in this flag compare
    * unequal.
    */
   public final boolean isProcessing;
   public final String userInitials;
   public final String videoCover;
   public final List<VideoClip> videoClips;
   /**
    * useVideoId is a primitive int, so unlike surpriseId it can never be null.
    */
   public final int useVideoId;

   // Bits set in mask take the value from draft; the others take the argument.
   public static RecordVideoDraft copy(
         RecordVideoDraft draft,
         int id,
         String mergedVideoPath,
         long maxTime,
         boolean isFront,
         List videoClips,
         List stickersInfo,
         String finalVideoPath,
         String userIconUrl,
         String userFullName,
         String userInitials,
         Integer surpriseId,
         ShareType shareType,
         boolean isProcessing,
         String videoCover,
         int useVideoId,
         int mask
      ) {
      // Each field gets its own power-of-two bit in parameter order, from 1 for id up to 16384 for
      // useVideoId.
      int newId;
      // For example, mask 17 (1 + 16) keeps draft.id and draft.videoClips and takes the other
      // fields from the arguments. Mask 32767 sets all
      // fifteen bits and yields a draft equal to the original that shares its lists.
      if ((mask & 1) != 0) {
         newId = draft.id;
      } else {
         newId = id;
      }

      String newMergedVideoPath;
      // Bit 2 selects the merged path. With the bit clear, a null argument is stored as is, since
      // paths are not checked.
      if ((mask & 2) != 0) {
         newMergedVideoPath = draft.mergedVideoPath;
      } else {
         newMergedVideoPath = mergedVideoPath;
      }

      long newMaxTime;
      if ((mask & 4) != 0) {
         newMaxTime = draft.maxTime;
      } else {
         newMaxTime = maxTime;
      }

      boolean newIsFront;
      if ((mask & 8) != 0) {
         newIsFront = draft.isFront;
      } else {
         newIsFront = isFront;
      }

      List newVideoClips;
      if ((mask & 16) != 0) {
         newVideoClips = draft.videoClips;
      } else {
         newVideoClips = videoClips;
      }

      List newStickersInfo;
      if ((mask & 32) != 0) {
         newStickersInfo = draft.stickersInfo;
      } else {
         newStickersInfo = stickersInfo;
      }

      String newFinalVideoPath;
      if ((mask & 64) != 0) {
         newFinalVideoPath = draft.finalVideoPath;
      } else {
         newFinalVideoPath = finalVideoPath;
      }

      String newUserIconUrl;
      if ((mask & 128) != 0) {
         newUserIconUrl = draft.userIconUrl;
      } else {
         newUserIconUrl = userIconUrl;
      }

      String newUserFullName;
      if ((mask & 256) != 0) {
         newUserFullName = draft.userFullName;
      } else {
         newUserFullName = userFullName;
      }

      String newUserInitials;
      if ((mask & 512) != 0) {
         newUserInitials = draft.userInitials;
      } else {
         newUserInitials = userInitials;
      }

      Integer newSurpriseId;
      // Bit 1024: surpriseId may be null from either source. A null argument with the bit clear
      // yields a draft with no surprise id.
      if ((mask & 1024) != 0) {
         newSurpriseId = draft.surpriseId;
      } else {
         newSurpriseId = surpriseId;
      }

      ShareType newShareType;
      // Bit 2048: with it set, the draft's non-null shareType is used, so a null shareType
      // argument passes the check further down.
      if ((mask & 2048) != 0) {
         newShareType = draft.shareType;
      } else {
         newShareType = shareType;
      }

      boolean newIsProcessing;
      if ((mask & 4096) != 0) {
         newIsProcessing = draft.isProcessing;
      } else {
         newIsProcessing = isProcessing;
      }

      String newVideoCover;
      if ((mask & 8192) != 0) {
         newVideoCover = draft.videoCover;
      } else {
         newVideoCover = videoCover;
      }

      // Bit 16384 overwrites the useVideoId parameter in place instead of using a separate local,
      // with the same effect.
      if ((mask & 16384) != 0) {
         useVideoId = draft.useVideoId;
      }

      // With mask 0 no field of draft is read above, so this is the point where a null draft is
      // rejected. With any bit set, the earlier read has already thrown.
      Objects.requireNonNull(draft);
      // These checks run on the chosen values, not the raw arguments, so a null list argument is
      // accepted when its bit keeps the draft's list. For example, mask 16 with videoClips null
      // passes, while mask 0 with videoClips null throws here.
      Intrinsics.checkNotNullParameter(newVideoClips, "videoClips");
      Intrinsics.checkNotNullParameter(newStickersInfo, "stickersInfo");
      Intrinsics.checkNotNullParameter(newShareType, "shareType");
      // The constructor repeats the three null checks, and all fifteen chosen values are passed in
      // its parameter order.
      return new RecordVideoDraft(
         newId,
         newMergedVideoPath,
         newMaxTime,
         newIsFront,
         newVideoClips,
         newStickersInfo,
         newFinalVideoPath,
         newUserIconUrl,
         newUserFullName,
         newUserInitials,
         newSurpriseId,
         newShareType,
         newIsProcessing,
         newVideoCover,
         useVideoId
      );
   }

   public RecordVideoDraft(
      int id,
      String mergedVideoPath,
      long maxTime,
      boolean isFront,
      List<VideoClip> videoClips,
      List<StickerMetaData> stickersInfo,
      String finalVideoPath,
      String userIconUrl,
      String userFullName,
      String userInitials,
      Integer surpriseId,
      ShareType shareType,
      boolean isProcessing,
      String videoCover,
      int useVideoId
   ) {
      // Only these three are passed to Intrinsics.e. The paths, user fields, surpriseId and videoCover may
      // be null.
      Intrinsics.checkNotNullParameter(videoClips, "videoClips");
      Intrinsics.checkNotNullParameter(stickersInfo, "stickersInfo");
      Intrinsics.checkNotNullParameter(shareType, "shareType");
      this.id = id;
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
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof RecordVideoDraft) {
            RecordVideoDraft draft = (RecordVideoDraft) other;
            // Primitives use ==. Lists compare element-wise through List.equals, so reordering
            // clips makes two drafts unequal.
            if (this.id == draft.id && Intrinsics.areEqual(this.mergedVideoPath, draft.mergedVideoPath)
                  && this.maxTime == draft.maxTime && this.isFront == draft.isFront
                  && Intrinsics.areEqual(this.videoClips, draft.videoClips) && Intrinsics.areEqual(this.stickersInfo, draft.stickersInfo)
                  && Intrinsics.areEqual(this.finalVideoPath, draft.finalVideoPath) && Intrinsics.areEqual(this.userIconUrl, draft.userIconUrl)
                  && Intrinsics.areEqual(this.userFullName, draft.userFullName) && Intrinsics.areEqual(this.userInitials, draft.userInitials)
                  && Intrinsics.areEqual(this.surpriseId, draft.surpriseId) && Intrinsics.areEqual(this.shareType, draft.shareType)
                  && this.isProcessing == draft.isProcessing && Intrinsics.areEqual(this.videoCover, draft.videoCover)
                  && this.useVideoId == draft.useVideoId) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // 31-multiplier fold in constructor order. Integer.hashCode returns the int itself, so id 2
      // starts the result at 62.
      int result = Integer.hashCode(this.id) * 31;
      result = (result + (this.mergedVideoPath != null ? this.mergedVideoPath.hashCode() : 0)) * 31;
      result = TextHelper.addLongHash(this.maxTime, result, 31);
      // Booleans count as 1 or 0, here and again at the isProcessing step below.
      result = (result + (this.isFront ? 1 : 0)) * 31;
      result = (result + (this.videoClips != null ? this.videoClips.hashCode() : 0)) * 31;
      result = (result + (this.stickersInfo != null ? this.stickersInfo.hashCode() : 0)) * 31;
      result = (result + (this.finalVideoPath != null ? this.finalVideoPath.hashCode() : 0)) * 31;
      result = (result + (this.userIconUrl != null ? this.userIconUrl.hashCode() : 0)) * 31;
      result = (result + (this.userFullName != null ? this.userFullName.hashCode() : 0)) * 31;
      result = (result + (this.userInitials != null ? this.userInitials.hashCode() : 0)) * 31;
      // A surpriseId of 4 adds 4, and null adds 0.
      result = (result + (this.surpriseId != null ? this.surpriseId.hashCode() : 0)) * 31;
      // shareType is never null after construction, so its own hashCode is always used.
      result = (result + (this.shareType != null ? this.shareType.hashCode() : 0)) * 31;
      result = (result + (this.isProcessing ? 1 : 0)) * 31;
      result = (result + (this.videoCover != null ? this.videoCover.hashCode() : 0)) * 31;
      // useVideoId is added last with no trailing multiply.
      return Integer.hashCode(this.useVideoId) + result;
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("RecordVideoDraft(id=");
      builder.append(this.id);
      builder.append(", mergedVideoPath=");
      builder.append(this.mergedVideoPath);
      builder.append(", maxTime=");
      builder.append(this.maxTime);
      builder.append(", isFront=");
      builder.append(this.isFront);
      builder.append(", videoClips=");
      // Lists print through their own toString, which lists each element.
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
      // TextHelper.appendIntAndString receives the builder, useVideoId and the closing
      // parenthesis, and its return value is the result.
      return TextHelper.appendIntAndString(builder, this.useVideoId, ")");
   }
}
