package app.common.adapter

/**
 * id sets item identity for IdItemCallback and PayloadItemCallback.
 */
interface Identifiable<IdClass> {
    val id: IdClass
}
