/*
 * Stand-in for the outside distribution service that Application/AdobeContentViewer selects as
 * the sign-in source. That service is not part of this project, so this stand-in refuses every
 * sign-in and the user stays signed out.
 */
package de.obtalor.mammamia.distribution;

import de.obtalor.mammamia.auth.AuthenticationProvider;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DistributionService implements AuthenticationProvider {

	private final Signal<Boolean> _signedInChangedSignal;

	@Inject
	public DistributionService(SignalFactory signalFactory) {
		_signedInChangedSignal = signalFactory.createSignal();
	}

	@Override
	public boolean signIn(String username, String password) {
		return false;
	}

	@Override
	public boolean isSignedIn() {
		return false;
	}

	@Override
	public Signal<Boolean> getSignedInChangedSignal() {
		return _signedInChangedSignal;
	}
}
