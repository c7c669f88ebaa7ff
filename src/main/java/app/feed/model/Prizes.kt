package app.feed.model

import com.quaralio.lite_android.io.model.feed.PrizeRate
import com.quaralio.lite_android.io.model.feed.PrizeRateIcon

/** The received prizes that wait for a rating on the feed, with the icons the rating shows. */
data class Prizes(val prizeRates: List<PrizeRate>, val prizeRateIcons: List<PrizeRateIcon>)
