package com.talnolor.utils.collection;

import java.util.stream.Collector;
import java.util.stream.Collectors;

/**
 * {@link Collector}s into this library's collections.
 */
public final class TRLCollectors {
	private TRLCollectors() {}

	/**
	 * Returns a {@link Collector} that collects the elements into a new {@link ImmutableList}.
	 *
	 * @param <T> the element type.
	 * @return a {@link Collector} into an {@link ImmutableList}.
	 */
	public static <T> Collector<T, ?, ImmutableList<T>> toImmutableList() {
		// Collected into a plain list first, which ImmutableList then copies into its own array.
		return Collectors.collectingAndThen(Collectors.toList(), ImmutableList::new);
	}
}
