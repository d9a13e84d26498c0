package de.obtalor.mammamia.auth;

import de.obtalor.mammamia.library.operation.SignIn;

/**
 * AuthenticationFragment casts its hosting activity to this type when Sign in is pressed.
 */
public interface ISignInHandler {

	/**
	 * @return the started sign-in, or null when it could not start now
	 */
	SignIn signIn(String username, String password);
}
