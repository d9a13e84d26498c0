/*
 * Keeps the sign-in state as one auth token obtained from DirectEntitlementService. When the state
 * first turns from signed out to signed in, true is dispatched on the signal. Nothing in this
 * class clears the token, so once signed in, isSignedIn stays true for the life of the instance.
 */
package de.obtalor.mammamia.entitlement;

import com.google.common.base.Strings;

import de.obtalor.mammamia.auth.AuthenticationProvider;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.signal.SignalFactory;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Signs in through the direct entitlement server: a response with a token signs the user in.
 */
@Singleton
public class EntitlementService implements AuthenticationProvider {

    private final DirectEntitlementService _directEntitlementService;
    private final Signal<Boolean> _signedInChangedSignal;
    /**
     * volatile, so a token stored by signIn on one thread is seen by isSignedIn on another.
     */
    private volatile String _authToken = null;

    @Inject
    public EntitlementService(DirectEntitlementService directEntitlementService, SignalFactory signalFactory) {
        _directEntitlementService = directEntitlementService;
        _signedInChangedSignal = signalFactory.createSignal();
    }

    @Override
    public boolean signIn(String username, String password) throws Exception {
        DirectEntitlementResponse response = _directEntitlementService.getToken(username, password);
        // A null or empty token leaves the state untouched. A failed attempt therefore returns the
        // previous state: true if the user was already signed in, otherwise false.
        if (!Strings.isNullOrEmpty(response.token)) {
            // Read before the assignment, so a second successful sign-in replaces the token
            // without dispatching again.
            boolean wasSignedIn = isSignedIn();
            _authToken = response.token;
            if (!wasSignedIn) {
                _signedInChangedSignal.dispatch(true);
            }
        }
        return isSignedIn();
    }

    @Override
    public boolean isSignedIn() {
        return _authToken != null;
    }

    @Override
    public Signal<Boolean> getSignedInChangedSignal() {
        return _signedInChangedSignal;
    }
}
