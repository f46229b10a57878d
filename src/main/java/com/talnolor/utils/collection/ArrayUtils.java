package com.talnolor.utils.collection;

import java.util.Arrays;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * Methods for working with arrays.
 */
public final class ArrayUtils {
	/**
	 * Only static methods; no instances.
	 */
	private ArrayUtils() {}

	/**
	 * Joins the elements of {@code array}, each converted with {@link String#valueOf(Object)},
	 * with {@code separator} between them.
	 *
	 * @param array the array
	 * @param separator the separator
	 *
	 * @return the joined elements
	 */
	public static String join(Object[] array, String separator) {
		// Null elements are written as "null", an empty array gives an empty string, and a null
		// array throws NullPointerException.
		return Arrays.stream(array).map(String::valueOf).collect(Collectors.joining(separator));
	}

	/**
	 * Maps each element of {@code array} into a new array of {@code type}'s type.
	 *
	 * @param type an array of the type of the array to return
	 * @param array the array
	 * @param mapper the function applied to each element
	 * @param <T> the element type of {@code array}
	 * @param <R> the element type of the array to return
	 *
	 * @return a new array holding the mapped elements in order
	 */
	public static <T, R> R[] map(R[] type, T[] array, Function<? super T, ? extends R> mapper) {
		// Gives a new array of type's runtime element type with array's length, e.g. new String[0]
		// and three elements give a String[3]. The loop overwrites every slot, so type's own
		// contents never show.
		final R[] mapped = Arrays.copyOf(type, array.length);

		for(int i = 0; i < array.length; i++) {
			mapped[i] = mapper.apply(array[i]);
		}

		return mapped;
	}

	/**
	 * Checks if {@code array} contains {@code element}, using {@link Object#equals(Object)}.
	 *
	 * @param array the array
	 * @param element the element, which may be {@code null}
	 *
	 * @return {@code true} if {@code array} contains {@code element}
	 */
	public static boolean contains(Object[] array, Object element) {
		// Wraps without copying; a null element matches a null entry.
		return Arrays.asList(array).contains(element);
	}
}
