package de.obtalor.mammamia.jsapi;

import android.webkit.WebView;

import javax.inject.Inject;

/**
 * The Jsapi mediator that provides the reading API.
 */
public class ReadingApiMediator extends JsApiMediator {

	/** The reading service API */
	@Inject
	ReadingApi _readingApi;

	/**
	 * Constructor
	 * @param webView The webview of the mediator
	 */
	public ReadingApiMediator(WebView webView) {
		super(webView);

		// _readingApi must already be injected here, so injection has to happen inside
		// super(webView). Otherwise this line throws NullPointerException.
		_services.put(_readingApi.getName(), _readingApi);
	}

	@Override
	protected String getJsApiReadyEventType() {
		// These event types must match the ones the page's script uses.
		return "ReadingAPIReady";
	}

	@Override
	protected String getJsApiActionsEventType() {
		return "ReadingAPIActions";
	}
}
