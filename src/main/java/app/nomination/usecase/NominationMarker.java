/*
 * Empty marker interface that gives implementers a shared type without any methods.
 */
package app.nomination.usecase;

public interface NominationMarker {
}
