/*
 * Keeps the folio being read in one shared instance and tells listeners when it changes.
 * setCurrentFolio compares by reference, so setting the same folio twice fires nothing. Null is
 * allowed as either the old or the new value.
 */
package de.obtalor.mammamia.folioview.model;

import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.ChangeSignalMessage;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The folio being read.
 */
@Singleton
public class FolioViewModel {

	private final Signal<ChangeSignalMessage<Folio>> _currentFolioChangedSignal;
	private Folio _currentFolio = null;

	@Inject
	public FolioViewModel(SignalFactory signalFactory) {
		_currentFolioChangedSignal = signalFactory.createSignal();
	}

	public Folio getCurrentFolio() {
		return _currentFolio;
	}

	/**
	 * Dispatches the old and the new folio when the folio changes.
	 */
	public void setCurrentFolio(Folio folio) {
		Folio oldFolio = _currentFolio;
		if (oldFolio != folio) {
			_currentFolio = folio;
			// The field is assigned before the dispatch, so a handler that calls getCurrentFolio
			// sees the new folio. For example, going from folio A to null sends a message with A
			// as the old value and null as the new one.
			_currentFolioChangedSignal.dispatch(new ChangeSignalMessage<Folio>(oldFolio, folio));
		}
	}

	public Signal<ChangeSignalMessage<Folio>> getCurrentFolioChangedSignal() {
		return _currentFolioChangedSignal;
	}
}
