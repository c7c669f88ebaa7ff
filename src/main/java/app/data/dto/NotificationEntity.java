/*
 * Immutable value holder for one notification: its id, body, type, related event id, creation time
 * and optional sender details. body and notificationType are rejected when null. equals, hashCode
 * and toString cover all eight fields in constructor order.
 */
package app.data.dto;

import app.database.util.TextHelper;
import kotlin.jvm.internal.Intrinsics;

public final class NotificationEntity {
   public final String body;
   public final long id;
   public final String notificationType;
   public final String senderName;
   public final String senderProfileImageSrc;
   /**
    * Boxed Long: equals compares it by value through Intrinsics.areEqual, not by reference, and
    * null is a valid value distinct from any id.
    */
   public final Long senderId;
   public final long eventId;
   public final long createdAt;

   public NotificationEntity(long id, String body, long eventId, String senderProfileImageSrc, Long senderId, String senderName, long createdAt, String notificationType) {
      // Only body and notificationType go through Intrinsics.e. senderProfileImageSrc, senderId and
      // senderName may be null.
      Intrinsics.checkNotNullParameter(body, "body");
      Intrinsics.checkNotNullParameter(notificationType, "notificationType");
      this.id = id;
      this.body = body;
      this.eventId = eventId;
      this.senderProfileImageSrc = senderProfileImageSrc;
      this.senderId = senderId;
      this.senderName = senderName;
      this.createdAt = createdAt;
      this.notificationType = notificationType;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof NotificationEntity) {
            NotificationEntity entity = (NotificationEntity) other;
            // Primitive longs use ==. The body, the type and the three sender fields use
            // Intrinsics.areEqual, so two notifications that both lack a sender compare equal on
            // those fields.
            if (this.id == entity.id && Intrinsics.areEqual(this.body, entity.body) && this.eventId == entity.eventId
                  && Intrinsics.areEqual(this.senderProfileImageSrc, entity.senderProfileImageSrc)
                  && Intrinsics.areEqual(this.senderId, entity.senderId) && Intrinsics.areEqual(this.senderName, entity.senderName)
                  && this.createdAt == entity.createdAt && Intrinsics.areEqual(this.notificationType, entity.notificationType)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      // 31-multiplier fold in constructor order. eventId and createdAt go to
      // TextHelper.addLongHash together with the running result and 31.
      int result = Long.hashCode(this.id) * 31;
      result = (result + (this.body != null ? this.body.hashCode() : 0)) * 31;
      result = TextHelper.addLongHash(this.eventId, result, 31);
      result = (result + (this.senderProfileImageSrc != null ? this.senderProfileImageSrc.hashCode() : 0)) * 31;
      // Long.hashCode of a small non-negative id is the id itself, so senderId 7 adds 7 before the
      // multiply, and a null sender adds 0.
      result = (result + (this.senderId != null ? this.senderId.hashCode() : 0)) * 31;
      result = (result + (this.senderName != null ? this.senderName.hashCode() : 0)) * 31;
      result = TextHelper.addLongHash(this.createdAt, result, 31);
      // notificationType comes last and is added without a trailing multiply.
      return result + (this.notificationType != null ? this.notificationType.hashCode() : 0);
   }

   public String toString() {
      StringBuilder builder = TextHelper.newBuilderWithString("NotificationEntity(id=");
      builder.append(this.id);
      builder.append(", body=");
      builder.append(this.body);
      builder.append(", eventId=");
      builder.append(this.eventId);
      builder.append(", senderProfileImageSrc=");
      builder.append(this.senderProfileImageSrc);
      builder.append(", senderId=");
      builder.append(this.senderId);
      builder.append(", senderName=");
      builder.append(this.senderName);
      builder.append(", createdAt=");
      builder.append(this.createdAt);
      builder.append(", notificationType=");
      // TextHelper.appendTwoStrings receives the builder, the type and the closing parenthesis,
      // and its return value is the result.
      return TextHelper.appendTwoStrings(builder, this.notificationType, ")");
   }
}
