package de.obtalor.mammamia.jsapi;

import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The dialog service under the "dialogService" path; it has no state here.
 */
@Singleton
public class DialogApi extends JsApiService {

	@Inject
	DialogApi() {
	}

	@Override
	public String getName() {
		return "dialogService";
	}

	@Override
	protected JSONObject getInitJson() {
		// Built from a map, which throws no JSONException, so no catch is needed. The update is
		// always an empty object.
		return new JSONObject(ImmutableMap.of("path", getName(), "update", new JSONObject()));
	}
}
