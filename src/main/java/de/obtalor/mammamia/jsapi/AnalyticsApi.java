/*
 * Builds the initial JSON of the analytics service as
 * {"path":"analyticsService","update":{"isOptedIn":flag}}. The flag is the stored answer of the
 * usage reporting prompt. A JSONException is logged under JS_BRIDGE and yields null.
 */
package de.obtalor.mammamia.jsapi;

import de.obtalor.mammamia.R;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.utils.PreferencesService;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes the stored answer to the usage reporting opt-in under the "analyticsService" path.
 */
@Singleton
public class AnalyticsApi extends JsApiService {

	@Inject
	PreferencesService _preferencesService;

	@Inject
	AnalyticsApi() {
	}

	@Override
	public String getName() {
		return "analyticsService";
	}

	@Override
	protected JSONObject getInitJson() {
		try {
			// The preference is read each time this JSON is built, so an answer given after one
			// build shows up in the next.
			return new JSONObject().put("path", getName()).put("update", new JSONObject().put("isOptedIn", _preferencesService.getBoolean(R.id.USAGE_REPORTING_OPT_IN)));
		}
		catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			return null;
		}
	}
}
