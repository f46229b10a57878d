/*
 * A mutable holder for one possibly null reference, usable as a Supplier, whose equality, hash and
 * ordering follow the wrapped value.
 */
package com.talnolor.utils.wrapper;

import com.talnolor.utils.collection.TRLComparators;

import java.util.Objects;
import java.util.function.Supplier;

/**
 * A mutable wrapper for a single value.
 *
 * @param <T> the type of the value.
 */
public class Wrapper<T> implements Comparable<Wrapper<T>>, Supplier<T> {
	private T value;

	public Wrapper() {}

	public Wrapper(T value) {
		this.value = value;
	}

	@Override
	public T get() {
		return value;
	}

	@Override
	public int compareTo(Wrapper<T> anotherWrapper) {
		return compareToUnwrapped(anotherWrapper.get());
	}

	@Override
	public int hashCode() {
		return Objects.hashCode(get());
	}

	@Override
	public boolean equals(Object anotherObject) {
		// Accepts any Wrapper whatever its type argument and compares the values with
		// Objects.equals, so two empty wrappers are equal and hash alike.
		return anotherObject instanceof Wrapper &&
				equalsUnwrapped(((Wrapper<?>) anotherObject).value);
	}

	@Override
	public String toString() {
		return String.valueOf(get());
	}

	public int compareToUnwrapped(T unwrapped) {
		// Ordering is delegated to the comparator from TRLComparators, with this wrapper's value
		// as the first argument.
		return TRLComparators.get().compare(value, unwrapped);
	}

	public boolean equalsUnwrapped(Object unwrapped) {
		return Objects.equals(value, unwrapped);
	}

	/**
	 * Returns the replaced value, which is null if the wrapper was empty.
	 */
	public T set(T newValue) {
		final T oldValue = get();
		value = newValue;
		return oldValue;
	}

	public boolean hasValue() {
		return value != null;
	}

	public boolean hasNoValue() {
		return value == null;
	}
}
