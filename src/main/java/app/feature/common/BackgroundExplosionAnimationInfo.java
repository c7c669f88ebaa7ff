package app.feature.common;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundExplosionAnimationInfo extends AnimationInfo {
  public final String namePrefix;
  public final int framesLength;
  public final int duration;

  // Set bits of mask select the default values; without bit 1 the name prefix is s.
  public BackgroundExplosionAnimationInfo(String s, int frames, int time, int mask) {
    // The superclass always gets false and mask 8, and the getters below return this class's
    // fields.
    super((mask & 1) != 0 ? "ic_explosion_bg_frame" : s, (mask & 2) != 0 ? 27 : frames, (mask & 4) != 0 ? 1300 : time, false, 8);
    String namePrefix = (mask & 1) != 0 ? "ic_explosion_bg_frame" : s;
    int framesLength = (mask & 2) != 0 ? 27 : frames;
    int duration = (mask & 4) != 0 ? 1300 : time;
    // Throws if bit 1 of the mask is clear and s is null.
    Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
    this.namePrefix = namePrefix;
    this.framesLength = framesLength;
    this.duration = duration;
  }

  public BackgroundExplosionAnimationInfo() {
    // Mask 7 sets bits 1, 2 and 4, giving ic_explosion_bg_frame, 27 frames and duration 1300.
    this(null, 0, 0, 7);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof BackgroundExplosionAnimationInfo) {
        BackgroundExplosionAnimationInfo info = (BackgroundExplosionAnimationInfo) other;
        if (Intrinsics.areEqual(namePrefix, info.namePrefix) && framesLength == info.framesLength && duration == info.duration) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares. Example: prefix hash h gives (h*31 +
    // 27)*31 + 1300.
    int result = (namePrefix != null ? namePrefix.hashCode() : 0) * 31;
    result = (Integer.hashCode(framesLength) + result) * 31;
    return Integer.hashCode(duration) + result;
  }

  @Override
  public String toString() {
    return "BackgroundExplosionAnimationInfo(namePrefix=" + namePrefix + ", framesLength=" + framesLength
      + ", duration=" + duration + ")";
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
}
