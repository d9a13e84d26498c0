/*
 * Declares an injectable class whose only member is an empty constructor.
 */
package de.obtalor.mammamia.auth;

import javax.inject.Inject;

public class AuthProgressDialogFactory {

	@Inject
	public AuthProgressDialogFactory() {
	}
}
