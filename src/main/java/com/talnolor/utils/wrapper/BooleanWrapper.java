/*
 * A mutable boolean holder usable as a BooleanSupplier, with equality, hashing, ordering and text
 * that match Boolean's for the current value.
 */
package com.talnolor.utils.wrapper;

import java.util.function.BooleanSupplier;

public class BooleanWrapper implements BooleanSupplier, Comparable<BooleanWrapper> {
	private boolean value;

	public BooleanWrapper() {}

	public BooleanWrapper(boolean value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		return Boolean.hashCode(value);
	}

	@Override
	public boolean equals(Object anotherObject) {
		return anotherObject instanceof BooleanWrapper &&
				value == ((BooleanWrapper) anotherObject).value;
	}

	@Override
	public String toString() {
		return Boolean.toString(value);
	}

	@Override
	public boolean getAsBoolean() {
		return value;
	}

	@Override
	public int compareTo(BooleanWrapper anotherWrapper) {
		return Boolean.compare(value, anotherWrapper.value);
	}

	public boolean get() {
		return value;
	}

	public boolean set(boolean value) {
		// Returns the previous value, so a caller can swap and test in one call.
		final boolean oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	/**
	 * Unlike set, returns the new value: starting from false, toggle() returns true.
	 */
	public boolean toggle() {
		set(!value);
		return value;
	}

	public boolean equalsUnwrapped(boolean unwrapped) {
		return value == unwrapped;
	}

	/**
	 * Matches only a Boolean argument, which is unboxed; a BooleanWrapper argument gives false and
	 * is compared through equals instead.
	 */
	public boolean equalsUnwrapped(Object unwrapped) {
		return unwrapped instanceof Boolean && value == (Boolean) unwrapped;
	}

	public int compareToUnwrapped(boolean unwrapped) {
		return Boolean.compare(value, unwrapped);
	}
}
