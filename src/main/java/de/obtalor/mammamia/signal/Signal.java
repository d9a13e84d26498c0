package de.obtalor.mammamia.signal;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Dispatches a payload to its handlers. Handlers may be added, removed and dispatched to from
 * several threads; a dispatch reaches the handlers present when it starts.
 */
public class Signal<T> {

	public interface Handler<T> {
		void onDispatch(T payload);
	}

	private static final class Entry<T> {
		final Handler<T> handler;
		final boolean once;

		Entry(Handler<T> handler, boolean once) {
			this.handler = handler;
			this.once = once;
		}
	}

	/**
	 * Copy-on-write: a dispatch iterates a snapshot, so a handler added during it is not reached,
	 * and one removed during it may still be called.
	 */
	private final CopyOnWriteArrayList<Entry<T>> _entries = new CopyOnWriteArrayList<Entry<T>>();

	public void add(Handler<T> handler) {
		// Adding the same handler twice makes it run twice per dispatch.
		_entries.add(new Entry<T>(handler, false));
	}

	/**
	 * The handler is removed before it is called, so it runs for one dispatch at most.
	 */
	public void addOnce(Handler<T> handler) {
		_entries.add(new Entry<T>(handler, true));
	}

	/**
	 * Removes every entry of that handler, matched by identity, not equals.
	 */
	public void remove(Handler<T> handler) {
		for (Entry<T> entry : _entries) {
			if (entry.handler == handler) {
				_entries.remove(entry);
			}
		}
	}

	public void dispatch(T payload) {
		for (Entry<T> entry : _entries) {
			// Only the dispatch whose remove succeeds calls a once handler, so concurrent
			// dispatches call it at most once. An exception from a handler stops the rest.
			if (!entry.once || _entries.remove(entry)) {
				entry.handler.onDispatch(payload);
			}
		}
	}
}
