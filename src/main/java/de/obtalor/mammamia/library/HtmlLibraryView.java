package de.obtalor.mammamia.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.obtalor.mammamia.InAppBrowserActivity;
import de.obtalor.mammamia.jsapi.LibraryApiMediator;
import de.obtalor.mammamia.utils.AssetUtils;

/**
 * The web view of the HTML library. The page speaks to the app through the "nativeBridge"
 * object; its web links open in the in-app browser.
 */
public class HtmlLibraryView extends WebView {

	private final LibraryApiMediator _mediator;

	public HtmlLibraryView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The page needs JavaScript to reach the nativeBridge object.
		getSettings().setJavaScriptEnabled(true);
		_mediator = new LibraryApiMediator(this);
		// Added before loadUrl, because an interface added after a page has loaded appears only
		// after the next load. On API 17 and above the page can call only methods marked
		// @JavascriptInterface.
		addJavascriptInterface(_mediator, "nativeBridge");
		setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				Uri uri = Uri.parse(url);
				// Only http and https go to the in-app browser. Returning true keeps this view
				// from loading them, and other schemes, such as file, load here.
				if ("http".equals(uri.getScheme()) || "https".equals(uri.getScheme())) {
					Intent intent = new Intent(getContext(), InAppBrowserActivity.class);
					intent.setData(uri);
					getContext().startActivity(intent);
					return true;
				}
				return false;
			}
		});
		loadUrl("file:///android_asset/" + AssetUtils.HTML_LIBRARY_START_PAGE);
	}

	/**
	 * The view leaves its window when its screen is destroyed; the library services stop
	 * sending it updates.
	 */
	@Override
	protected void onDetachedFromWindow() {
		_mediator.deactivateServices();
		super.onDetachedFromWindow();
	}
}
