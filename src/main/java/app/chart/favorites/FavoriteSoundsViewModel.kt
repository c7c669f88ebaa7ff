/*
 * ViewModel that holds a favorite data source and a songs data source, plus two observable values:
 * a Boolean favorite state and a list of sound items.
 */
package app.chart.favorites

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chartlist.source.SongsDataSource
import com.quaralio.consumer.ui.chart_list.charts.SoundItem
import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource

class FavoriteSoundsViewModel(
    val favoriteDataSource: FavoriteDataSource,
    val soundDataSource: SongsDataSource,
) : ViewModel() {

    val favoriteState = MutableLiveData<Boolean>()
    val sounds = MutableLiveData<List<SoundItem>>()
}
