package de.obtalor.mammamia.library;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import de.obtalor.mammamia.AppTestCase;
import de.obtalor.mammamia.LibraryActivity;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.signal.Signal;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.Robolectric;

public class LibraryUpdateTest extends AppTestCase {

	/**
	 * The last argument holds extra issue attributes; empty adds none.
	 */
	private static final String SPRING = issue("spring", "Spring", 768, 1024, "");
	private static final String SUMMER = issue("summer", "Summer", 768, 1024, "");

	/**
	 * The ids are sorted through a TreeSet so the comparison does not depend on map order.
	 */
	private static String ids(LibraryModel model) {
		return new TreeSet<String>(model.getFolios().keySet()).toString();
	}

	@Test
	public void openingTheLibraryFillsModelAndBridgeFromTheCatalog() throws Exception {
		// The two summer renditions (768x1024 and 1536x2048) must become one folio, and the staged
		// autumn issue with subpath preview becomes autumn_preview.
		startServer(SPRING + SUMMER + issue("summer", "Summer", 1536, 2048, "")
				+ issue("autumn", "Autumn", 768, 1024, "stage=\"true\" subpath=\"preview\""));
		LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
		waitForOperations();

		LibraryModel model = get(LibraryModel.class);
		assertEquals("[autumn_preview, spring, summer]", ids(model));
		// Element 1 of the bridge's initialize input carries the folio map, whose ids must match
		// the model's.
		JSONArray folioMap = initializeBridge(libraryWebView(activity))
				.getJSONObject(1).getJSONObject("update").getJSONArray("folioMap");
		TreeSet<String> bridgeIds = new TreeSet<String>();
		for (int i = 0; i < folioMap.length(); i++) {
			bridgeIds.add(folioMap.getJSONObject(i).getString("id"));
		}
		assertEquals(ids(model), bridgeIds.toString());
		// The trailing space marks an empty body and no query, as the server writes "METHOD path
		// body".
		assertEquals("GET /fulfillment/folios ", server.received().get(0));
	}

	@Test
	public void secondUpdateAddsUpdatesAndRemovesExactlyTheChangedFolios() throws Exception {
		startServer(SPRING + SUMMER + issue("autumn", "Autumn", 768, 1024, ""));
		LibraryModel model = get(LibraryModel.class);
		// The first update runs before any handler is attached, so its additions are not recorded.
		model.updateLibrary();
		waitForOperations();
		final List<String> changes = new ArrayList<String>();
		// Each handler records only the first folio of a dispatch.
		model.getFolios().getAddSignal().add(new Signal.Handler<List<Folio>>() {
			@Override
			public void onDispatch(List<Folio> folios) {
				changes.add("add " + folios.get(0).getId());
			}
		});
		model.getFolios().getRemoveSignal().add(new Signal.Handler<List<Folio>>() {
			@Override
			public void onDispatch(List<Folio> folios) {
				changes.add("remove " + folios.get(0).getId());
			}
		});
		// One handler watches both spring and summer; spring's catalog entry is unchanged, so it
		// must not report.
		Signal.Handler<Folio> updated = new Signal.Handler<Folio>() {
			@Override
			public void onDispatch(Folio folio) {
				changes.add("update " + folio.getId() + " " + folio.getTitle());
			}
		};
		model.getFolios().get("spring").getUpdatedSignal().add(updated);
		model.getFolios().get("summer").getUpdatedSignal().add(updated);

		writeCatalog(SPRING + issue("summer", "Summer Special", 768, 1024, "") + issue("winter", "Winter", 768, 1024, ""));
		model.updateLibrary();
		waitForOperations();
		// The set makes the check independent of signal order; spring must not appear.
		assertEquals("[add winter, remove autumn, update summer Summer Special]", new TreeSet<String>(changes).toString());
	}

	@Test
	public void failedUpdateLeavesTheLibraryAsItWas() throws Exception {
		LibraryModel model = get(LibraryModel.class);
		// The folio is put straight into the model, so no update has run yet and no server is
		// started.
		model.getFolios().put("spring", folio("spring", "Spring"));

		// the server is down
		model.updateLibrary();
		waitForOperations();
		assertEquals("[spring]", ids(model));

		// the catalog is not XML
		startServer("");
		// This catalog overrides the empty one, and its XML breaks off mid-tag.
		writeCatalog("<issues><issue");
		model.updateLibrary();
		waitForOperations();
		assertEquals("[spring]", ids(model));

		// the device is offline
		writeCatalog(SUMMER);
		// No active network makes the device count as offline.
		shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		model.updateLibrary();
		waitForOperations();
		assertEquals("[spring]", ids(model));
		// Only the malformed-catalog request reached the server; the offline update sent none.
		assertEquals(1, server.received().size());
	}
}
