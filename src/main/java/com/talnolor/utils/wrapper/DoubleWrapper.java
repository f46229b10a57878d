/*
 * A mutable double holder exposed as a TRLNumber, with equality, hashing and ordering that follow
 * Double's rules for the current value.
 */
package com.talnolor.utils.wrapper;

import com.talnolor.utils.misc.TRLNumber;

public class DoubleWrapper extends TRLNumber<DoubleWrapper> {
	private static final long serialVersionUID = -5902488024166556904L;

	private double value;

	public DoubleWrapper() {}

	public DoubleWrapper(double value) {
		this.value = value;
	}

	@Override
	public int hashCode() {
		return Double.hashCode(value);
	}

	@Override
	public boolean equals(Object anotherObject) {
		// Delegates to the other wrapper's equalsUnwrapped, which uses Double.equals: NaN equals
		// NaN, and 0.0 differs from -0.0, in step with hashCode and compareTo.
		return anotherObject instanceof DoubleWrapper &&
				((DoubleWrapper) anotherObject).equalsUnwrapped(value);
	}

	@Override
	public String toString() {
		return Double.toString(value);
	}

	@Override
	public void increment(int delta) {
		// The int delta widens to double, so increment(1) on 0.5 gives 1.5.
		value += delta;
	}

	@Override
	public void increment(double delta) {
		value += delta;
	}

	@Override
	public int compareTo(DoubleWrapper anotherWrapper) {
		return Double.compare(value, anotherWrapper.value);
	}

	@Override
	public int intValue() {
		// Narrowing casts truncate toward zero: 2.9 gives 2 and -2.9 gives -2, while NaN gives 0.
		return (int) value;
	}

	@Override
	public long longValue() {
		return (long) value;
	}

	@Override
	public float floatValue() {
		return (float) value;
	}

	@Override
	public double doubleValue() {
		return value;
	}

	public double get() {
		return value;
	}

	public double set(double value) {
		final double oldValue = this.value;
		this.value = value;
		return oldValue;
	}

	public boolean equalsUnwrapped(double unwrapped) {
		return Double.valueOf(value).equals(unwrapped);
	}

	public boolean equalsUnwrapped(Object unwrapped) {
		return unwrapped instanceof Double && equalsUnwrapped(((Double) unwrapped).doubleValue());
	}

	public int compareToUnwrapped(double unwrapped) {
		return Double.compare(value, unwrapped);
	}
}
