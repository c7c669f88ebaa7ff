package app.feature.common;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAnimationInfo extends AnimationInfo {
  public final String namePrefix;
  public final int framesLength;
  public final int duration;
  public final boolean isOneShot;

  // Set bits of mask select the default values; without bit 1 the name prefix is s.
  public FeedAnimationInfo(String s, int frames, int time, boolean oneShot, int mask) {
    // The superclass always gets false and mask 8, and the getters below return this class's
    // fields.
    super((mask & 1) != 0 ? "feed_tutorial" : s, (mask & 2) != 0 ? 110 : frames, (mask & 4) != 0 ? 2000 : time, false, 8);
    String namePrefix = (mask & 1) != 0 ? "feed_tutorial" : s;
    int framesLength = (mask & 2) != 0 ? 110 : frames;
    int duration = (mask & 4) != 0 ? 2000 : time;
    boolean isOneShot = (mask & 8) != 0 ? false : oneShot;
    // Throws if bit 1 of the mask is clear and s is null. Bit 8 forces isOneShot to false.
    Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
    this.namePrefix = namePrefix;
    this.framesLength = framesLength;
    this.duration = duration;
    this.isOneShot = isOneShot;
  }

  public FeedAnimationInfo() {
    // Mask 15 sets all four bits, giving feed_tutorial, 110 frames, duration 2000 and isOneShot
    // false.
    this(null, 0, 0, false, 15);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof FeedAnimationInfo) {
        FeedAnimationInfo info = (FeedAnimationInfo) other;
        if (Intrinsics.areEqual(namePrefix, info.namePrefix) && framesLength == info.framesLength
          && duration == info.duration && isOneShot == info.isOneShot) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the four fields that equals compares. Example: prefix hash h gives ((h*31 + 110)*31 +
    // 2000)*31 + 0.
    int result = (namePrefix != null ? namePrefix.hashCode() : 0) * 31;
    result = (Integer.hashCode(framesLength) + result) * 31;
    result = (Integer.hashCode(duration) + result) * 31;
    return result + (isOneShot ? 1 : 0);
  }

  @Override
  public String toString() {
    return "FeedAnimationInfo(namePrefix=" + namePrefix + ", framesLength=" + framesLength
      + ", duration=" + duration + ", isOneShot=" + isOneShot + ")";
  }

  @Override
  public int getDuration() {
    return duration;
  }

  @Override
  public int getFramesLength() {
    return framesLength;
  }

  @Override
  public String getNamePrefix() {
    return namePrefix;
  }

  @Override
  public boolean isOneShot() {
    return isOneShot;
  }
}
