/*
 * Checks how a SystemPropertiesContainer reports three properties read from real JVM system
 * properties: sorted by key, in the order given, filtered to those currently set, and as a
 * key-to-value map with each value parsed by its property's function.
 */
package com.talnolor.utils.systemproperty;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

class SystemPropertiesContainerTest {
    /**
     * Clears the two properties the test sets so later tests in the same JVM do not see them;
     * test.c.unset is never set, so it needs no clearing.
     */
    @AfterEach
    void clearProperties() {
        System.clearProperty("test.b.count");
        System.clearProperty("test.a.name");
    }

    @Test
    void listsPropertiesSortedWithValuesAndAsMap() {
        System.setProperty("test.b.count", "3");
        System.setProperty("test.a.name", "x");
        // The keys are given out of alphabetical order so the sorted and given-order assertions
        // can tell the two orders apart.
        final SystemPropertiesContainer container = new SystemPropertiesContainer(Arrays.asList(
                new SystemProperty<>("test.b.count", Integer::valueOf),
                new SystemProperty<>("test.a.name", value -> value),
                new SystemProperty<>("test.c.unset", value -> value)
        ));
        final List<String> sorted = Arrays.asList("test.a.name", "test.b.count", "test.c.unset");
        final Map<String, Object> map = new HashMap<>();
        map.put("test.a.name", "x");
        map.put("test.b.count", 3);
        // The expected map holds the unset key with a null value, so asMap must keep the key
        // rather than drop it.
        map.put("test.c.unset", null);

        assertEquals(sorted, container.properties().stream().map(SystemProperty::getKey)
                .collect(Collectors.toList()));
        assertEquals(sorted, container.sortedKeys());
        assertEquals(
                Arrays.asList("test.b.count", "test.a.name", "test.c.unset"), container.keys()
        );
        // Only the unset key drops out, and the rest keep the given order, not the sorted one.
        assertEquals(
                Arrays.asList("test.b.count", "test.a.name"), container.keysWithNonNullValues()
        );
        assertEquals(map, container.asMap());
    }
}
