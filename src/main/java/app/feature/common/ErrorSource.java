package app.feature.common;

public interface ErrorSource {
  /**
   * Implementations expose the exceptions they report through the returned object.
   */
  m1.q.w<Exception> getErrors();
}
