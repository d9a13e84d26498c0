/*
 * Tests sign-in against StandInServer: from the library page through the bridge and auth dialog,
 * with wrong and empty passwords, while a library update runs, and for DirectEntitlementService's
 * two protocol versions built with stubbed settings. It also checks that the parser reports a
 * non-numeric response code. Each entry of server.received() is one request followed by " -> " and
 * the answer, so tests count requests and search the text on either side.
 */
package de.obtalor.mammamia.entitlement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;

import de.obtalor.mammamia.AppTestCase;
import de.obtalor.mammamia.LibraryActivity;
import de.obtalor.mammamia.R;
import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.jsapi.JsApiMediator;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.signal.SignalFactory;
import de.obtalor.mammamia.utils.DeviceUtils;
import de.obtalor.mammamia.utils.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

public class SignInTest extends AppTestCase {

	/**
	 * Set by openLibrary; the tests call signIn on it directly.
	 */
	private LibraryActivity _activity;

	private LibraryActivity openLibrary() throws Exception {
		// The server starts with an empty catalog before the activity, so the library's catalog
		// request reaches it.
		startServer("");
		_activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
		// Waiting here lets the catalog request finish, so request counts in the tests start at
		// one.
		waitForOperations();
		return _activity;
	}

	private static void waitForSignIn() throws Exception {
		// The operations are awaited first, then the entitlement service is polled until it
		// reports a signed-in user.
		waitForOperations();
		waitFor(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return get(EntitlementService.class).isSignedIn();
			}
		});
	}

	private String lastAnswer() {
		List<String> received = server.received();
		String last = received.get(received.size() - 1);
		// This keeps only the text after the first " -> " of the newest entry, which is the
		// answer, and throws if nothing was received.
		return last.substring(last.indexOf(" -> ") + 4);
	}

	/** A DirectEntitlementService with the given endpoint and protocol version. */
	private static DirectEntitlementService service(final String endpoint, final int version) {
		// Every integer setting returns the given version and every string setting returns the
		// endpoint, whatever the key.
		SettingsService settings = new SettingsService(app()) {
			@Override
			public Integer getInteger(String key) {
				return version;
			}

			@Override
			public String getString(String key) {
				return endpoint;
			}
		};
		return new DirectEntitlementService(get(SignalFactory.class), get(HttpUtils.class), settings,
				get(DeviceUtils.class), get(DirectEntitlementParser.class));
	}

	@Test
	public void knownAccountSignsInFromTheLibraryPage() throws Exception {
		WebView webView = libraryWebView(openLibrary());
		JsApiMediator bridge = (JsApiMediator) shadowOf(webView).getJavascriptInterface("nativeBridge");
		// Entry 0 of the initial state is authenticationService, which must start signed out.
		assertFalse(initializeBridge(webView).getJSONObject(0).getJSONObject("update").getBoolean("isSignedIn"));
		String signIn = "{\"event\":{\"type\":\"LibraryAPIActions\",\"actions\":[{\"destination\":"
				+ "\"authenticationService\",\"action\":\"call\",\"method\":\"signIn\"}]}}";
		bridge.out(signIn);
		// signIn is sent twice, yet only one dialog fragment is looked up and only one sign-in
		// request is counted at the end.
		bridge.out(signIn);

		DialogFragment fragment = (DialogFragment) _activity.getFragmentManager().findFragmentByTag("authDialog");
		AlertDialog dialog = (AlertDialog) fragment.getDialog();
		((EditText) dialog.findViewById(R.id.username)).setText("reader@example.com");
		((EditText) dialog.findViewById(R.id.password)).setText("mammamia");
		// The positive button submits the typed sample account, and the idle runs the work it
		// posts to the main looper.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		waitForSignIn();

		JSONObject update = bridgeInput(webView, "_update").getJSONObject(0);
		assertEquals("authenticationService", update.getString("path"));
		assertTrue(update.getJSONObject("update").getBoolean("isSignedIn"));
		// the catalog request and one sign-in
		assertEquals(2, server.received().size());
	}

	@Test
	public void wrongOrEmptyPasswordStaysSignedOut() throws Exception {
		// The server answers the wrong password with a response whose httpResponseCode is 401.
		openLibrary().signIn("reader@example.com", "wrong");
		waitForOperations();
		assertFalse(get(EntitlementService.class).isSignedIn());
		assertTrue(lastAnswer(), lastAnswer().contains("httpResponseCode=\"401\""));

		_activity.signIn("reader@example.com", "");
		waitForOperations();
		assertFalse(get(EntitlementService.class).isSignedIn());
		// The count stays at two, the catalog and the wrong-password attempt, so an empty password
		// sends no request.
		assertEquals(2, server.received().size());
	}

	@Test
	public void signInDuringLibraryUpdateIsDeferredThenCompletes() throws Exception {
		openLibrary();
		get(LibraryModel.class).updateLibrary();
		// Null comes back because the sign-in is deferred while the library update runs;
		// waitForSignIn then checks that it completes later.
		assertNull(_activity.signIn("reader@example.com", "mammamia"));
		waitForSignIn();
	}

	@Test
	public void versionOneSendsParametersAndVersionTwoTheEscapedBody() throws Exception {
		startServer("");
		// The appended account has a password containing <, & and >, which tests URL encoding and
		// XML escaping.
		Files.write(new File(dataDir, "accounts.properties").toPath(), "\nodd@example.com=p<&>w\n".getBytes(StandardCharsets.UTF_8),
				StandardOpenOption.APPEND);
		String endpoint = "http://localhost:" + server.getPort() + "/entitlement";

		// Version 1 sends the credentials as GET query parameters with @ encoded as %40, < as %3C,
		// & as %26 and > as %3E.
		assertEquals(200, service(endpoint, 1).getToken("odd@example.com", "p<&>w").httpResponseCode);
		assertTrue(server.received().get(0), server.received().get(0).startsWith(
				"GET /entitlement/SignInWithCredentials?emailAddress=odd%40example.com&password=p%3C%26%3Ew&appId="));

		// Even with a trailing slash the endpoint must yield the path
		// /entitlement/SignInWithCredentials, and the token returned must appear in the server's
		// answer.
		DirectEntitlementResponse response = service(endpoint + "/", 2).getToken("odd@example.com", "p<&>w");
		assertTrue(lastAnswer().contains(response.token));
		assertTrue(server.received().get(1), server.received().get(1).startsWith("POST /entitlement/SignInWithCredentials?appId="));
		// Version 2 posts an XML body in which <, & and > are escaped as entities.
		assertTrue(server.received().get(1).contains(
				" <credentials><emailAddress>odd@example.com</emailAddress><password>p&lt;&amp;&gt;w</password></credentials> -> "));

		// an HTTP error status is kept
		response = service("http://localhost:" + server.getPort() + "/missing", 2).getToken("odd@example.com", "p<&>w");
		// A 404 status is kept in the response and leaves the token null.
		assertEquals(404, response.httpResponseCode);
		assertNull(response.token);
	}

	@Test
	public void nonNumericResponseCodeIsAParserError() throws Exception {
		try {
			get(DirectEntitlementParser.class).parseSignInResponse(
					new ByteArrayInputStream("<result httpResponseCode=\"ok\"/>".getBytes(StandardCharsets.UTF_8)));
			fail();
		} catch (DirectEntitlementParserException e) {
			// The parser wraps the NumberFormatException from the non-numeric code as the cause of
			// its own exception.
			assertTrue(e.getCause() instanceof NumberFormatException);
		}
	}
}
