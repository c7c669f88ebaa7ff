/*
 * Formats validation errors by looking up each error key's text through StringByNameProvider,
 * without format arguments. It first groups the texts per field, then flattens them in the map's
 * iteration order. Field names are not part of the output.
 */
package app.validation.messages;

import app.BindingAdapters;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class LocalizedErrorFormatter implements ErrorFormatter {
    public final StringByNameProvider stringProvider;

    public LocalizedErrorFormatter(StringByNameProvider stringByNameProvider) {
        Intrinsics.checkNotNullParameter(stringByNameProvider, "stringByNameProvider");
        this.stringProvider = stringByNameProvider;
    }

    @Override // app.validation.messages.ErrorFormatter
    public List<String> format(Map<String, ? extends List<String>> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        // LinkedHashMap keeps the fields in the input map's iteration order.
        LinkedHashMap<String, List<String>> messagesByField = new LinkedHashMap<>(BindingAdapters.mapCapacity(map.size()));
        for (Map.Entry<String, ? extends List<String>> entry : map.entrySet()) {
            String key = entry.getKey();
            Iterable<String> errorKeys = entry.getValue();
            ArrayList<String> fieldMessages = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(errorKeys, 10));
            for (String errorKey : errorKeys) {
                String message = this.stringProvider.getString(errorKey, new Object[0]);
                // A missing resource gives null, which becomes "", so every key still yields
                // exactly one entry. For example, {"email": ["invalid","blank"]} gives [text of
                // invalid, text of blank].
                if (message == null) {
                    message = "";
                }
                fieldMessages.add(message);
            }
            messagesByField.put(key, fieldMessages);
        }
        ArrayList<String> result = new ArrayList<>();
        // Flattens the lists field by field, keeping each field's message order.
        for (Map.Entry<String, List<String>> entry2 : messagesByField.entrySet()) {
            ArrayList<String> messages = new ArrayList<>(BindingAdapters.collectionSizeOrDefault(entry2.getValue(), 10));
            for (String message : entry2.getValue()) {
                messages.add(message);
            }
            CollectionsKt.addAll(result, messages);
        }
        return result;
    }
}
