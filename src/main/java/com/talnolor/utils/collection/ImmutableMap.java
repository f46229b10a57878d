package com.talnolor.utils.collection;

import com.talnolor.utils.misc.ImmutableException;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * A {@link Map} that cannot be changed and keeps the order its keys were given in. Every change
 * throws an {@link ImmutableException}.
 *
 * @param <K> the key type.
 * @param <V> the value type.
 */
public class ImmutableMap<K, V> extends AbstractMap<K, V> {
	/**
	 * Entries keep the key order, and AbstractMap's get, containsKey and toString all scan this
	 * set, so toString lists keys in that order.
	 */
	private final ImmutableSet<Entry<K, V>> entries;

	/**
	 * Constructs a new {@link ImmutableMap} that pairs each key with the value at the same
	 * position in {@code values}.
	 *
	 * @param keys the keys.
	 * @param values the values, one for each key.
	 */
	@SuppressWarnings("unchecked")
	public ImmutableMap(ImmutableSet<K> keys, ImmutableSet<V> values) {
		// Values are paired by iteration position. Equal values collapse inside ImmutableSet,
		// fewer values than keys make next throw, and extra values are ignored.
		final Iterator<V> valueIterator = values.iterator();
		entries = new ImmutableSet<>(keys.stream().map(
				key -> new SimpleImmutableEntry<>(key, valueIterator.next())
		).toArray(Entry[]::new));
	}

	@Override
	public Set<Entry<K, V>> entrySet() {
		// Returned as is, so keySet, values and entrySet changes hit this set's refusing iterator.
		return entries;
	}

	@Override
	public V put(K key, V value) {
		throw ImmutableException.ofType(getClass());
	}

	@Override
	public V remove(Object key) {
		throw ImmutableException.ofType(getClass());
	}

	@Override
	public void clear() {
		// Overridden so the message names the map; AbstractMap's clear would reach the entry set
		// and name ImmutableSet.
		throw ImmutableException.ofType(getClass());
	}
}
