/*
 * Holds a statically injected SignalFactory and declares no other members.
 */
package de.obtalor.mammamia.signal.collection;

import de.obtalor.mammamia.signal.SignalFactory;

import javax.inject.Inject;

public class SignalingArrayList {

	@Inject
	static SignalFactory _signalFactory;
}
