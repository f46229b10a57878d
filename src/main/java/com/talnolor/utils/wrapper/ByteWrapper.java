/*
 * A mutable byte holder exposed as a TRLNumber, so it can be incremented and read as any wider
 * numeric type.
 */
package com.talnolor.utils.wrapper;

import com.talnolor.utils.misc.TRLNumber;

public class ByteWrapper extends TRLNumber<ByteWrapper> {
	private static final long serialVersionUID = -5902488024166556904L;

	private byte value;

	public ByteWrapper() {}

	public ByteWrapper(byte value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		return Byte.hashCode(value);
	}

	@Override
	public boolean equals(Object anotherObject) {
		return anotherObject instanceof ByteWrapper &&
				value == ((ByteWrapper) anotherObject).value;
	}

	@Override
	public String toString() {
		return Byte.toString(value);
	}

	@Override
	public void increment(int delta) {
		// The compound assignment casts back to byte and wraps silently: a value of 100
		// incremented by 200 gives 300, stored as 44.
		value += delta;
	}

	@Override
	public int compareTo(ByteWrapper anotherWrapper) {
		// Signed comparison, so -1 sorts before 1.
		return compareToUnwrapped(anotherWrapper.value);
	}

	@Override
	public int intValue() {
		// Widening keeps the sign: a stored -1 reads as -1, not 255.
		return value;
	}

	@Override
	public long longValue() {
		return value;
	}

	@Override
	public float floatValue() {
		return value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

	public byte get() {
		return value;
	}

	public byte set(byte value) {
		final byte oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	public boolean equalsUnwrapped(byte unwrapped) {
		return value == unwrapped;
	}

	public boolean equalsUnwrapped(Object unwrapped) {
		return unwrapped instanceof Byte && value == (Byte) unwrapped;
	}

	public int compareToUnwrapped(byte unwrapped) {
		return Byte.compare(value, unwrapped);
	}
}
