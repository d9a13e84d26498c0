package de.obtalor.mammamia;

import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.content.Intent;
import android.webkit.WebView;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.jsapi.JsApiMediator;
import de.obtalor.mammamia.library.model.LibraryModel;

import java.io.File;
import java.net.URI;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.StandInServer;

/**
 * Starts the app as Android does, with the stand-in server on stubs/data, and prints what the
 * screen shows. Kept out of the normal test run by its name; the README says how to run it.
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		int port = URI.create(get(SettingsService.class).getString("Endpoints/Fulfillment")).getPort();
		server = new StandInServer(port, new File("stubs/data"));
		server.start();
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, launch).setup().get();
		waitForOperations();

		Fragment fragment = activity.getFragmentManager().findFragmentByTag("libraryFragmentTag");
		System.out.println("Activity: " + activity.getClass().getSimpleName() + " from " + launch);
		System.out.println("Fragment shown: " + fragment.getClass().getSimpleName());
		System.out.println("Web view loaded: " + lastUrl((WebView) fragment.getView()));
		System.out.println("Folios received: " + new TreeSet<String>(get(LibraryModel.class).getFolios().keySet()));

		JsApiMediator bridge = (JsApiMediator) shadowOf(libraryWebView(activity)).getJavascriptInterface("nativeBridge");
		bridge.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"window.bridge\"}}");
		bridge.out("{\"event\":{\"type\":\"LibraryAPIReady\",\"version\":\"1.1\",\"id\":\"library\"}}");
		System.out.println("Bridge answered: " + lastUrl(libraryWebView(activity)));
	}
}
