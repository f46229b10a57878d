package com.talnolor.utils.collection;

import java.util.ArrayList;

/**
 * A mutable {@link java.util.List} backed by an array.
 *
 * @param <E> the element type.
 */
public class TRLList<E> extends ArrayList<E> {
	/**
	 * Changing this makes lists serialized before the change unreadable.
	 */
	private static final long serialVersionUID = 4117482526318620375L;

	public TRLList() {}

	/**
	 * Sets capacity only; the list starts empty.
	 */
	public TRLList(int initialCapacity) {
		super(initialCapacity);
	}
}
