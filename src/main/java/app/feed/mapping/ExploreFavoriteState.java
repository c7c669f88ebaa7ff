/*
 * Holds the favorites and songs data sources for the explore screen, together with a favorite flag
 * exposed as observable LiveData. Both sources are rejected if null and kept by reference.
 */
package app.feed.mapping;

import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource;

import app.chartlist.source.SongsDataSource;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class ExploreFavoriteState {
   public final FavoriteDataSource favoriteSongsDataSource;
   public final SongsDataSource songDataSource;
   public final MutableLiveData<Boolean> favoriteStatus;

   public ExploreFavoriteState(FavoriteDataSource favoriteSongsDataSource, SongsDataSource songDataSource) {
      Intrinsics.checkNotNullParameter(favoriteSongsDataSource, "favoriteSongsDataSource");
      Intrinsics.checkNotNullParameter(songDataSource, "songDataSource");
      this.favoriteSongsDataSource = favoriteSongsDataSource;
      this.songDataSource = songDataSource;
      // Created without a value, so getValue returns null until something sets it.
      this.favoriteStatus = new MutableLiveData<>();
   }
}
