package de.obtalor.mammamia.jsapi;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.signal.collection.SignalingMap;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Library Api Service.
 * Communicates with LibraryModel and JsApiMediator.
 * Exposes the folios of the library under the "libraryService" path.
 */
@Singleton
public class LibraryApi extends FolioApiService {

	//*************************************************************************
	// MEMBERS
	//*************************************************************************
	
	//-------------------------------------
	// Signal handlers
	//-------------------------------------
	
	private Signal.Handler<List<Folio>> _folioRemovedHandler = null;
	private Signal.Handler<List<Folio>> _folioAddedHandler = null;

	//-------------------------------------
	// IOC
	//-------------------------------------
	
	/** The library model */
	private LibraryModel _libraryModel = null;
	
	//*************************************************************************
	// CONSTRUCTOR
	//*************************************************************************
	
	/**
	 * Constructor
	 */
	@Inject
	LibraryApi(LibraryModel libraryModel) {
		super();
		_libraryModel = libraryModel;
	}

	//*************************************************************************
	// PROTECTED METHODS
	//*************************************************************************

	@Override
	public String getName() {
		return "libraryService";
	}

	@Override
	public JSONObject onActivate() {
        // init must run first so the handlers added below are not null.
        init();

        // Add folio collection change handlers
        SignalingMap<String, Folio> folios = _libraryModel.getFolios();
        // If the model has no folio map at activation, no add or remove handlers are registered.
        // Activation does not run again, so they are never registered later.
        if (folios != null) {
        	folios.getAddSignal().add(_folioAddedHandler);
        	folios.getRemoveSignal().add(_folioRemovedHandler);

            // Add update signals to changed folios
            for (Folio folio : folios.values()) {
            	// Folios already present get per-folio signals here. Folios added later get them
            	// in onFolioAdded.
            	addFolioSignals(folio);
            }
        }
        
		return super.onActivate();
	}
	
	@Override
	protected JSONObject getInitJson() {
		JSONObject initJson = null;
		try {
			initJson = new JSONObject();
			// The initialization message carries its own path, since the mediator adds none.
			// Shape: {"path":"libraryService","update":{"folioMap":[...]}}.
			initJson.put("path", getName());
			
			JSONObject init = new JSONObject(); 
			JSONArray jsonFolios = new JSONArray();
			SignalingMap<String, Folio> libraryFolios = _libraryModel.getFolios();
			Map<String, Folio> folios = libraryFolios != null ? libraryFolios.clone() : null;
			if (folios != null) {
				for(Folio folio : folios.values()) {
					jsonFolios.put(getFolioJson(folio));
				}
			}
			init.put("folioMap", jsonFolios);
			initJson.put("update", init);
		}	
		catch(JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			// A null init JSON makes the mediator leave this service out of _initialize.
			initJson = null;
		}		
		return initJson;
	}
	
	@Override
	protected void init() {
		super.init();
		
        // Handlers for folio collection change
        _folioAddedHandler = new Signal.Handler<List<Folio>>() {
			@Override
			public void onDispatch(List<Folio> payload) {
				onFolioAdded(payload);
			}
		};
		
		_folioRemovedHandler = new Signal.Handler<List<Folio>>() {
			@Override
			public void onDispatch(List<Folio> payload) {
				onFolioRemoved(payload);
			}
		};
	}
	
	@Override
	protected void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException {
		JSONObject folioMapUpdate = new JSONObject();
		folioMapUpdate.put("update", update);
		// Example: folio id "abc" is sent to the path "libraryService.folioMap['abc']".
		sendUpdate(folioMapUpdate, "folioMap['" + folio.getId() + "']");
	}
	
	/**
	 * Sends folio map update 
	 * @param folioMapUpdate Update JSON for the folio map
	 * @throws JSONException
	 */
	private void sendFolioMapUpdate(JSONObject folioMapUpdate) throws JSONException {
		sendUpdate(folioMapUpdate, "folioMap");
	}
	
	/**
	 * Called if folios are added to the collection
	 * @param payload The folios that have been added
	 */
	private void onFolioAdded(List<Folio> payload) {
		try {
			JSONObject folioMapUpdate = new JSONObject();
			
			// Add signal handler to new folios and create respective JSON structure
			JSONArray addJson = new JSONArray();
			for (Folio folio : payload) {
				// Signals are attached before the add is sent, so changes made after this point
				// are reported.
				addFolioSignals(folio);
				addJson.put(getFolioJson(folio));
			}
			
			// An empty payload still sends {"add":[]}.
			folioMapUpdate.put("add", addJson);
			sendFolioMapUpdate(folioMapUpdate);
		}
		catch(JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
		}
	}

	/**
	 * Called if folios are removed from the collection
	 * @param payload The folios that have been removed
	 */
	private void onFolioRemoved(List<Folio> payload) {
		try {
			JSONObject folioMapUpdate = new JSONObject();
			
			// Remove signal handler from folios and create respective JSON structure
			JSONArray removeJson = new JSONArray();
			for (Folio folio : payload) {
				// Detaching stops removed folios from sending further updates. The script side
				// learns only their ids.
				removeFolioSignals(folio);
				removeJson.put(folio.getId());
			}
			folioMapUpdate.put("remove", removeJson);
			
			sendFolioMapUpdate(folioMapUpdate);
		}
		catch(JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
		}
	}
}
