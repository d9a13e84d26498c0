/*
 * Checks that the reading JavaScript API pushes the current folio of FolioViewModel to a WebView
 * bridge. It sends the folio first in an initialize message and then in update messages when that
 * folio's fields change or the model switches to another folio. Each check reads element 0 of the
 * bridge input as the latest message of its kind.
 */
package de.obtalor.mammamia.jsapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.webkit.WebView;

import de.obtalor.mammamia.AppTestCase;
import de.obtalor.mammamia.folioview.model.FolioViewModel;
import de.obtalor.mammamia.model.Folio;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ReadingApiTest extends AppTestCase {

	/**
	 * Feeds the mediator the bridge location first and the reading API's version and id second,
	 * then reads what reached _initialize.
	 */
	private static JSONArray initialize(WebView webView) throws Exception {
		ReadingApiMediator mediator = new ReadingApiMediator(webView);
		mediator.out("{\"event\":{\"type\":\"BridgeInitialized\",\"bridgeLocation\":\"window.bridge\"}}");
		mediator.out("{\"event\":{\"type\":\"ReadingAPIReady\",\"version\":\"1.1\",\"id\":\"reading\"}}");
		return bridgeInput(webView, "_initialize");
	}

	@Test
	public void currentFolioAndItsChangesReachTheBridge() throws Exception {
		FolioViewModel model = get(FolioViewModel.class);
		Folio spring = folio("spring", "Spring");
		model.setCurrentFolio(spring);
		WebView webView = new WebView(app());
		JSONObject init = initialize(webView).getJSONObject(0);
		// The init message addresses the whole service, with the folio nested under currentFolio.
		assertEquals("readingService", init.getString("path"));
		assertEquals("spring", init.getJSONObject("update").getJSONObject("currentFolio").getString("id"));

		spring.update(folio("spring", "Spring Special"));
		// A field change on the same folio uses the narrower path readingService.currentFolio, and
		// its update holds the folio's fields directly.
		JSONObject update = bridgeInput(webView, "_update").getJSONObject(0);
		assertEquals("readingService.currentFolio", update.getString("path"));
		assertEquals("Spring Special", update.getJSONObject("update").getString("title"));

		Folio summer = folio("summer", "Summer");
		// Switching folios resends the whole service, as in the init message.
		model.setCurrentFolio(summer);
		update = bridgeInput(webView, "_update").getJSONObject(0);
		assertEquals("readingService", update.getString("path"));
		assertEquals("summer", update.getJSONObject("update").getJSONObject("currentFolio").getString("id"));

		// the replaced folio sends nothing more
		spring.update(folio("spring", "Spring Again"));
		// JSONObject has no value equality, so the two messages are compared as strings.
		assertEquals(update.toString(), bridgeInput(webView, "_update").getJSONObject(0).toString());
		summer.update(folio("summer", "Summer Special"));
		// The new current folio's own changes do reach the bridge.
		assertEquals("Summer Special", bridgeInput(webView, "_update").getJSONObject(0).getJSONObject("update").getString("title"));
	}

	@Test
	public void withoutCurrentFolioTheInitHasNone() throws Exception {
		JSONObject init = initialize(new WebView(app())).getJSONObject(0);
		// With no current folio set, the key is absent, not present with a null value.
		assertFalse(init.getJSONObject("update").has("currentFolio"));
	}
}
