package com.quaralio.consumer.ui.chart_list.search

internal class SearchSongHintAdapterOnCreateViewHolder1(
    private val receiver: SearchSongHintAdapter,
) : (Int) -> Unit {
    override fun invoke(p1: Int) {
        @Suppress("UNCHECKED_CAST")
        val item = receiver.getItem(p1) as SongHintItem
        return receiver.onItemClicked(item)
    }
}
