package de.obtalor.mammamia.jsapi;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.Signal;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for services that send folios and their updates to the Javascript library.
 */
public abstract class FolioApiService extends JsApiService {

	/** Sends the update of a folio whose updated signal fired */
	private Signal.Handler<Folio> _folioUpdatedHandler = null;

	/**
	 * Creates the signal handlers; called on activation.
	 */
	protected void init() {
		// init must run before addFolioSignals and removeFolioSignals, which use this handler.
		// Each call makes a new handler, so a folio added before a later init holds the old one
		// while removeFolioSignals passes the new one.
		_folioUpdatedHandler = new Signal.Handler<Folio>() {
			@Override
			public void onDispatch(Folio folio) {
				try {
					// The JSON goes to the subclass together with the folio it came from.
					sendFolioUpdate(getFolioJson(folio), folio);
				}
				catch (JSONException e) {
					DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
				}
			}
		};
	}

	/**
	 * Gets the JSON of a folio
	 * @param folio The folio, or null
	 * @return The JSON, or null for a null folio
	 */
	protected JSONObject getFolioJson(Folio folio) throws JSONException {
		if (folio == null) {
			return null;
		}
		JSONObject json = new JSONObject();
		// put with a null value removes the key, so a null id, productId or title is left out
		// rather than sent as null.
		json.put("id", folio.getId());
		json.put("productId", folio.getProductId());
		json.put("title", folio.getTitle());
		json.put("folioNumber", folio.getFolioNumber());
		// Sent as milliseconds since the epoch, for example 1000 for one second after it. A null
		// date leaves the key out.
		json.put("publicationDate", folio.getPublicationDate() != null ? folio.getPublicationDate().getTime() : null);
		return json;
	}

	protected void addFolioSignals(Folio folio) {
		// A null folio is ignored, so callers need no check of their own.
		if (folio != null) {
			folio.getUpdatedSignal().add(_folioUpdatedHandler);
		}
	}

	protected void removeFolioSignals(Folio folio) {
		if (folio != null) {
			folio.getUpdatedSignal().remove(_folioUpdatedHandler);
		}
	}

	/**
	 * Sends the update of a folio
	 * @param update The folio JSON
	 * @param folio The updated folio
	 */
	protected abstract void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException;
}
