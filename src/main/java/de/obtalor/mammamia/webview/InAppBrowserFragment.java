package de.obtalor.mammamia.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web view on the URL of the activity's intent that follows links inside itself.
 */
public class InAppBrowserFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		webView.getSettings().setJavaScriptEnabled(true);
		// Setting a plain WebViewClient keeps link navigation inside this view rather than handing
		// it to another app.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl(getActivity().getIntent().getDataString());
		return webView;
	}
}
