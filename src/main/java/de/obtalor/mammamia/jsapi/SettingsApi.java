package de.obtalor.mammamia.jsapi;

import com.google.common.collect.ImmutableMap;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONObject;

/**
 * The settings service under the "settingsService" path; it has no state here.
 */
@Singleton
public class SettingsApi extends JsApiService {

	@Inject
	SettingsApi() {
	}

	@Override
	public String getName() {
		return "settingsService";
	}

	@Override
	protected JSONObject getInitJson() {
		return new JSONObject(ImmutableMap.of("path", getName(), "update", new JSONObject()));
	}
}
