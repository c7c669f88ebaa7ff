/*
 * Splits a remaining time in milliseconds into days, hours, minutes and seconds, stores them on
 * the feed adapter, and sets a countdown text in the largest nonzero unit.
 */
package com.quaralio.lite_android.ui.feed

import com.quaralio.R
import java.util.concurrent.TimeUnit

internal class FeedFragmentObserveViewModel5(private val fragment: FeedFragment) : (Long) -> Unit {
	override fun invoke(it: Long) {
		val feedAdapter = fragment.feedAdapter
		val d = TimeUnit.MILLISECONDS.toDays(it)
		// Hours are total hours, not taken modulo 24: 90061000 ms gives d=1, h=25, m=1, s=1, which
		// selects the day text.
		val h = TimeUnit.MILLISECONDS.toHours(it)
		val m = TimeUnit.MILLISECONDS.toMinutes(it) % 60
		val s = TimeUnit.MILLISECONDS.toSeconds(it) % 60
		// Only a remaining time of exactly zero sets hasMoreItems.
		feedAdapter.hasMoreItems = it == 0L
		feedAdapter.surpriseCount.set(d)
		feedAdapter.surpriseTotal.set(h)
		feedAdapter.dorvoRaOne.set(m)
		feedAdapter.dorvoRaTwo.set(s)
		feedAdapter.surpriseText.set(
			when {
				d >= 1 -> feedAdapter.repository.getString(R.string.lite_surprise_day_day_left, d)
				h >= 1 -> feedAdapter.repository.getString(R.string.lite_surprise_day_hours_left, h)
				m >= 1 -> feedAdapter.repository.getString(R.string.lite_surprise_day_minutes_left, m)
				// Below one second, the text is empty.
				s >= 1 -> feedAdapter.repository.getString(R.string.lite_surprise_day_seconds_left, s)
				else -> ""
			}
		)
	}
}
