/*
 * Checks that the immutable collections refuse every kind of change with an ImmutableException
 * whose message names the refusing type, and that the contents are unchanged afterwards. One test
 * uses the key list that SystemPropertiesContainer returns, and the other builds an ImmutableMap
 * directly.
 */
package com.talnolor.utils.collection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.talnolor.utils.misc.ImmutableException;
import com.talnolor.utils.systemproperty.SystemPropertiesContainer;
import com.talnolor.utils.systemproperty.SystemProperty;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class ImmutableCollectionsTest {
	/**
	 * Runs the change, expects an ImmutableException and compares its whole message, e.g. "Cannot
	 * modify immutable ImmutableList".
	 */
	private static void assertRefused(String type, Executable change) {
		assertEquals(
				"Cannot modify immutable " + type,
				assertThrows(ImmutableException.class, change).getMessage()
		);
	}

	@Test
	void containerListsRefuseChange() {
		final List<String> keys = new SystemPropertiesContainer(Collections.singletonList(
				new SystemProperty<>("test.key", value -> value)
		)).keys();
		// The iterator is advanced once so that remove has a current element; without it, remove
		// would fail for that reason instead of being refused.
		final Iterator<String> iterator = keys.iterator();
		iterator.next();

		assertRefused("ImmutableList", () -> keys.add("x"));
		assertRefused("ImmutableList", () -> keys.set(0, "x"));
		// The test expects clear, which ImmutableList does not override, to reach the refusing
		// remove(int) through AbstractList.
		assertRefused("ImmutableList", keys::clear);
		assertRefused("ImmutableList", iterator::remove);
		assertEquals(Collections.singletonList("test.key"), keys);
	}

	@Test
	void mapsPairKeysWithValuesAndRefuseChange() {
		final Map<String, String> map =
				new ImmutableMap<>(new ImmutableSet<>("b", "a"), new ImmutableSet<>("2", "1"));

		// Entries keep the given order and pair by position, so b goes with 2 and a with 1.
		assertEquals("{b=2, a=1}", map.toString());
		assertRefused("ImmutableMap", () -> map.put("c", "3"));
		assertRefused("ImmutableMap", () -> map.remove("a"));
		// The key set comes from AbstractMap over the entry set, so this removal reaches
		// ImmutableSet's iterator and the message names ImmutableSet, not ImmutableMap.
		assertRefused("ImmutableSet", () -> map.keySet().remove("a"));
		assertTrue(map.containsKey("a"));
	}
}
