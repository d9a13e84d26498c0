/*
 * Reads assets/settings.json once, at construction, into one JSONObject that every lookup shares.
 * If the asset cannot be opened or is not valid JSON, the error is logged and an empty object
 * stands in. The app then still starts, but every lookup yields null.
 */
package de.obtalor.mammamia.configuration;

import android.content.Context;

import com.google.common.io.CharStreams;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The settings of assets/settings.json, read once. A key such as "Endpoints/DirectEntitlement"
 * walks the nested objects; a value that is absent or of another type reads as null.
 */
@Singleton
public class SettingsService {

	private final JSONObject _settings;

	@Inject
	public SettingsService(Context context) {
		JSONObject settings = new JSONObject();
		// try-with-resources closes the reader, and with it the asset stream, even when parsing
		// throws.
		try (Reader reader = new InputStreamReader(context.getAssets().open("settings.json"), StandardCharsets.UTF_8)) {
			settings = new JSONObject(CharStreams.toString(reader));
		} catch (IOException | JSONException e) {
			DpsLog.e(DpsLogCategory.UTILS, e);
		}
		_settings = settings;
	}

	public Boolean getBoolean(String key) {
		Object value = getValue(key);
		return value instanceof Boolean ? (Boolean) value : null;
	}

	public Integer getInteger(String key) {
		Object value = getValue(key);
		// Any JSON number is narrowed with intValue, so a stored 2.9 reads as 2.
		return value instanceof Number ? ((Number) value).intValue() : null;
	}

	public String getString(String key) {
		Object value = getValue(key);
		return value instanceof String ? (String) value : null;
	}

	public boolean isAdobeContentViewer() {
		// A null result, whether the key is absent or holds no boolean, counts as false.
		return Boolean.TRUE.equals(getBoolean("Application/AdobeContentViewer"));
	}

	private Object getValue(String key) {
		Object value = _settings;
		for (String part : key.split("/")) {
			// For "Endpoints/DirectEntitlement", Endpoints is first taken from the root. Only if
			// that is a JSONObject is DirectEntitlement taken from it; otherwise the walk holds
			// null for every later segment. A JSON null comes back as JSONObject.NULL, which no
			// typed getter accepts.
			value = value instanceof JSONObject ? ((JSONObject) value).opt(part) : null;
		}
		return value;
	}
}
