/*
 * An empty final class with no members, so it carries no state or behaviour.
 */
package d.a.a.r.result.marker;

public final class ResultMarker {
}
