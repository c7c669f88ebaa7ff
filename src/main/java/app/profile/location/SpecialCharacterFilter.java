/*
 * Holds a regex, built once per instance, that matches runs of one or more of the listed
 * punctuation and symbol characters.
 */
package app.profile.location;

import kotlin.text.Regex;

public final class SpecialCharacterFilter {
  public final Regex pattern;

  public SpecialCharacterFilter() {
    Regex regex = new Regex("[~{}|!#$%^()*\\[\\]+=',:;<>?@]+");
    this.pattern = regex;
  }
}
