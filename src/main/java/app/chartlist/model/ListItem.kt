package app.chartlist.model

import app.common.adapter.Identifiable

/**
 * An entry of a chart's content list (a song or a playlist), identified by its catalog id.
 */
abstract class ListItem : Identifiable<String> {
    abstract override val id: String
}
