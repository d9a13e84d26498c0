/*
 * Connects the provider's sign-in state to the Javascript side. getInitJson sends the flag
 * together with its path. After activation, each dispatch of the provider's signal sends
 * {"update":{"isSignedIn":flag}} through sendUpdate. A "signIn" call runs on the UI thread; any
 * other method name is logged as a warning and otherwise ignored.
 */
package de.obtalor.mammamia.jsapi;

import android.app.Activity;

import de.obtalor.mammamia.LibraryActivity;
import de.obtalor.mammamia.MainApplication;
import de.obtalor.mammamia.auth.AuthenticationProvider;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.utils.concurrent.ThreadUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Authentication Api Service.
 * Exposes the signed-in state under the "authenticationService" path and shows the sign-in
 * dialog when the library calls signIn.
 */
@Singleton
public class AuthenticationApi extends JsApiService {

	@Inject
	AuthenticationProvider _authenticationProvider;
	@Inject
	ThreadUtils _threadUtils;

	/** Sends the signed-in state whenever it changes */
	private final Signal.Handler<Boolean> _signedInChangedHandler = new Signal.Handler<Boolean>() {
		@Override
		public void onDispatch(Boolean signedIn) {
			try {
				// The dispatched value is ignored and the flag is read from the provider again, so
				// the message reflects the state at the moment it is sent.
				sendUpdate(new JSONObject().put("update", getSignedInJson()));
			}
			catch (JSONException e) {
				DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			}
		}
	};

	@Inject
	AuthenticationApi() {
	}

	@Override
	public String getName() {
		return "authenticationService";
	}

	@Override
	public JSONObject onActivate() {
		// The handler is registered here, at activation, and then the base class's own result is
		// returned unchanged.
		_authenticationProvider.getSignedInChangedSignal().add(_signedInChangedHandler);
		return super.onActivate();
	}

	@Override
	protected JSONObject getInitJson() {
		try {
			return new JSONObject().put("path", getName()).put("update", getSignedInJson());
		}
		catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			return null;
		}
	}

	@Override
	protected void call(JsApiAction action) {
		if ("signIn".equals(action.method)) {
			// Posted to the UI thread because showAuthentication opens a dialog, which works with
			// views.
			_threadUtils.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// Only a LibraryActivity can show the sign-in dialog. If another screen is
					// current, or none is, instanceof is false and the call does nothing.
					Activity activity = MainApplication.getCurrentActivity();
					if (activity instanceof LibraryActivity) {
						((LibraryActivity) activity).showAuthentication();
					}
				}
			});
		}
		else {
			DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown method of %s: %s", getName(), action.method);
		}
	}

	private JSONObject getSignedInJson() throws JSONException {
		return new JSONObject().put("isSignedIn", _authenticationProvider.isSignedIn());
	}
}
