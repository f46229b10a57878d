package com.talnolor.utils.collection;

import com.talnolor.utils.misc.ImmutableException;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A {@link List} that cannot be changed. Every change, also through its iterators and sublists,
 * throws an {@link ImmutableException}.
 *
 * @param <E> the element type.
 */
public class ImmutableList<E> extends AbstractList<E> {
	/**
	 * Kept as Object[] because a generic array cannot be created; get casts on read.
	 */
	private final Object[] elements;

	/**
	 * Constructs a new {@link ImmutableList} holding the elements of {@code collection}.
	 *
	 * @param collection the collection whose elements are copied.
	 */
	public ImmutableList(Collection<? extends E> collection) {
		// toArray gives a new array, so later changes to collection do not show here.
		elements = collection.toArray();
	}

	/**
	 * Returns a new {@link ImmutableList} holding the elements of {@code collection}, sorted by
	 * {@link TRLComparators#get()}. Equal elements keep their order.
	 *
	 * @param collection the collection.
	 * @param <E> the element type.
	 * @return a new sorted {@link ImmutableList}.
	 */
	public static <E> ImmutableList<E> sorted(Collection<? extends E> collection) {
		final List<E> list = new ArrayList<>(collection);
		// Non-null elements must be Comparable with each other, or sorting throws
		// ClassCastException; nulls go first.
		list.sort(TRLComparators.get());
		return new ImmutableList<>(list);
	}

	@Override
	@SuppressWarnings("unchecked")
	public E get(int index) {
		// Unchecked but holds, since elements only ever come from a Collection of E.
		return (E) elements[index];
	}

	@Override
	public int size() {
		return elements.length;
	}

	// AbstractList routes every other change, including iterator and sublist changes, to these.
	@Override
	public void add(int index, E element) {
		throw ImmutableException.ofType(getClass());
	}

	@Override
	public E set(int index, E element) {
		throw ImmutableException.ofType(getClass());
	}

	@Override
	public E remove(int index) {
		throw ImmutableException.ofType(getClass());
	}
}
