/*
 * Keeps a double inside an AtomicReference holding a boxed Double, and every read and update goes
 * through that reference. Arithmetic updates use the reference's update and accumulate methods,
 * which retry on contention. compareAndSet checks the number with Double.compare, then swaps the
 * exact boxed instance it read, because AtomicReference compares by identity. Equality, hashing
 * and ordering follow Double's rules, so NaN equals NaN and 0.0 differs from -0.0.
 */
package com.talnolor.utils.misc;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.DoubleBinaryOperator;
import java.util.function.DoubleUnaryOperator;

/**
 * Thread-safe {@code double} wrapper.
 */
public class AtomicDouble extends TRLNumber<AtomicDouble> {
	private static final long serialVersionUID = 6739304336127123293L;

	private final AtomicReference<Double> reference;

	public AtomicDouble() {
		this(0.0);
	}

	public AtomicDouble(double initialValue) {
		reference = new AtomicReference<Double>(initialValue);
	}

	@Override
	public int compareTo(AtomicDouble atomicDouble) {
		return Double.compare(get(), atomicDouble.get());
	}

	@Override
	public int hashCode() {
		return reference.get().hashCode();
	}

	@Override
	public boolean equals(Object anotherObject) {
		// Double.equals compares bit patterns, matching compareTo's Double.compare, so two NaN
		// holders are equal.
		return anotherObject instanceof AtomicDouble &&
				((AtomicDouble) anotherObject).reference.get().equals(reference.get());
	}

	@Override
	public String toString() {
		return Double.toString(get());
	}

	@Override
	public void increment(int n) {
		// n is widened to double and added atomically, so 2.5 with n of 3 becomes 5.5.
		addAndGet(n);
	}

	@Override
	public int intValue() {
		// The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
		return (int) get();
	}

	@Override
	public long longValue() {
		return (long) get();
	}

	@Override
	public float floatValue() {
		return (float) get();
	}

	@Override
	public double doubleValue() {
		return get();
	}

	public final double get() {
		return reference.get();
	}

	public final void set(double newValue) {
		reference.set(newValue);
	}

	public final void lazySet(double newValue) {
		reference.lazySet(newValue);
	}

	public final double getAndSet(double newValue) {
		return reference.getAndSet(newValue);
	}

	public final boolean compareAndSet(double expect, double update) {
		// The reference holds boxed values, so compare by value and swap the current instance
		while(true) {
			final Double current = reference.get();
			// A different value returns false at once.
			if(Double.compare(current, expect) != 0) {
				return false;
			}
			// This fails only when another thread replaced the instance after it was read, even
			// with an equal value, so the loop reads it again.
			if(reference.compareAndSet(current, update)) {
				return true;
			}
		}
	}

	/**
	 * Makes a single attempt with no retry, and the weak swap may fail spuriously.
	 */
	public final boolean weakCompareAndSet(double expect, double update) {
		final Double current = reference.get();
		return Double.compare(current, expect) == 0 &&
				reference.weakCompareAndSet(current, update);
	}

	public final double getAndIncrement() {
		return reference.getAndUpdate(value -> value + 1);
	}

	public final double getAndDecrement() {
		return reference.getAndUpdate(operand -> operand - 1);
	}

	public final double getAndAdd(double delta) {
		return reference.getAndUpdate(operand -> operand + delta);
	}

	public final double addAndGet(double delta) {
		return reference.updateAndGet(operand -> operand + delta);
	}

	public final double incrementAndGet() {
		return reference.updateAndGet(operand -> operand + 1);
	}

	public final double decrementAndGet() {
		return reference.updateAndGet(operand -> operand - 1);
	}

	public final double updateAndGet(DoubleUnaryOperator updateFunction) {
		// Under contention the function may be applied more than once before one result is stored.
		return reference.updateAndGet(updateFunction::applyAsDouble);
	}

	public final double getAndUpdate(DoubleUnaryOperator updateFunction) {
		return reference.getAndUpdate(updateFunction::applyAsDouble);
	}

	public final double getAndAccumulate(double x, DoubleBinaryOperator accumulatorFunction) {
		return reference.getAndAccumulate(x, accumulatorFunction::applyAsDouble);
	}

	public final double accumulateAndGet(double x, DoubleBinaryOperator accumulatorFunction) {
		return reference.accumulateAndGet(x, accumulatorFunction::applyAsDouble);
	}
}
