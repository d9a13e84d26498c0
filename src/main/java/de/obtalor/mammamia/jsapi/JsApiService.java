package de.obtalor.mammamia.jsapi;

import com.google.common.base.Strings;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONObject;

/**
 * Base class for services available through a Javascript bridge.
 * Extending classes must implement getName to provide the path used for Javascript-Java I/O.
 */
public abstract class JsApiService {

	//*************************************************************************
	// MEMBERS
	//*************************************************************************
	
	/** The value that indicates if the service is active */
	protected boolean _active;
	/** The mediators using this service. */
	protected Set<JsApiMediator> _mediators;
	
	//*************************************************************************
	// CONSTRUCTOR
	//*************************************************************************
	
	/**
	 * Constructor
	 */
	protected JsApiService() {
		_active = false;
		// The copy-on-write set lets sendUpdate iterate while mediators are added or removed from
		// other threads. It also stores each mediator once, so repeated activation does not
		// duplicate updates.
		_mediators = new CopyOnWriteArraySet<>();
	}
	
	//*************************************************************************
	// ABSTRACT METHODS
	//*************************************************************************
	
	/**
	 * Gets initialization JSON
	 * @return The initialization JSON 
	 */
	protected abstract JSONObject getInitJson();
	
	//*************************************************************************
	// PUBLIC METHODS
	//*************************************************************************
	
	
	/**
	 *  Gets the path mapping this JsApiService will listen on.
	 *  @return the String path.
	 */
	public abstract String getName();

	
	/**
	 * Activates the service
	 * @param mediator The mediator using the service
	 * @return The init JSON 
	 */
	public JSONObject activate(JsApiMediator mediator) {
		JSONObject initJson = null;
		_mediators.add(mediator);
		// onActivate runs at most once per service instance. _active is never reset, so handlers
		// stay registered after every mediator has deactivated.
		if (!_active) {
			_active = true;
			initJson = onActivate();
		}	
		else {		
			// Already activated so just return initialization JSON
			initJson = getInitJson();		
		}
		return initJson;
	}
	
	/**
	 * Deactivates the service for a mediator, which gets no more updates
	 * @param mediator The mediator that stops using the service
	 */
	public void deactivate(JsApiMediator mediator) {
		// The service remains active. Its updates simply go to fewer mediators, possibly none.
		_mediators.remove(mediator);
	}
	
	/**
	 * Gets called on activation 
	 * @return The init JSON 
	 */
	public JSONObject onActivate() {
		// Subclasses override this to register their handlers and then call super to return the
		// init JSON.
		return getInitJson();
	}
	
	/**
	 * Processes the action from JS
	 * @param action The action
	 */
	public void processAction(JsApiAction action) {
		if (action.action.equals("add")) {
			add(action);
		}
		else if (action.action.equals("call")) {
			call(action);
		}
		else {
			DpsLog.w(DpsLogCategory.JS_BRIDGE, "Unknown JS action: %s", action.action);
		}
	}

	//*************************************************************************
	// PROTECTED METHODS
	//*************************************************************************
	
	/**
	 * Called if add is requested.
	 * This method should be overridden by all services.
	 * @param action The action from the client.
	 */
	protected void add(JsApiAction action) {
	}
	
	/**
	 * Called on call from js api.
	 * This method should be overridden by all services.
	 * @param action The action from the client.
	 */
	protected void call(JsApiAction action) {
	}

	/**
	 * Sends update
	 * @param update Update JSON
	 */
	protected void sendUpdate(JSONObject update) {
		sendUpdate(update, null);
	}
	
	/**
	 * Sends update
	 * @param update Update JSON
	 * @param path The path of the update
	 */
	protected void sendUpdate(JSONObject update, String path) {			
		// Updates before the first activation are dropped.
		if (_active) {
			String name = getName();
			// Example: name "libraryService" with path "folioMap" gives "libraryService.folioMap".
			// A null or empty path gives just "libraryService".
			String fullPath = !Strings.isNullOrEmpty(path) ? name + "." + path : name;
			for (JsApiMediator mediator : _mediators) {				
				// The same update object goes to every mediator, and each one writes "path" into
				// it.
				mediator.sendJsonUpdate(update, fullPath);
			}
		}
	}
}
