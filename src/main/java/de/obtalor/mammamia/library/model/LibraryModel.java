package de.obtalor.mammamia.library.model;

import dagger.ObjectGraph;

import de.obtalor.mammamia.library.operation.LibraryUpdate;
import de.obtalor.mammamia.library.operation.Operation;
import de.obtalor.mammamia.library.operation.SignIn;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.collection.SignalingHashMap;
import de.obtalor.mammamia.signal.collection.SignalingMap;
import de.obtalor.mammamia.utils.concurrent.ThreadUtils;

import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The library's folios and its state-changing operations: a library update or a sign-in. One such
 * operation runs at a time; while it runs, starting another returns null.
 */
@Singleton
public class LibraryModel {

	@Inject
	ObjectGraph _graph;
	@Inject
	ScheduledExecutorService _executor;
	@Inject
	ThreadUtils _threadUtils;

	private final SignalingMap<String, Folio> _folios = new SignalingHashMap<String, Folio>();
	private Operation _currentStateChangingOperation = null;

	@Inject
	public LibraryModel() {
	}

	public SignalingMap<String, Folio> getFolios() {
		return _folios;
	}

	/**
	 * @return the running library update, or null when another operation runs
	 */
	public LibraryUpdate updateLibrary() {
		// The operation is created and injected even when another one runs. It is then dropped and
		// null is returned.
		return startStateChangingOperation(_graph.inject(new LibraryUpdate()));
	}

	/**
	 * @return the running sign-in, or null when another operation runs
	 */
	public SignIn signIn(String username, String password) {
		return startStateChangingOperation(_graph.inject(new SignIn(username, password)));
	}

	/**
	 * Synchronized, like every write of the field, so callers on any thread see the current value.
	 */
	public synchronized Operation getCurrentStateChangingOperation() {
		return _currentStateChangingOperation;
	}

	/**
	 * Synchronized, so two callers cannot both find no operation and both start one.
	 */
	private synchronized <T extends Operation> T startStateChangingOperation(final T operation) {
		if (_currentStateChangingOperation != null) {
			return null;
		}
		// Set before execute, so a call made before the task starts already gets null.
		_currentStateChangingOperation = operation;
		_executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					operation.run();
				} finally {
					_threadUtils.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Cleared on the UI thread before the removed signal, so a handler of
							// that signal can start the next operation at once. Until this
							// runnable runs, a new start still returns null.
							synchronized (LibraryModel.this) {
								_currentStateChangingOperation = null;
							}
							operation.getRemovedSignal().dispatch(operation);
						}
					});
				}
			}
		});
		return operation;
	}
}
