package de.obtalor.mammamia.library.operation;

import de.obtalor.mammamia.signal.Signal;

/**
 * Work that the library model runs in the background. The removed signal, with the operation as
 * payload, fires on the UI thread once the model has let the operation go.
 */
public abstract class Operation {

	/**
	 * One signal per operation. Its payload is the operation itself.
	 */
	private final Signal<Operation> _removedSignal = new Signal<Operation>();

	/**
	 * Does the work; runs on a background thread.
	 */
	public abstract void run();

	public Signal<Operation> getRemovedSignal() {
		return _removedSignal;
	}
}
