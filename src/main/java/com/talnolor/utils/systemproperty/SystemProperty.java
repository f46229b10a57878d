package com.talnolor.utils.systemproperty;

import java.util.Collection;
import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * A system property whose text is parsed into a value of type {@code T}.
 *
 * @param <T> the type of the value.
 */
public class SystemProperty<T> implements Comparable<SystemProperty<?>> {
    private final String key;
    private final Function<String, T> parser;

    /**
     * @param key the key of the system property.
     * @param parser turns the property's text into a value.
     */
    public SystemProperty(String key, Function<String, T> parser) {
        this.key = key;
        // The parser is called on every get and its exceptions are not caught.
        this.parser = parser;
    }

    /**
     * Returns the keys of {@code properties} in their iteration order.
     */
    public static List<String> getKeys(Collection<? extends SystemProperty<?>> properties) {
        // The key order follows properties' iteration order.
        return properties.stream().map(SystemProperty::getKey).collect(Collectors.toList());
    }

    public String getKey() {
        return key;
    }

    /**
     * Reads the property afresh and returns its parsed value, or null when it is not set.
     */
    public T get() {
        // Read on every call and never cached, so System.setProperty changes show at once.
        final String value = System.getProperty(key);
        // An unset property never reaches the parser. A parser returning null makes the property
        // look unset to hasValue.
        return value == null ? null : parser.apply(value);
    }

    public boolean hasValue() {
        // Parses the value, so a parser that throws makes this throw too.
        return get() != null;
    }

    /**
     * Orders properties by key.
     */
    @Override
    public int compareTo(SystemProperty<?> anotherProperty) {
        // Compares keys only, so two properties with one key but different parsers compare as 0.
        return key.compareTo(anotherProperty.key);
    }
}
