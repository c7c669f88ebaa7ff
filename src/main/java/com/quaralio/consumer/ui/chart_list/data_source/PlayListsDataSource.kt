package com.quaralio.consumer.ui.chart_list.data_source

import app.net.api.CatalogApi

/**
 * The catalog's playlist charts, for the song picker.
 */
class PlayListsDataSource(val soundsApi: CatalogApi) : ContentMapper
