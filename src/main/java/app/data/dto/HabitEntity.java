/*
 * Immutable value holder for a habit record: eight final fields set once by the constructor.
 * equals and hashCode are value-based over all eight fields, and toString lists them in
 * constructor order. Two instances with the same field values compare equal and share a hash, so
 * they can serve as set members or map keys.
 */
package app.data.dto;

import app.model2.PageInfo;
import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class HabitEntity {
   public final Boolean active;
   public final long habitId;
   public final long memberId;
   public final long teamId;
   public final PageInfo pageInfo;
   public final String description;
   public final String iconUrl;
   public final String name;

   public HabitEntity(long habitId, long teamId, long memberId, String description, String iconUrl, Boolean active, String name, PageInfo pageInfo) {
      // Only pageInfo goes through Intrinsics.e. description, iconUrl, active and name may be null, and
      // hashCode counts null as 0.
      Intrinsics.checkNotNullParameter(pageInfo, "pageInfo");
      this.habitId = habitId;
      this.teamId = teamId;
      this.memberId = memberId;
      this.description = description;
      this.iconUrl = iconUrl;
      this.active = active;
      this.name = name;
      this.pageInfo = pageInfo;
   }

   @Override
   public boolean equals(Object other) {
      // Identity short-circuits to true. instanceof also rejects null, so a null argument returns
      // false.
      if (this != other) {
         if (other instanceof HabitEntity) {
            HabitEntity entity = (HabitEntity) other;
            // The three long ids are compared first, cheaply. The nullable fields go through
            // Intrinsics.areEqual, which is true when both are null and otherwise calls equals on
            // the left value.
            if (this.habitId == entity.habitId && this.teamId == entity.teamId && this.memberId == entity.memberId
                  && Intrinsics.areEqual(this.description, entity.description) && Intrinsics.areEqual(this.iconUrl, entity.iconUrl)
                  && Intrinsics.areEqual(this.active, entity.active) && Intrinsics.areEqual(this.name, entity.name)
                  && Intrinsics.areEqual(this.pageInfo, entity.pageInfo)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // Standard 31-multiplier fold in constructor order: each field's hash is added to the
      // running result, which is then multiplied by 31. For habitId 5, Long.hashCode gives 5 and
      // the result starts at 155.
      int result = Long.hashCode(this.habitId) * 31;
      result = TextHelper.addLongHash(this.teamId, result, 31);
      result = TextHelper.addLongHash(this.memberId, result, 31);
      result = (result + (this.description != null ? this.description.hashCode() : 0)) * 31;
      result = (result + (this.iconUrl != null ? this.iconUrl.hashCode() : 0)) * 31;
      result = (result + (this.active != null ? this.active.hashCode() : 0)) * 31;
      result = (result + (this.name != null ? this.name.hashCode() : 0)) * 31;
      // The last field is added without a trailing multiply. pageInfo was checked non-null in the
      // constructor, so its 0 branch is not taken.
      return result + (this.pageInfo != null ? this.pageInfo.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("HabitEntity(habitId=");
      builder.append(this.habitId);
      builder.append(", teamId=");
      builder.append(this.teamId);
      builder.append(", memberId=");
      builder.append(this.memberId);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", iconUrl=");
      builder.append(this.iconUrl);
      builder.append(", active=");
      builder.append(this.active);
      builder.append(", name=");
      builder.append(this.name);
      builder.append(", pageInfo=");
      builder.append(this.pageInfo);
      builder.append(")");
      return builder.toString();
   }
}
