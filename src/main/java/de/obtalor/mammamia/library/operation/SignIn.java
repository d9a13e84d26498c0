/*
 * Runs one sign-in with the username and password given at construction by passing them to the
 * injected AuthenticationProvider. A refusal is logged as a warning and any exception is logged as
 * an error, so no exception leaves run.
 */
package de.obtalor.mammamia.library.operation;

import de.obtalor.mammamia.auth.AuthenticationProvider;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;

import javax.inject.Inject;

/**
 * Signs in with the graph's authentication provider.
 */
public class SignIn extends Operation {

	@Inject
	AuthenticationProvider _authenticationProvider;

	private final String _username;
	private final String _password;

	public SignIn(String username, String password) {
		_username = username;
		_password = password;
	}

	@Override
	public void run() {
		try {
			if (!_authenticationProvider.signIn(_username, _password)) {
				DpsLog.w(DpsLogCategory.ENTITLEMENT, "Sign-in of %s was refused", _username);
			}
		} catch (Exception e) {
			DpsLog.e(DpsLogCategory.ENTITLEMENT, e);
		}
	}
}
