/*
 * Takes a collection of system properties and builds all the property and key lists once, in the
 * constructor; the getters then only return them. Which properties have a value is decided at that
 * point, while asMap reads each property's value again on every call.
 */
package com.talnolor.utils.systemproperty;

import com.talnolor.utils.collection.ImmutableList;
import com.talnolor.utils.collection.TRLCollectors;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SystemPropertiesContainer {
    private final ImmutableList<SystemProperty<?>> properties;
    private final ImmutableList<SystemProperty<?>> propertiesWithNonNullValues;
    private final ImmutableList<String> keys;
    private final ImmutableList<String> sortedKeys;
    private final ImmutableList<String> keysWithNonNullValues;
    private final ImmutableList<String> sortedKeysWithNonNullValues;

    public SystemPropertiesContainer(Collection<SystemProperty<?>> properties) {
        this.properties = ImmutableList.sorted(properties);
        // Filters the constructor argument rather than the sorted field, so this list and the two
        // key lists built from the argument keep the caller's iteration order; only the fields
        // passed through ImmutableList.sorted can differ from it.
        this.propertiesWithNonNullValues =
                properties.stream().filter(SystemProperty::hasValue).collect(
                        TRLCollectors.toImmutableList()
                );
        this.keys = new ImmutableList<>(SystemProperty.getKeys(properties));
        this.sortedKeys = ImmutableList.sorted(keys);
        this.keysWithNonNullValues =
                new ImmutableList<>(SystemProperty.getKeys(propertiesWithNonNullValues));
        this.sortedKeysWithNonNullValues = ImmutableList.sorted(keysWithNonNullValues);
    }

    public ImmutableList<SystemProperty<?>> properties() {
        return properties;
    }

    public ImmutableList<SystemProperty<?>> propertiesWithNonNullValues() {
        return propertiesWithNonNullValues;
    }

    public ImmutableList<String> keys() {
        return keys;
    }

    public ImmutableList<String> sortedKeys() {
        return sortedKeys;
    }

    public ImmutableList<String> keysWithNonNullValues() {
        return keysWithNonNullValues;
    }

    public ImmutableList<String> sortedKeysWithNonNullValues() {
        return sortedKeysWithNonNullValues;
    }

    public Map<String, Object> asMap() {
        final Map<String, Object> map = new HashMap<>(properties.size());
        // Keyed by property key in a HashMap, so when two properties share a key, the one later in
        // the properties list overwrites the earlier, and the map's iteration order is unrelated
        // to the list's order.
        properties.forEach(property -> map.put(property.getKey(), property.get()));
        return map;
    }
}
