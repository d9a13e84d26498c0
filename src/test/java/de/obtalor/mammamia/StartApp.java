package de.obtalor.mammamia;

import android.app.Fragment;
import android.content.Intent;
import android.webkit.WebView;

import de.obtalor.mammamia.library.model.LibraryModel;

import java.io.File;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as Android does, with the stand-in server on stubs/data, and prints what the
 * screen shows. Kept out of the normal test run by its name; the README says how to run it.
 */
public class StartApp extends AppTestCase {

	@Test
	public void start() throws Exception {
		// Serves the sample data from stubs/data itself rather than from a temporary copy.
		startServer(new File("stubs/data"));
		// The launcher intent, so the activity gets the same intent as when started from the home
		// screen.
		Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
		LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class, launch).setup().get();
		// Waits for the catalog operation, so the folio list is complete before printing.
		waitForOperations();

		Fragment fragment = activity.getFragmentManager().findFragmentByTag("libraryFragmentTag");
		System.out.println("Activity: " + activity.getClass().getSimpleName() + " from " + launch);
		System.out.println("Fragment shown: " + fragment.getClass().getSimpleName());
		System.out.println("Web view loaded: " + lastUrl((WebView) fragment.getView()));
		// TreeSet sorts the keys, so the printout has a stable order.
		System.out.println("Folios received: " + new TreeSet<String>(get(LibraryModel.class).getFolios().keySet()));

		initializeBridge(libraryWebView(activity));
		System.out.println("Bridge answered: " + lastUrl(libraryWebView(activity)));
	}
}
