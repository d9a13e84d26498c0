package de.obtalor.mammamia.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * The Jsapi mediator that provides the library API.
 */
public class LibraryApiMediator extends JsApiMediator {

	//*************************************************************************
	// MEMBERS
	//*************************************************************************
	
	//-------------------------------------
	// IOC
	//-------------------------------------
	
	/** The authentication service API */
	@Inject
	AuthenticationApi _authenticationApi;
	/** The library service API */
	@Inject
	LibraryApi _libraryApi;
	/** The purchase service API */
	@Inject
	TransactionApi _transactionApi;
	/** The dialog service API */
	@Inject
	DialogApi _dialogApi;
	/** The device level API */
    @Inject 
    DeviceApi _deviceApi;
    /** The settings API */
    @Inject
    SettingsApi _settingsApi;
    /** The configuration API */
	@Inject
	ConfigurationApi _configurationApi;
    /** The analytics service API */
	@Inject
	AnalyticsApi _analyticsApi;
	
	//*************************************************************************
	// CONSTRUCTOR
	//*************************************************************************

	/**
	 * Constructor
	 * @param webView The webview of the mediator
	 */
	public LibraryApiMediator(WebView webView) {
		// The super constructor runs injection, which fills the API fields read below.
		super(webView);

		// Keys are each service's getName and must equal the action destinations from the script.
		// A duplicate name would replace an earlier service. Insertion order sets activation
		// order.
		_services.put(_authenticationApi.getName(), _authenticationApi);
		_services.put(_libraryApi.getName(), _libraryApi);
		_services.put(_transactionApi.getName(), _transactionApi);
		_services.put(_dialogApi.getName(), _dialogApi);
		_services.put(_deviceApi.getName(), _deviceApi);
		_services.put(_configurationApi.getName(), _configurationApi);
		_services.put(_analyticsApi.getName(), _analyticsApi);
		_services.put(_settingsApi.getName(), _settingsApi);
	}
	
	//*************************************************************************
	// PROTECTED METHODS
	//*************************************************************************
	
	@Override
	protected String getJsApiReadyEventType() {
		// This event sets the API version and id and starts service initialization.
		return "LibraryAPIReady";
	}
	
	@Override
	protected String getJsApiActionsEventType() {
		// Actions in this event are routed by destination to the services above.
		return "LibraryAPIActions";
	}	
}
