/*
 * Every signal dispatch happens synchronously on the caller's thread, after the map has changed,
 * and carries a one-element list holding the added or removed value. A put that only replaces the
 * value of a key already present dispatches nothing.
 */
package de.obtalor.mammamia.signal.collection;

import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.signal.SignalFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * A HashMap whose put of a new key dispatches the add signal and whose remove of a present key
 * dispatches the remove signal.
 */
public class SignalingHashMap<K, V> extends HashMap<K, V> implements SignalingMap<K, V> {

	private static final long serialVersionUID = 1L;

	@Inject
	static SignalFactory _signalFactory;

	/**
	 * Both signals come from the static factory during construction, so that field must be
	 * injected before any instance is created, or construction throws NullPointerException.
	 */
	private final transient Signal<List<V>> _addSignal = _signalFactory.createSignal();
	private final transient Signal<List<V>> _removeSignal = _signalFactory.createSignal();

	@Override
	public V put(K key, V value) {
		// Checked before the put because super.put returns null both for a new key and for a key
		// mapped to null.
		boolean isNew = !containsKey(key);
		V previous = super.put(key, value);
		if (isNew) {
			_addSignal.dispatch(Collections.singletonList(value));
		}
		return previous;
	}

	@Override
	public V remove(Object key) {
		// Checked first for the same reason: a removed null value cannot be told apart from an
		// absent key by the return value.
		boolean present = containsKey(key);
		V removed = super.remove(key);
		if (present) {
			_removeSignal.dispatch(Collections.singletonList(removed));
		}
		return removed;
	}

	@Override
	public Signal<List<V>> getAddSignal() {
		return _addSignal;
	}

	@Override
	public Signal<List<V>> getRemoveSignal() {
		return _removeSignal;
	}

	@Override
	public Map<K, V> clone() {
		// The copy is a plain HashMap with no signals; it shares the key and value objects with
		// this map.
		return new HashMap<K, V>(this);
	}
}
