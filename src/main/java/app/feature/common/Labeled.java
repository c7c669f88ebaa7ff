package app.feature.common;

/**
 * Something that has a text label.
 */
public interface Labeled {
  /**
   * Provides text representation of this instance.
   */
  String getLabel();
}
