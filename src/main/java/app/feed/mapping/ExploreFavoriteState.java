package app.feed.mapping;

import com.quaralio.consumer.ui.chart_list.data_source.FavoriteDataSource;

import app.chartlist.source.SongsDataSource;

import m1.q.w;

import s1.s.b.o;

/**
 * Pairs the favorite and song data sources with a favoriteStatus holder of its own.
 */
public final class ExploreFavoriteState {
   public final FavoriteDataSource favoriteSongsDataSource;
   public final SongsDataSource songDataSource;
   public final w<Boolean> favoriteStatus;

   public ExploreFavoriteState(FavoriteDataSource favoriteSongsDataSource, SongsDataSource songDataSource) {
      o.e(favoriteSongsDataSource, "favoriteSongsDataSource");
      o.e(songDataSource, "songDataSource");
      this.favoriteSongsDataSource = favoriteSongsDataSource;
      this.songDataSource = songDataSource;
      // Each instance gets a fresh favoriteStatus that is not shared with other instances.
      this.favoriteStatus = new w<>();
   }
}
