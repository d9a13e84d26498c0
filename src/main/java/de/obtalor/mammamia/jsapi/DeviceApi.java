/*
 * Builds the initial JSON of the device service as
 * {"path":"deviceService","update":{"deviceId":...}}, with the id taken from DeviceUtils. A
 * JSONException is logged and yields null.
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
 * Exposes the device's id under the "deviceService" path.
 */
@Singleton
public class DeviceApi extends JsApiService {

	@Inject
	DeviceUtils _deviceUtils;

	@Inject
	DeviceApi() {
	}

	@Override
	public String getName() {
		return "deviceService";
	}

	@Override
	protected JSONObject getInitJson() {
		try {
			// A null device id makes put drop the key, which leaves an empty update object.
			return new JSONObject().put("path", getName()).put("update", new JSONObject().put("deviceId", _deviceUtils.getDeviceId()));
		}
		catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			return null;
		}
	}
}
