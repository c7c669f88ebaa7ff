/*
 * Immutable DraftsSurprise value holding an id, a draft flag, a draft count and a preview URL,
 * with equals, hashCode and toString built over all four fields.
 */
package app.feed.state;

import kotlin.jvm.internal.Intrinsics;

public final class DraftsSurpriseInfo implements DraftsSurprise {
   public final int surpriseId;
   public final boolean draft;
   public final int totalDrafts;
   public final String previewUrl;

   // Flag 2 in defaultsMask means the draft argument was omitted; it then defaults to true.
   public DraftsSurpriseInfo(int surpriseId, boolean draft, int totalDrafts, String previewUrl, int defaultsMask) {
      boolean isDraft = (defaultsMask & 2) != 0 ? true : draft;
      this.surpriseId = surpriseId;
      this.draft = isDraft;
      this.totalDrafts = totalDrafts;
      this.previewUrl = previewUrl;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof DraftsSurpriseInfo) {
            DraftsSurpriseInfo info = (DraftsSurpriseInfo)other;
            // Equal only when id, draft flag, draft count and preview URL all match;
            // Intrinsics.areEqual treats two null URLs as equal.
            if (this.getId().intValue() == info.getId().intValue() && this.draft == info.draft && this.totalDrafts == info.totalDrafts && Intrinsics.areEqual(this.previewUrl, info.previewUrl)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Hash combines the fields with multiplier 31, a true draft counting as 1 and a null URL as
      // 0; for id 5, draft true, 2 drafts and no URL: 5*31=155, +1 then *31 gives 4836, +2 then
      // *31 gives 149978.
      int result = Integer.hashCode(this.getId().intValue()) * 31;
      int draftHash = this.draft ? 1 : 0;
      result = (result + draftHash) * 31 + Integer.hashCode(this.totalDrafts);
      result = result * 31;
      String url = this.previewUrl;
      return result + (url != null ? url.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "DraftsSurpriseInfo(id=" + this.getId() + ", isDraft=" + this.draft + ", totalDrafts=" + this.totalDrafts + ", previewUrl=" + this.previewUrl + ")";
   }

   @Override
   public Integer getId() {
      return this.surpriseId;
   }

   @Override
   public boolean isDraft() {
      return this.draft;
   }
}
