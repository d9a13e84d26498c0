package de.obtalor.mammamia.auth;

import de.obtalor.mammamia.signal.Signal;

/**
 * A source of sign-in.
 */
public interface AuthenticationProvider {

	/**
	 * @return whether the user is signed in afterwards
	 */
	boolean signIn(String username, String password) throws Exception;

	/**
	 * The current state; getSignedInChangedSignal reports each change of it.
	 */
	boolean isSignedIn();

	/**
	 * @return the signal that carries the new signed-in state whenever it changes
	 */
	Signal<Boolean> getSignedInChangedSignal();
}
