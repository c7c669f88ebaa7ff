/*
 * Models the kinds of link the app can act on as a closed family of subclasses: two carry an event
 * id, one carries a Uri, and three carry no data and are exposed as shared instances. Links that
 * carry data compare and hash by that data, so two links built from the same id or Uri are equal.
 * The data-free kinds keep Object's identity equality.
 */
package app.lite.core.repository.deeplink;

import android.net.Uri;

import app.database.util.TextHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class DeepLink {

    public static final class MagicDeepLink extends DeepLink {
        public final Uri uri;

        public MagicDeepLink(Uri uri) {
            super(null);
            Intrinsics.checkNotNullParameter(uri, "uri");
            this.uri = uri;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                return (obj instanceof MagicDeepLink) && Intrinsics.areEqual(this.uri, ((MagicDeepLink) obj).uri);
            }
            return true;
        }

        @Override
        public int hashCode() {
            Uri uri = this.uri;
            if (uri != null) {
                return uri.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            return "MagicDeepLink(uri=" + this.uri + ")";
        }
    }

    public static final class NominateNowLink extends DeepLink {
        /**
         * Because NominateNowLink does not override equals, its instances are equal only to
         * themselves. Comparisons therefore depend on every caller using this shared instance, as
         * the parser does. The same holds for playNow and startNow.
         */
        public static final NominateNowLink nominateNow = new NominateNowLink();

        public NominateNowLink() {
            super(null);
        }
    }

    public static final class NominationFeedItemDeepLink extends DeepLink {
        /**
         * Event id read from the nomination query parameter. equals and hashCode use only this
         * value, so two links with eventId 42 are equal and hash alike.
         */
        public final long eventId;

        public NominationFeedItemDeepLink(long eventId) {
            super(null);
            this.eventId = eventId;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof NominationFeedItemDeepLink) && this.eventId == ((NominationFeedItemDeepLink) obj).eventId);
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.eventId);
        }

        @Override
        public String toString() {
            return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("NominationFeedItemDeepLink(eventId="), this.eventId, ")");
        }
    }

    public static final class PlayNowLink extends DeepLink {
        public static final PlayNowLink playNow = new PlayNowLink();

        public PlayNowLink() {
            super(null);
        }
    }

    public static final class SharingEventDeepLink extends DeepLink {
        /**
         * Event id taken from the last path segment of a sharing link. Equality follows the same
         * id-only rule as NominationFeedItemDeepLink.
         */
        public final long eventId;

        public SharingEventDeepLink(long eventId) {
            super(null);
            this.eventId = eventId;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof SharingEventDeepLink) && this.eventId == ((SharingEventDeepLink) obj).eventId);
        }

        @Override
        public int hashCode() {
            return Long.hashCode(this.eventId);
        }

        @Override
        public String toString() {
            return TextHelper.appendLongAndString(TextHelper.newBuilderWithString("SharingEventDeepLink(eventId="), this.eventId, ")");
        }
    }

    public static final class StartNowLink extends DeepLink {
        public static final StartNowLink startNow = new StartNowLink();

        public StartNowLink() {
            super(null);
        }
    }

    public DeepLink() {
    }

    // Used by the subclasses through Kotlin's default-constructor marker.
    public DeepLink(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
