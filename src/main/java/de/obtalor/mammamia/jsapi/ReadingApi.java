package de.obtalor.mammamia.jsapi;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.folioview.model.FolioViewModel;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.ChangeSignalMessage;
import de.obtalor.mammamia.signal.Signal;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reading Api Service.
 * Communicates with FolioViewModel and JsApiMediator.
 * Exposes the currently read folio under the "readingService" path.
 */
@Singleton
public class ReadingApi extends FolioApiService{

	//*************************************************************************
	// MEMBERS
	//*************************************************************************
	
	//-------------------------------------
	// IOC
	//-------------------------------------
	
	/** The folio view model */
	private FolioViewModel _folioViewModel;
	
	//-------------------------------------
	// Other
	//-------------------------------------
	
	/** The current folio changed handler */
	private Signal.Handler<ChangeSignalMessage<Folio>> _currentFolioChanged = null;
	
	//*************************************************************************
	// CONSTRUCTOR
	//*************************************************************************
	
	/**
	 * Constructor 
	 * @param folioViewModel The current folio view model
	 */
	@Inject 
	public ReadingApi(FolioViewModel folioViewModel) {
		super();
		_folioViewModel = folioViewModel;
	}

	//*************************************************************************
	// PROTECTED METHODS
	//*************************************************************************

	@Override
	public String getName() {
		return "readingService";
	}

	@Override
	protected JSONObject getInitJson() {
		JSONObject initJson = null;
		try {
			// The init message and the update sent on a folio change share one shape:
			// {"path":"readingService","update":{"currentFolio":{...}}}.
			initJson = getFolioUpdateJson(getCurrentFolio());
		}
		catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE,  e);
			initJson = null;
		}

		return initJson;
	}
	
	@Override
	public JSONObject onActivate() {
		// init must run first so the change handler added below is not null.
		init();
		
        // Add handler to currently selected folio
		addFolioSignals(getCurrentFolio());
		_folioViewModel.getCurrentFolioChangedSignal().add(_currentFolioChanged);
		return super.onActivate();
	}
	
	/**
	 * Sends folio update
	 * @param update The folio update JSON
	 * @param folio The updated folio
	 */
	@Override
	protected void sendFolioUpdate(JSONObject update, Folio folio) throws JSONException {
		JSONObject currentFolioUpdate = new JSONObject();
		currentFolioUpdate.put("update", update);
		// Per-folio updates always target "readingService.currentFolio", because only the current
		// folio has signals attached.
		sendUpdate(currentFolioUpdate, "currentFolio");
	}
	
	@Override
	protected void init() {
		super.init();
		_currentFolioChanged = new Signal.Handler<ChangeSignalMessage<Folio>>() {
			@Override
			public void onDispatch(ChangeSignalMessage<Folio> payload) {
				onCurrentFolioChanged(payload.getOldValue(), payload.getNewValue());
			}
		};
	}
	
	//*************************************************************************
	// PRIVATE METHODS
	//*************************************************************************
	
	/**
	 * Gets the current folio
	 * @return The current folio
	 */
	private Folio getCurrentFolio() {
		return _folioViewModel.getCurrentFolio();
	}
	
	/**
	 * Called when the selected folio is changed
	 * @param oldFolio The old folio
	 * @param newFolio The new folio
	 */
	private void onCurrentFolioChanged(Folio oldFolio, Folio newFolio) {
		
		//Remove old folio
		removeFolioSignals(oldFolio);
		
		// Add signal handler to new folio and create respective JSON structure
		if (newFolio != null) {
			// The new folio's signals are attached before its full state is sent, so later changes
			// follow that state.
			addFolioSignals(newFolio);
			
			try {
				JSONObject update = getFolioUpdateJson(newFolio);
				// If the new folio is null, nothing is sent and the script keeps the previous
				// folio's data.
				sendUpdate(update);
			}
			catch (JSONException e) {
				DpsLog.e(DpsLogCategory.JS_BRIDGE, e);
			}
		}
	}
	
	/**
	 * Gets folio update JSON
	 * @param folio The folio for which to get update JSON
	 * @return The update JSON
	 * @throws JSONException
	 */
	private JSONObject getFolioUpdateJson(Folio folio) throws JSONException {
		JSONObject update = new JSONObject();
		// This path is needed for the init message. For updates, sendJsonUpdate overwrites it with
		// the same value.
		update.put("path", getName());
		
		JSONObject folioUpdate = new JSONObject();
		folioUpdate.put("currentFolio", getFolioJson(folio));
		update.put("update", folioUpdate);
		return update;
	}
}
