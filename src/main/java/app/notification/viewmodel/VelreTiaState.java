/*
 * Abstract state type with three variants declared here. OpenVelreTiaDetail carries non-null
 * StickerStreaks, while Loading and Empty carry no data and each exposes a shared INSTANCE. Only
 * OpenVelreTiaDetail defines value equality, based on its streaks. Loading and Empty keep identity
 * equality, so comparing against INSTANCE works only when callers reuse that instance instead of
 * creating new ones.
 */
package app.notification.viewmodel;

import com.quaralio.lite_android.io.model.sticker_chest.StickerStreaks;

import app.database.util.TextHelper;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class VelreTiaState {

  /**
   * Every variant calls this constructor with null; the marker argument is ignored.
   */
  public VelreTiaState(DefaultConstructorMarker marker) {
  }

  public VelreTiaState() {
  }

  public static final class OpenVelreTiaDetail extends VelreTiaState {

    public final StickerStreaks streaks;

    public OpenVelreTiaDetail(StickerStreaks streaks) {
      super(null);
      // Null streaks are rejected here, so the null branch in hashCode is never reached through
      // this constructor.
      Intrinsics.checkNotNullParameter(streaks, "streaks");
      this.streaks = streaks;
    }

    @Override public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof OpenVelreTiaDetail) {
          OpenVelreTiaDetail openVelreTiaDetail = (OpenVelreTiaDetail) obj;
          if (Intrinsics.areEqual(this.streaks, openVelreTiaDetail.streaks)) {
            return true;
          }
        }
        return false;
      }
      return true;
    }

    @Override public int hashCode() {
      StickerStreaks stickerStreaks = this.streaks;
      return stickerStreaks != null ? stickerStreaks.hashCode() : 0;
    }

    @Override public String toString() {
      StringBuilder stringBuilder =
          TextHelper.newBuilder("OpenVelreTiaDetail(streaks=");
      stringBuilder.append(this.streaks);
      stringBuilder.append(")");
      return stringBuilder.toString();
    }
  }

  public static final class Loading extends VelreTiaState {

    public static final Loading INSTANCE = new Loading();

    /**
     * The constructor is public, so other Loading objects can exist beside INSTANCE, and they
     * would not equal it.
     */
    public Loading() {
      super(null);
    }
  }

  public static final class Empty extends VelreTiaState {

    public static final Empty INSTANCE = new Empty();

    public Empty() {
      super(null);
    }
  }
}
