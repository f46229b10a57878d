package com.talnolor.utils.collection;

import java.util.Comparator;

/**
 * {@link Comparator}s for common orderings.
 */
public final class TRLComparators {
	private TRLComparators() {}

	/**
	 * Returns a {@link Comparator} that orders {@code null} before any other value and compares
	 * other values with the first value's {@link Comparable#compareTo}.
	 *
	 * @param <T> the type of the values.
	 * @return a {@link Comparator} for {@link Comparable} values that may be {@code null}.
	 */
	@SuppressWarnings("unchecked")
	public static <T> Comparator<T> get() {
		// Two nulls compare equal. Non-null values are cast to Comparable, so other types throw
		// ClassCastException.
		return Comparator.nullsFirst(
				(value1, value2) -> ((Comparable<T>) value1).compareTo(value2)
		);
	}
}
