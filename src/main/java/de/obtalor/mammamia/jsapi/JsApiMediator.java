package de.obtalor.mammamia.jsapi;

import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import de.obtalor.mammamia.MainApplication;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.utils.Version;
import de.obtalor.mammamia.utils.concurrent.ThreadUtils;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Class for mediators between Javascript libraries and native Java services.
 */
public class JsApiMediator {

	/** Chunk size for messages sent to the bridge */
	public static int MESSAGE_CHUNK_SIZE = 1024 * 1024;
	
	//*************************************************************************
	// MEMBERS
	//*************************************************************************
	
	//-------------------------------------
	// IOC
	//-------------------------------------
	
	@Inject
	ThreadUtils _threadUtils;
	
	//-------------------------------------
	// Other
	//-------------------------------------
	
	/** The services of the mediator */
	protected Map<String, JsApiService> _services;
	/** The web view used by the mediator */
	private WebView _webView;
	/** The bridge location within the javascript */
	private String _bridgeLocation;
	
	/** The API version reported by the bridge */
	private Version _apiVersion;
	/** The API id for the bridge */
	private String _apiId;
	
	/** True if partial input is supported */
	private Boolean _canSendPartialInput;
	
	//*************************************************************************
	// CONSTRUCTOR
	//*************************************************************************

	/**
	 * Constructor
	 * @param webView The web view used by the mediator
	 */
	public JsApiMediator(WebView webView) {
		// LinkedHashMap keeps registration order, so services are activated, initialized and
		// deactivated in the order they were put here.
		_services = new LinkedHashMap<String, JsApiService>();
		_bridgeLocation = null;
		_apiVersion = null;
		_apiId = null;
		_canSendPartialInput = null;
		_webView = webView;
		
        // Subclass constructors read their injected fields right after super(webView), so this
        // call must fill them as well as _threadUtils.
        MainApplication.getApplication().getApplicationGraph().inject(this);
	}

	//*************************************************************************
	// PUBLIC METHODS
	//*************************************************************************
	
	/**
	 * A method using Javascript bridge to output a JSON-encoded String object for Javascript processing.
	 * @param message The JSON-encoded String message provided by the bridge.
	 */
	@JavascriptInterface
	public void out(String message) {
		// A message may be one event object or an array of them. Tokens of any other type are
		// ignored without a log.
		try {
			// The message is processed directly in the caller thread
			Object json = new JSONTokener(message).nextValue();

			// Is the JSON-encoded String object an array?
			if (json instanceof JSONArray) {
				JSONArray jsonArray = (JSONArray) json;
				int messageCount = jsonArray.length();

				// Process all messages in given order
				for (int idx = 0; idx < messageCount; idx++) {
					// Array elements are handled in order. If one element throws, the ones before
					// it have already been applied and the rest are skipped.
					processJson(jsonArray.getJSONObject(idx));
				}
			}
			else if (json instanceof JSONObject) {
				processJson((JSONObject) json);
			}
		}
		catch (JSONException e) {
			// This also catches errors from processJson, such as a missing "event" or "type", so
			// the log names the whole raw message even when it parsed.
			DpsLog.e(DpsLogCategory.JS_BRIDGE, "Can't parse JSON data from bridge: %s", message);
		}
	}
	
	/**
	 * Sends update to Javascript bridge
	 * @param update The JSON payload of the update
	 * @param path The path of the update
	 */
	public void sendJsonUpdate(JSONObject update, String path) {
		try {
			// This writes into the caller's object. When a service fans one update out to several
			// mediators, each call overwrites "path" with the same value.
			update.put("path", path);
			JSONArray sendUpdateJson = new JSONArray();
			sendUpdateJson.put(update);
			// The bridge input always takes an array, so a single update is wrapped in a
			// one-element array, as the initializations are.
			sendToBridge(sendUpdateJson, "_update");
		}
		catch (JSONException e) {
			DpsLog.e(DpsLogCategory.JS_BRIDGE,  e);
		}
	}
	
	/**
	 * Deactivates all services, so the web view of the mediator gets no more updates
	 */
	public void deactivateServices() {
		for (JsApiService service : _services.values()) {
			// This only removes this mediator from each service. Services stay active and keep
			// their signal handlers.
			service.deactivate(this);
		}
	}
	
	//*************************************************************************
	// PROTECTED METHODS
	//*************************************************************************
	
