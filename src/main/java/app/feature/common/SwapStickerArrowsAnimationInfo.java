package app.feature.common;

import kotlin.jvm.internal.Intrinsics;

public final class SwapStickerArrowsAnimationInfo extends AnimationInfo {
  public final String namePrefix;
  public final int framesLength;
  public final int duration;
  public final boolean isOneShot;

  // Set bits of mask select the default values; without bit 1 the name prefix is s.
  public SwapStickerArrowsAnimationInfo(String s, int frames, int time, boolean oneShot, int mask) {
    // The superclass always gets oneShot false and mask 8, but the overridden getters return this
    // class's own fields.
    super((mask & 1) != 0 ? "swap_sticker_arrows" : s, (mask & 2) != 0 ? 119 : frames, (mask & 4) != 0 ? 3000 : time, false, 8);
    String namePrefix = (mask & 1) != 0 ? "swap_sticker_arrows" : s;
    int framesLength = (mask & 2) != 0 ? 119 : frames;
    int duration = (mask & 4) != 0 ? 3000 : time;
    boolean isOneShot = (mask & 8) != 0 ? false : oneShot;
    // Throws if bit 1 of the mask is clear and s is null. Bit 8 forces
    // isOneShot to false.
    Intrinsics.checkNotNullParameter(namePrefix, "namePrefix");
    this.namePrefix = namePrefix;
    this.framesLength = framesLength;
    this.duration = duration;
    this.isOneShot = isOneShot;
  }

  public SwapStickerArrowsAnimationInfo() {
    // Mask 15 gives every default: swap_sticker_arrows, 119 frames, 3000 ms, not one-shot.
    this(null, 0, 0, false, 15);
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
