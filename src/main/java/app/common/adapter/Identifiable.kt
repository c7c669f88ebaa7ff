package app.common.adapter

/**
 * getId sets item identity for IdItemCallback and PayloadItemCallback.
 */
interface Identifiable<IdClass> {
    val id: IdClass
}
