/*
 * Checks that the library WebView loads local asset pages itself but hands web links to
 * InAppBrowserActivity. The browser fragment loads that link and keeps further links in its own
 * WebView. Recreating the activity must keep the same fragment and a single view.
 */
package de.obtalor.mammamia.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import de.obtalor.mammamia.AppTestCase;
import de.obtalor.mammamia.InAppBrowserActivity;
import de.obtalor.mammamia.LibraryActivity;
import de.obtalor.mammamia.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class InAppBrowserTest extends AppTestCase {

	@Test
	public void webLinkOfTheLibraryPageOpensInTheInAppBrowser() {
		LibraryActivity library = Robolectric.buildActivity(LibraryActivity.class).setup().get();
		WebView libraryView = libraryWebView(library);
		WebViewClient client = shadowOf(libraryView).getWebViewClient();
		// False means the WebView loads the asset page itself.
		assertFalse(client.shouldOverrideUrlLoading(libraryView, "file:///android_asset/library/index.html"));
		// True means the client took the link and started an activity, read back next.
		assertTrue(client.shouldOverrideUrlLoading(libraryView, "https://example.com/news"));
		Intent intent = shadowOf(library).getNextStartedActivity();
		assertEquals(InAppBrowserActivity.class.getName(), intent.getComponent().getClassName());

		// The started intent is passed on, so the browser gets the link it carries.
		ActivityController<InAppBrowserActivity> controller = Robolectric.buildActivity(InAppBrowserActivity.class, intent)
				.setup();
		Fragment fragment = controller.get().getSupportFragmentManager().findFragmentByTag("browser_fragment");
		// The fragment's root is a ViewGroup with the WebView as its first child.
		WebView browserView = (WebView) ((ViewGroup) fragment.getView()).getChildAt(0);
		assertEquals("https://example.com/news", lastUrl(browserView));
		// Links inside the browser stay in its own WebView.
		assertFalse(shadowOf(browserView).getWebViewClient().shouldOverrideUrlLoading(browserView, "https://example.com/more"));

		// After recreation the container holds one child and the tag finds the same fragment
		// object, so no second fragment or view was added.
		controller.recreate();
		ViewGroup container = (ViewGroup) controller.get().findViewById(R.id.browser_container);
		assertEquals(1, container.getChildCount());
		assertSame(fragment, controller.get().getSupportFragmentManager().findFragmentByTag("browser_fragment"));
	}
}
