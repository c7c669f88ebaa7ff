package app.chartlist.model

/**
 * Change payload of a chart row whose content changed (a song's playing or bookmark state).
 */
class ChartListPayload(val contentList: List<ListItem>)
