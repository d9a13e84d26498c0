/*
 * Checks app start-up under Robolectric. After start-up, static @Inject fields on a fixed list of
 * classes must be filled, every table named in the ORMLite raw config must exist, and the viewer
 * version must be stored in preferences; running init again must leave tables and version as they
 * were. It also validates the Dagger object graph and checks that the library activity loads the
 * bundled HTML library page.
 */
package de.obtalor.mammamia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import com.j256.ormlite.dao.DaoManager;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.DatabaseTableConfigLoader;

import de.obtalor.mammamia.persistence.ApplicationOpenHelper;
import de.obtalor.mammamia.utils.PreferencesService;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartupTest extends AppTestCase {

	@Test
	public void startFillsStaticsCreatesTablesAndStoresVersion() throws Exception {
		Class<?>[] statics = { de.obtalor.mammamia.image.BitmapFactory.class,
				de.obtalor.mammamia.folioview.controller.FolioViewUtils.class,
				de.obtalor.mammamia.library.operation.BaseFolioDownload.class,
				de.obtalor.mammamia.library.operation.BaseSectionDownload.class,
				de.obtalor.mammamia.library.operation.FolioArchive.class, de.obtalor.mammamia.model.Article.class,
				de.obtalor.mammamia.model.Folio.class, de.obtalor.mammamia.pdf.MuPdfLibrary.class,
				de.obtalor.mammamia.model.OtherFolioPart.class, de.obtalor.mammamia.model.Section.class,
				de.obtalor.mammamia.signal.collection.SignalingHashMap.class,
				de.obtalor.mammamia.signal.collection.SignalingArrayList.class,
				de.obtalor.mammamia.model.Subscription.class, com.adobe.reader.ARApp.class };
		// Only fields that are both static and marked javax.inject.Inject are checked.
		// setAccessible opens private ones, and get(null) reads them because they are static.
		for (Class<?> type : statics) {
			for (Field field : type.getDeclaredFields()) {
				if (Modifier.isStatic(field.getModifiers()) && field.isAnnotationPresent(javax.inject.Inject.class)) {
					field.setAccessible(true);
					assertNotNull(type + "." + field.getName(), field.get(null));
				}
			}
		}
		// The raw config must list exactly 11 tables.
		assertTableConfigsExist(11);
		// PreferencesService keys the value by the resource entry name of VIEWER_VERSION and
		// returns null if it was never written.
		assertEquals("32.5.6", get(PreferencesService.class).getString(R.id.VIEWER_VERSION));

		// a second start finds the tables and the version as they were
		app().init();
		// Repeating both checks after init shows that a second start neither drops the tables nor
		// changes the stored version.
		assertTableConfigsExist(11);
		assertEquals("32.5.6", get(PreferencesService.class).getString(R.id.VIEWER_VERSION));
	}

	private static void assertTableConfigsExist(int expected) throws Exception {
		ApplicationOpenHelper helper = get(ApplicationOpenHelper.class);
		List<DatabaseTableConfig<?>> configs;
		try (BufferedReader reader = new BufferedReader(
				new InputStreamReader(app().getResources().openRawResource(R.raw.ormlite_config)))) {
			// The loader parses the raw config into one DatabaseTableConfig per table, read
			// through a try-with-resources reader so the stream is closed.
			configs = DatabaseTableConfigLoader.loadDatabaseConfigFromReader(reader);
		}
		assertEquals(expected, configs.size());
		for (DatabaseTableConfig<?> config : configs) {
			// A DAO is created from each config on the helper's connection source, and
			// isTableExists asks the database for that table, named in the failure message.
			assertTrue(config.getTableName(), DaoManager.createDao(helper.getConnectionSource(), config).isTableExists());
		}
	}

	@Test
	public void graphValidates() {
		// validate() throws when a binding in the graph cannot be satisfied.
		app().getApplicationGraph().validate();
	}

	@Test
	public void libraryActivityShowsHtmlLibraryOnTheLibraryPage() {
		LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
		HtmlLibraryFragment fragment = (HtmlLibraryFragment) activity.getFragmentManager()
				.findFragmentByTag("libraryFragmentTag");
		// With the HTML library available, the library fragment's web view loads the bundled index
		// page from the assets.
		assertEquals("file:///android_asset/library/index.html", lastUrl((WebView) fragment.getView()));
	}
}
