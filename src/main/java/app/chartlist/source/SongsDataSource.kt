package app.chartlist.source

import app.net.api.CatalogApi
import com.quaralio.consumer.ui.chart_list.data_source.ContentMapper

/**
 * Catalog songs: the top songs chart, a playlist's tracks and songs by id.
 */
class SongsDataSource(val soundsApi: CatalogApi) : ContentMapper
