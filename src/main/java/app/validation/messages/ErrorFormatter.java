/*
 * Turns a map from field name to error keys into a flat list of messages.
 */
package app.validation.messages;

import java.util.List;
import java.util.Map;

public interface ErrorFormatter {
    List<String> format(Map<String, ? extends List<String>> map);
}
