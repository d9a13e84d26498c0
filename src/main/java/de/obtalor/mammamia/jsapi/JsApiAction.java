package de.obtalor.mammamia.jsapi;

import org.json.JSONObject;

/**
 * An action sent by the Javascript library: its destination service, the action ("add" or
 * "call") and, for a call, the method.
 */
public class JsApiAction {

	public final String action;
	public final String method;
	private final String _destination;

	public JsApiAction(JSONObject json) {
		action = json.optString("action");
		// Unlike action and destination, which read as "" when absent, method reads as null.
		// Compare it as "x".equals(method).
		method = json.optString("method", null);
		_destination = json.optString("destination");
	}

	public String getDestination() {
		return _destination;
	}
}
