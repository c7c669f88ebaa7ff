package com.quaralio.consumer.ui.video.send.cover

/**
 * Implements Function1 so it can be passed as an (Int) -> Unit.
 */
class VideoCoverItemClickCallback : Function1<Int, Unit> {
  // The position is ignored; invoking this always fails
  override fun invoke(position: Int) {
    throw NullPointerException()
  }
}
