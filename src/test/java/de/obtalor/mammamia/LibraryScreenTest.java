/*
 * Drives LibraryActivity under Robolectric. It checks the bridge's initial state and folio-map
 * updates, that only a recreated activity's view gets later updates, how the analytics opt-in
 * prompt behaves, the native list used when the HTML library is unavailable, and that a non-root
 * instance started as a new task finishes. A test swaps Dagger bindings by naming an OverridingApp
 * subclass in @Config; each subclass appends one overriding module to the app's module list.
 */
package de.obtalor.mammamia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;

import dagger.Module;
import dagger.Provides;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.utils.AssetUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class LibraryScreenTest extends AppTestCase {

	/** The app as built, with a module that overrides some of its bindings. */
	public static class OverridingApp extends MainApplication {
		/**
		 * This module is appended after the app's own modules.
		 */
		final Object _module;

		OverridingApp(Object module) {
			_module = module;
		}

		@Override
		protected List<Object> getModules() {
			// Adding to a copy leaves the list that super returns untouched.
			List<Object> modules = new ArrayList<Object>(super.getModules());
			modules.add(_module);
			return modules;
		}
	}

	/**
	 * In Dagger, overrides lets this binding replace the app's own AssetUtils, library allows
	 * providers that no injection uses, and complete=false allows dependencies this module does
	 * not resolve itself.
	 */
	@Module(overrides = true, library = true, complete = false)
	static class NoHtmlLibraryModule {
		@Provides
		AssetUtils provideAssetUtils() {
			return new AssetUtils() {
				@Override
				public boolean isHtmlLibraryAvailable() {
					// Returning false sends the activity down the native-list path that the
					// no-HTML test checks.
					return false;
				}
			};
		}
	}

	public static class NoHtmlLibraryApp extends OverridingApp {
		public NoHtmlLibraryApp() {
			super(new NoHtmlLibraryModule());
		}
	}

	@Module(overrides = true, library = true, complete = false)
	static class NoOptInSettingModule {
		@Provides
		SettingsService provideSettingsService(Context context) {
			return new SettingsService(context) {
				@Override
				public Boolean getBoolean(String key) {
					// Null is returned for the opt-in key alone, as if that setting were absent,
					// while all other keys come from the real settings.
					return key.equals("Analytics/ShowOptInDialog") ? null : super.getBoolean(key);
				}
			};
		}
	}

	public static class NoOptInSettingApp extends OverridingApp {
		public NoOptInSettingApp() {
			super(new NoOptInSettingModule());
		}
	}

	@Test
	public void bridgeInitializesEveryServiceAndSendsFolioChanges() throws Exception {
		LibraryModel model = get(LibraryModel.class);
		// The folio is added before the activity is built, so it must already appear in the
		// bridge's initial state.
		model.getFolios().put("spring", folio("spring", "Spring"));
		WebView webView = libraryWebView(Robolectric.buildActivity(LibraryActivity.class).setup().get());

		JSONArray init = initializeBridge(webView);
		List<String> paths = new ArrayList<String>();
		for (int i = 0; i < init.length(); i++) {
			paths.add(init.getJSONObject(i).getString("path"));
		}
		// The order fixes the indexes used below and in other tests: 1 is libraryService, 5
		// configurationService and 6 analyticsService.
		assertEquals("[authenticationService, libraryService, transactionService, dialogService, deviceService, "
				+ "configurationService, analyticsService, settingsService]", paths.toString());
		JSONObject library = init.getJSONObject(1).getJSONObject("update").getJSONArray("folioMap").getJSONObject(0);
		assertEquals("Spring", library.getString("title"));
		assertEquals("de.obtalor.mammamia",
				init.getJSONObject(5).getJSONObject("update").getString("applicationId"));

		model.getFolios().put("summer", folio("summer", "Summer"));
		// Each model change makes the app load a new _update call; its first entry describes the
		// change.
		JSONObject added = bridgeInput(webView, "_update").getJSONObject(0);
		assertEquals("libraryService.folioMap", added.getString("path"));
		assertEquals("Summer", added.getJSONArray("add").getJSONObject(0).getString("title"));

		model.getFolios().get("summer").update(folio("summer", "Summer Special"));
		JSONObject updated = bridgeInput(webView, "_update").getJSONObject(0);
		// A change to an existing folio is addressed through its key inside folioMap rather than
		// as an add.
		assertEquals("libraryService.folioMap['summer']", updated.getString("path"));
		assertEquals("Summer Special", updated.getJSONObject("update").getString("title"));

		model.getFolios().remove("summer");
		JSONObject removed = bridgeInput(webView, "_update").getJSONObject(0);
		assertEquals("[\"summer\"]", removed.getJSONArray("remove").toString());

		// an update without a change sends nothing
		model.getFolios().get("spring").update(folio("spring", "Spring"));
		// The last loaded _update is still the remove message, which shows that the unchanged
		// update loaded nothing new.
		assertEquals(removed.toString(), bridgeInput(webView, "_update").getJSONObject(0).toString());
	}

	@Test
	public void aRecreatedScreensViewGetsTheUpdatesAndTheOldViewNone() throws Exception {
		// setup() takes the activity through create, start and resume, so the library fragment and
		// its view exist.
		ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
		WebView oldView = libraryWebView(controller.get());
		initializeBridge(oldView);
		String oldUrl = lastUrl(oldView);
		// recreate() replaces the activity with a new instance, and the new fragment's view is
		// looked up again.
		WebView newView = libraryWebView(controller.recreate().get());
		initializeBridge(newView);

		get(LibraryModel.class).getFolios().put("summer", folio("summer", "Summer"));
		assertEquals("libraryService.folioMap", bridgeInput(newView, "_update").getJSONObject(0).getString("path"));
		// An unchanged last URL on the old view shows that it received nothing after recreation.
		assertEquals(oldUrl, lastUrl(oldView));
	}

	@Test
	public void optInAnswerIsStoredAndThePromptStaysAway() throws Exception {
		ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class).setup();
		// With the default settings the opt-in prompt appears during setup.
		AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(prompt.isShowing());
		// The negative button is the opt-out answer, and the idle lets any posted handling run
		// before the screen is paused.
		prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();

		// Pausing and resuming would show the prompt again if the answer had not been stored; the
		// shown-dialog count stays at one.
		controller.pause().resume();
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		JSONArray init = initializeBridge(libraryWebView(controller.get()));
		// Index 6 is analyticsService, which must report the stored opt-out.
		assertFalse(init.getJSONObject(6).getJSONObject("update").getBoolean("isOptedIn"));
	}

	@Test
	@Config(application = NoOptInSettingApp.class)
	public void missingOptInSettingSuppressesThePrompt() {
		Robolectric.buildActivity(LibraryActivity.class).setup();
		// No dialog at all may be shown when the setting reads null.
		assertTrue(ShadowDialog.getShownDialogs().isEmpty());
	}

	@Test
	@Config(application = NoHtmlLibraryApp.class)
	public void withoutHtmlLibraryTheNativeLibraryListsFolioTitles() {
		LibraryActivity activity = Robolectric.buildActivity(LibraryActivity.class).setup().get();
		ListView list = (ListView) activity.getFragmentManager().findFragmentByTag("libraryFragmentTag").getView();
		LibraryModel model = get(LibraryModel.class);
		model.getFolios().put("spring", folio("spring", "Spring"));
		// The adapter follows the model directly, with no looper idle, growing to one item and
		// shrinking back to zero.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("Spring", list.getAdapter().getItem(0));
		model.getFolios().remove("spring");
		assertEquals(0, list.getAdapter().getCount());
	}

	@Test
	public void nonRootInstanceStartedAsNewTaskFinishes() {
		Intent intent = new Intent(app(), LibraryActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		ActivityController<LibraryActivity> controller = Robolectric.buildActivity(LibraryActivity.class, intent);
		// The activity is marked as not being its task's root before create() runs, so onCreate
		// sees it that way.
		shadowOf(controller.get()).setIsTaskRoot(false);
		controller.create();
		assertTrue(controller.get().isFinishing());
		// Finishing during create leaves no library fragment added.
		assertTrue(controller.get().getFragmentManager().findFragmentByTag("libraryFragmentTag") == null);
	}
}