	/**
	 * Gets the event type that indicates that js api is ready
	 * @return The event type
	 */
	protected String getJsApiReadyEventType() {
		// Subclasses override this with the event that carries the API version and id and starts
		// service initialization.
		return "";
	}
	
	/**
	 * Gets the event type that indicates actions for the js api
	 * @return The event type
	 */
	protected String getJsApiActionsEventType() {
		// Subclasses override this with the event that carries actions for the services.
		return "";
	}
	
	//*************************************************************************
	// PRIVATE METHODS
	//*************************************************************************
	
	/**
	 * Initializes all services
	 */
	private void initializeServices() {
		// Get initialization JSON for all services
		JSONArray initializations = new JSONArray();
		for (JsApiService service : _services.values()) {
			// activate adds this mediator to the service even when it returns null. Such a service
			// is left out of the initialization array but still receives updates.
			JSONObject initialization = service.activate(this);
			if (initialization != null) {
				initializations.put(initialization);
			}
		}

		// Send initializations to Javascript bridge
		sendToBridge(initializations, "_initialize");
	}
	
	/**
	 * Processes the JSON
	 * @param json The JSON payload
	 * @throws JSONException
	 */
	private void processJson(JSONObject json) throws JSONException {
		// A missing "event" or "type" throws, and out then drops the remaining messages.
		JSONObject jsonEvent = json.getJSONObject("event");
		String eventType = jsonEvent.getString("type");

		// Process event type of the message
		if (eventType.equals("BridgeInitialized")) {
			// This must arrive before any send, because the location is inserted into the
			// javascript: URL when the send runs.
			_bridgeLocation = jsonEvent.getString("bridgeLocation");
		}
		else if (eventType.equals(getJsApiReadyEventType())) {
			// The version must be set before initializeServices, because sending calls
			// canSendPartialInput, which dereferences _apiVersion.
			_apiVersion = Version.fromString(jsonEvent.getString("version"));
			_apiId = jsonEvent.getString("id");
			DpsLog.v(DpsLogCategory.JS_BRIDGE, "%s: version: %s id: %s", getJsApiReadyEventType(), _apiVersion, _apiId);
			// A repeated ready event activates the services again. Already active services return
			// getInitJson, so a fresh _initialize is sent.
			initializeServices();
		}
		else if (eventType.equals(getJsApiActionsEventType())) {
			JSONArray actionsAddedJson = jsonEvent.getJSONArray("actions");

			// JSON with each action
			int actionsCount = actionsAddedJson.length();
			// Actions whose destination matches no registered service name are dropped silently.
			for (int idx = 0; idx < actionsCount; idx++) {
				// Process them by adding the action to the right component
				JsApiAction action = new JsApiAction(actionsAddedJson.getJSONObject(idx));
				
				// Send event to service
				if (_services.containsKey(action.getDestination())) {
					_services.get(action.getDestination()).processAction(action);
				}
			}
		}
	}
	
	/**
	 * Gets a value indicating if the used api supports sending messages in multiple chunks
	 * @return true if api supports sending messages in multiple chunks
	 */
	private boolean canSendPartialInput() {
		// The result is cached on first use, so a later ready event with another version does not
		// change it. Services only reach a mediator after activation, which happens after
		// _apiVersion is set.
		if (_canSendPartialInput == null) {
			// Partial input is only supported by versions after 1.0
			_canSendPartialInput = _apiVersion.compareTo(new Version(1, 0)) > 0;
		}
		return _canSendPartialInput;
	}
	
	/**
	 * Sends data to the bridge by invoking the command method with given payload
	 * @param jsonPayload The payload as JSON
	 * @param command "_initialize" or "_update"
	 */
	private void sendToBridge(JSONArray jsonPayload, final String command) {
		// The payload is serialized on the calling thread, so changes to the JSON after this call
		// do not affect what is sent.
		final String messageString = jsonPayload.toString();
		if (canSendPartialInput() && messageString.length() > MESSAGE_CHUNK_SIZE) {
			// Chunked sending is not implemented; the message is sent whole
		}
		_threadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// WebView calls must run on the UI thread. The JSON is inlined as a script literal
				// and the command as a single-quoted string, e.g. "bridge.input([...],'_update')".
				_webView.loadUrl(String.format(Locale.US, "javascript:%s.input(%s,'%s')", _bridgeLocation, messageString, command));
			}
		});
	}
	
	/**
	 * Gets the ID of the api
	 * @return The ID of the api
	 */
	public String getId() {
		// This is null until the ready event is processed.
		return _apiId;
	}

}
