package de.obtalor.mammamia.signal.collection;

import de.obtalor.mammamia.signal.Signal;

import java.util.List;
import java.util.Map;

/**
 * A map that signals the values it gains and loses.
 */
public interface SignalingMap<K, V> extends Map<K, V> {

	/**
	 * Each dispatch from SignalingHashMap carries a list of exactly one value.
	 */
	Signal<List<V>> getAddSignal();

	Signal<List<V>> getRemoveSignal();

	/**
	 * @return a plain copy of the current entries
	 */
	Map<K, V> clone();
}
