/*
 * Defines the event kinds a remote message can point to, as nested subclasses of a field-less
 * base. Two are data-free singletons; the other two are value types carrying an event id or a
 * review id. The value types compare and hash only their id, and only against their own exact
 * class. The singletons keep Object identity equality. RemoteMessage2 picks one of these for each
 * of its message kinds.
 */
package app.surprise;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class FeedEvent2 {
   // the marker parameter is unused; subclasses pass null
   public FeedEvent2(DefaultConstructorMarker marker) {
   }

   /**
    * Data-free singleton built once in class initialisation. With no equals override, an object
    * from the public constructor is not equal to INSTANCE.
    */
   public static final class EmptyFeedEvent extends FeedEvent2 {
      public static final FeedEvent2.EmptyFeedEvent INSTANCE;

      static {
         FeedEvent2.EmptyFeedEvent instance = new FeedEvent2.EmptyFeedEvent();
         INSTANCE = instance;
      }

      public EmptyFeedEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Same singleton pattern as EmptyFeedEvent; identity equality keeps the two INSTANCE objects
    * unequal to each other.
    */
   public static final class NoOpFeedEvent extends FeedEvent2 {
      public static final FeedEvent2.NoOpFeedEvent INSTANCE;

      static {
         FeedEvent2.NoOpFeedEvent instance = new FeedEvent2.NoOpFeedEvent();
         INSTANCE = instance;
      }

      public NoOpFeedEvent() {
         super((DefaultConstructorMarker)null);
      }
   }

   /**
    * Value type keyed by eventId: OpenFeedEvent(7) equals any other OpenFeedEvent(7) but never
    * OpenReview(7), because equals requires this exact class.
    */
   public static final class OpenFeedEvent extends FeedEvent2 {
      public final long eventId;

      public OpenFeedEvent(long eventId) {
         super((DefaultConstructorMarker)null);
         this.eventId = eventId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof FeedEvent2.OpenFeedEvent) {
               FeedEvent2.OpenFeedEvent event = (FeedEvent2.OpenFeedEvent)other;
               if(this.eventId == event.eventId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         // Folds the long to an int, so distinct ids can share a hash; equals still compares the
         // full 64 bits.
         return Long.valueOf(this.eventId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("OpenFeedEvent(eventId=");
         builder.append(this.eventId);
         builder.append(")");
         return builder.toString();
      }
   }

   /**
    * Keyed by reviewId and hashed with Long.hashCode, so reviewId 4294967297 and reviewId 0 both
    * hash to 0 while staying unequal.
    */
   public static final class OpenReview extends FeedEvent2 {
      public final long reviewId;

      public OpenReview(long reviewId) {
         super((DefaultConstructorMarker)null);
         this.reviewId = reviewId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof FeedEvent2.OpenReview) {
               FeedEvent2.OpenReview review = (FeedEvent2.OpenReview)other;
               if(this.reviewId == review.reviewId) {
                  return true;
               }
            }

            return false;
         } else {
            return true;
         }
      }

      @Override
      public int hashCode() {
         return Long.valueOf(this.reviewId).hashCode();
      }

      @Override
      public String toString() {
         StringBuilder builder = new StringBuilder();
         builder.append("OpenReview(reviewId=");
         builder.append(this.reviewId);
         builder.append(")");
         return builder.toString();
      }
   }
}
