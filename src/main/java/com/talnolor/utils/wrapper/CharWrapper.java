/*
 * A mutable char holder usable as a CharSupplier, with hashing, ordering and text that match
 * Character's.
 */
package com.talnolor.utils.wrapper;

import com.talnolor.utils.function.CharSupplier;

public class CharWrapper implements Comparable<CharWrapper>, CharSupplier {
	private char value;

	public CharWrapper() {}

	public CharWrapper(char value) {
		this.value = value;
	}

	@Override
	public char getAsChar() {
		return value;
	}

	@Override
	public int compareTo(CharWrapper anotherWrapper) {
		return compareToUnwrapped(anotherWrapper.value);
	}

	@Override
	public int hashCode() {
		return Character.hashCode(value);
	}

	@Override
	public boolean equals(Object anotherObject) {
		return anotherObject instanceof CharWrapper &&
				value == ((CharWrapper) anotherObject).value;
	}

	@Override
	public String toString() {
		return Character.toString(value);
	}

	public char get() {
		return value;
	}

	public char set(char value) {
		final char oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	public boolean equalsUnwrapped(char unwrapped) {
		return value == unwrapped;
	}

	public boolean equalsUnwrapped(Object unwrapped) {
		// Only a Character argument can match; an Integer holding the same code gives false.
		return unwrapped instanceof Character && value == (Character) unwrapped;
	}

	public int compareToUnwrapped(char unwrapped) {
		// Orders by UTF-16 code unit value, so 'A' (65) sorts before 'a' (97).
		return Character.compare(value, unwrapped);
	}
}
