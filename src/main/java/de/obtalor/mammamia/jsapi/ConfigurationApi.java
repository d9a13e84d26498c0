/*
 * Builds the initial JSON of the configuration service from DeviceUtils. Its shape is
 * {"path":"configurationService","update":{"applicationId":...,"applicationVersion":...}}, and the
 * version is the marketing version. A JSONException is logged and yields null.
 */
package de.obtalor.mammamia.jsapi;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.utils.DeviceUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposes the application's id and version under the "configurationService" path.
 */
@Singleton
public class ConfigurationApi extends JsApiService {

	@Inject
	DeviceUtils _deviceUtils;

	@Inject
	ConfigurationApi() {
	}

	@Override
	public String getName() {
		return "configurationService";
	}

	@Override
	protected JSONObject getInitJson() {
		try {
			// If DeviceUtils returns null for either value, JSONObject.put removes that key
			// instead of storing it, so the update simply lacks it.
			return new JSONObject().put("path", getName()).put("update", new JSONObject()
					.put("applicationId", _deviceUtils.getApplicationId())
					.put("applicationVersion", _deviceUtils.getMarketingVersion()));
		}
		catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			return null;
		}
	}
}
