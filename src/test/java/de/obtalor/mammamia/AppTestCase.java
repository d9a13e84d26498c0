/*
 * Serves as the base for Robolectric tests. It gives static access to the running MainApplication
 * and its object graph, and starts a StandInServer on a fresh data folder holding a catalog and a
 * copied accounts file. Its helpers pump the main looper until a condition holds, build folios,
 * find the library web view, and drive its JavaScript bridge, whose output is read back from the
 * web view's last loaded javascript: URL. The server, when one was started, is stopped after each
 * test.
 */
package de.obtalor.mammamia;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.jsapi.JsApiMediator;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.model.FolioFactory;
import de.obtalor.mammamia.model.vo.FolioDescriptor;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.StandInServer;

/**
 * Base of the tests: the application that Robolectric started, its graph, and the stand-in
 * server on the port that assets/settings.json names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

	/**
	 * JUnit creates this folder before each test and deletes it afterwards, so every test gets an
	 * empty data directory.
	 */
	@Rule
	public TemporaryFolder temporaryFolder = new TemporaryFolder();

	/**
	 * Stays null until a startServer overload runs, which is why stopServer checks it.
	 */
	protected StandInServer server;
	/**
	 * Set only by startServer(String); writeCatalog writes catalog.xml into it.
	 */
	protected File dataDir;

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	protected static MainApplication app() {
		return (MainApplication) RuntimeEnvironment.getApplication();
	}

	protected static <T> T get(Class<T> type) {
		return app().getApplicationGraph().get(type);
	}

	/**
	 * Starts the stand-in server with the given catalog and the sample accounts.
	 */
	protected void startServer(String catalog) throws IOException {
		// newFolder throws IOException when "data" already exists, so startServer(String) can run
		// only once per test.
		dataDir = temporaryFolder.newFolder("data");
		writeCatalog(catalog);
		// Files.copy without options throws if the target exists; here the target folder was just
		// created, so it does not.
		Files.copy(new File("stubs/data/accounts.properties").toPath(), new File(dataDir, "accounts.properties").toPath());
		startServer(dataDir);
	}

	/**
	 * Starts the stand-in server on the data in the given directory.
	 */
	protected void startServer(File data) throws IOException {
		// The port comes from the Endpoints/Fulfillment URL in the settings, so the app's own
		// requests reach this server. URI.getPort returns -1 when that URL names no port.
		int port = URI.create(get(SettingsService.class).getString("Endpoints/Fulfillment")).getPort();
		server = new StandInServer(port, data);
		server.start();
	}

	protected void writeCatalog(String issues) throws IOException {
		// Wraps the given issue elements in an issues root and replaces any catalog written
		// before, since Files.write truncates by default.
		Files.write(new File(dataDir, "catalog.xml").toPath(),
				("<issues>" + issues + "</issues>").getBytes(StandardCharsets.UTF_8));
	}

	/**
	 * Builds one issue element with fixed folioNumber and formatVersion values and a productId of
	 * "p." plus the id. For example, issue("a", "A", 768, 1024, "") yields id="a" productId="p.a"
	 * narrowDimension="768" wideDimension="1024". The more argument is pasted in raw as extra
	 * attributes, without escaping.
	 */
	protected static String issue(String id, String title, int narrow, int wide, String more) {
		return "<issue id=\"" + id + "\" productId=\"p." + id + "\" title=\"" + title + "\" folioNumber=\"1\""
				+ " date=\"2026-01-01\" formatVersion=\"1.7\" narrowDimension=\"" + narrow + "\" wideDimension=\"" + wide
				+ "\" " + more + "/>";
	}

	/**
	 * Runs the main looper until the condition holds, for ten seconds at most.
	 */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		// The deadline is ten seconds from the first call.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Running queued main-looper tasks before each check lets callbacks that other threads
			// posted take effect.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			// The deadline is checked only after a failed condition, so the condition is always
			// tried at least once.
			assertTrue("timed out", System.currentTimeMillis() < end);
			// The short sleep gives background threads time to progress between polls.
			Thread.sleep(10);
		}
	}

	protected static void waitForOperations() throws Exception {
		final LibraryModel model = get(LibraryModel.class);
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				// A null current operation means the library model has no state-changing work
				// left.
				return model.getCurrentStateChangingOperation() == null;
			}
		});
	}

	protected static String lastUrl(WebView webView) {
		// Robolectric's shadow records the last URL passed to loadUrl, including the javascript:
		// URLs the app uses to call into the page.
		return shadowOf(webView).getLastLoadedUrl();
	}

	protected static Folio folio(String id, String title) {
		FolioDescriptor descriptor = new FolioDescriptor();
		descriptor.issueId = id;
		descriptor.title = title;
		// The descriptor sets only issueId and title, and FolioFactory builds the Folio from it.
		return get(FolioFactory.class).createFolio(descriptor);
	}

	protected static WebView libraryWebView(LibraryActivity activity) {
		// The fragment tagged libraryFragmentTag must show a WebView for this cast to work; in the
		// no-HTML setup it is a ListView instead.
		return (WebView) activity.getFragmentManager().findFragmentByTag("libraryFragmentTag").getView();
	}

	/** Plays the page's two bridge events and returns what the app sent to window.bridge.input. */
	protected static JSONArray initializeBridge(WebView webView) throws Exception {
		// out() is what the page calls on the interface registered as nativeBridge, so calling it
		// here plays page events.
		JsApiMediator bridge = (JsApiMediator) shadowOf(webView).getJavascriptInterface("nativeBridge");
		bridge.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"window.bridge\"}}");
		bridge.out("{\"event\":{\"type\":\"LibraryAPIReady\",\"version\":\"1.1\",\"id\":\"library\"}}");
		// After LibraryAPIReady the app's last load must be a window.bridge.input call tagged
		// _initialize.
		return bridgeInput(webView, "_initialize");
	}

	protected static JSONArray bridgeInput(WebView webView, String command) throws Exception {
		String url = lastUrl(webView);
		String prefix = "javascript:window.bridge.input(";
		String suffix = ",'" + command + "')";
		// The assertion message is the URL itself, so a failure shows what was loaded instead.
		assertTrue(url, url.startsWith(prefix) && url.endsWith(suffix));
		// For example, "javascript:window.bridge.input([{...}],'_update')" loses the prefix and
		// the ",'_update')" suffix, leaving "[{...}]" to parse as a JSONArray.
		return new JSONArray(url.substring(prefix.length(), url.length() - suffix.length()));
	}
}
