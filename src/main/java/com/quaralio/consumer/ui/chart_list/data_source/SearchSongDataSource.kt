package com.quaralio.consumer.ui.chart_list.data_source

import app.net.api.CatalogApi

/**
 * Catalog search: hints while typing, songs for a term.
 */
class SearchSongDataSource(val soundsApi: CatalogApi) : ContentMapper
