package com.talnolor.utils.collection;

import com.talnolor.utils.misc.ImmutableException;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A {@link Set} that cannot be changed and keeps the order its elements were given in. Every
 * change throws an {@link ImmutableException}.
 *
 * @param <E> the element type.
 */
public class ImmutableSet<E> extends AbstractSet<E> {
	/**
	 * A LinkedHashSet keeps the first occurrence of each element in the given order and drops
	 * later duplicates.
	 */
	private final Set<E> elements;

	/**
	 * Constructs a new {@link ImmutableSet} holding {@code elements}.
	 *
	 * @param elements the elements.
	 */
	@SafeVarargs
	public ImmutableSet(E... elements) {
		// Copied, so later changes to the passed array do not show.
		this.elements = new LinkedHashSet<>(Arrays.asList(elements));
	}

	@Override
	public Iterator<E> iterator() {
		final Iterator<E> iterator = elements.iterator();

		// Removal, the only change an iterator offers, is refused. AbstractSet's remove, clear,
		// removeAll and retainAll go through it.
		return new Iterator<E>() {
			@Override
			public boolean hasNext() {
				return iterator.hasNext();
			}

			@Override
			public E next() {
				return iterator.next();
			}

			@Override
			public void remove() {
				// Names the outer set's class, so a subclass is reported by its own name.
				throw ImmutableException.ofType(ImmutableSet.this.getClass());
			}
		};
	}

	@Override
	public int size() {
		return elements.size();
	}

	@Override
	public boolean add(E element) {
		// AbstractCollection's addAll goes through add, so it is refused too.
		throw ImmutableException.ofType(getClass());
	}
}
