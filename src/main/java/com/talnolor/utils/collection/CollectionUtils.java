package com.talnolor.utils.collection;

import java.util.Collection;
import java.util.Iterator;
import java.util.stream.Collectors;

/**
 * Methods for working with {@link Collection}s.
 */
public final class CollectionUtils {
	private CollectionUtils() {}

	/**
	 * Converts {@code collection} to a {@link String} such as {@code [a, b, c]}, converting each
	 * element with {@link String#valueOf(Object)}.
	 *
	 * @param collection the collection
	 *
	 * @return {@code collection}, converted to a {@link String}
	 */
	public static String toString(Collection<?> collection) {
		// An empty collection gives "[]" and null elements give "null".
		return collection.stream().map(String::valueOf).collect(
				Collectors.joining(", ", "[", "]")
		);
	}

	/**
	 * Returns the element at {@code index} in {@code collection}'s iteration order.
	 *
	 * @param collection the collection
	 * @param index the index of the element
	 * @param <E> the element type
	 *
	 * @return the element at {@code index} in {@code collection}'s iteration order
	 */
	public static <E> E get(Collection<E> collection, int index) {
		// Walks index + 1 elements, so cost grows with index. An index at or past the size ends in
		// NoSuchElementException from next.
		final Iterator<E> iterator = collection.iterator();

		for(int i = 0; i < index; i++) {
			iterator.next();
		}

		return iterator.next();
	}
}
