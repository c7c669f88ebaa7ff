/*
 * Formats validation errors as "Label message" lines. Each error key's text is looked up through
 * StringByNameProvider. Keys that mean a value is too long or too short receive the field's length
 * limit as a format argument. Each field name is also looked up to get a label, which is
 * capitalized and put in front of each of that field's messages. Output follows the input map's
 * field order.
 */
package app.validation.messages;

import app.BindingAdapters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Pair;
import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RuleErrorFormatter implements ErrorFormatter {
    public final Map<String, Integer> maxLengths;
    public final Map<String, Integer> minLengths;
    public final StringByNameProvider stringProvider;
    /**
     * Error keys whose message is given the field's maximum length.
     */
    public final List<String> tooLongKeys = CollectionsKt.listOf(new String[]{"too_long", "must_be_less_than", "must_be_less_than_or_equal"});
    /**
     * Error keys whose message is given the field's minimum length.
     */
    public final List<String> tooShortKeys = CollectionsKt.listOf(new String[]{"too_short", "must_be_greater", "must_be_greater_than_or_equal"});

    public RuleErrorFormatter(StringByNameProvider stringByNameProvider) {
        Intrinsics.checkNotNullParameter(stringByNameProvider, "stringByNameProvider");
        this.stringProvider = stringByNameProvider;
        // Only these fields have limits. For other fields, and for keys not in either list,
        // lengthLimit stays null and no argument is passed.
        this.maxLengths = MapsKt.mapOf(new Pair[]{new Pair("first_name", 35), new Pair("last_name", 35), new Pair("username", 35)});
        this.minLengths = BindingAdapters.mapOf(new Pair("username", 2));
    }

    @Override // app.validation.messages.ErrorFormatter
    public List<String> format(Map<String, ? extends List<String>> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        LinkedHashMap<String, List<String>> messagesByField = new LinkedHashMap<>(BindingAdapters.mapCapacity(map.size()));
        for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            Iterable<String> errorKeys = entry.getValue();
            ArrayList<String> fieldMessages = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(errorKeys, 10));
            for (String errorKey : errorKeys) {
                Integer lengthLimit = null;
                // Example: field "username" with "too_short" looks up 2 and calls
                // getString("too_short", 2). "first_name" with "too_short" has no minimum, so no
                // argument is passed.
                if (this.tooLongKeys.contains(errorKey)) {
                    lengthLimit = this.maxLengths.get(entry.getKey());
                } else if (this.tooShortKeys.contains(errorKey)) {
                    lengthLimit = this.minLengths.get(entry.getKey());
                }
                // A null lookup becomes "", so each error key still yields one message.
                fieldMessages.add(Objects.toString(this.stringProvider.getString(errorKey, lengthLimit != null ? new Object[]{lengthLimit} : new Object[0]), ""));
            }
            messagesByField.put(key, fieldMessages);
        }
        LinkedHashMap<String, List<String>> messagesByLabel = new LinkedHashMap<>(BindingAdapters.mapCapacity(messagesByField.size()));
        for (Map.Entry<String, List<String>> entry2 : messagesByField.entrySet()) {
            // The label is looked up like an error key, so the field name gets the same "error_"
            // prefix.
            String fieldLabel = this.stringProvider.getString(entry2.getKey(), new Object[0]);
            if (fieldLabel == null) {
                fieldLabel = "";
            }
            // If two fields capitalize to the same label, the later field's messages replace the
            // earlier ones. A missing label is "", which leaves a leading space on each message.
            messagesByLabel.put(StringsKt.capitalize(fieldLabel), entry2.getValue());
        }
        ArrayList<String> result = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry3 : messagesByLabel.entrySet()) {
            String fieldLabel = entry3.getKey();
            ArrayList<String> labelledMessages = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(entry3.getValue(), 10));
            for (String message : entry3.getValue()) {
                // Field label L and message M become "L M".
                labelledMessages.add(fieldLabel + ' ' + message);
            }
            CollectionsKt.addAll(result, labelledMessages);
        }
        return result;
    }
}
