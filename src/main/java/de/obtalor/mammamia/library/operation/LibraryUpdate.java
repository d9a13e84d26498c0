/*
 * Runs on a background thread: run builds the catalog URL from the Fulfillment endpoint setting,
 * opens a GET connection, and parseCatalog turns each issue element into a FolioDescriptor.
 * RenditionUtils then narrows those descriptors, and the result is posted to the UI thread, where
 * updateFolios changes the shared LibraryModel folio map so that its add and remove signals fire
 * there. Being offline, a non-2xx status, or any IO, XML or runtime failure logs and returns
 * before the UI step.
 */
package de.obtalor.mammamia.library.operation;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.foliomodel.TargetDimension;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.model.Folio;
import de.obtalor.mammamia.model.FolioFactory;
import de.obtalor.mammamia.model.vo.FolioDescriptor;
import de.obtalor.mammamia.signal.collection.SignalingMap;
import de.obtalor.mammamia.utils.BaseXmlParser;
import de.obtalor.mammamia.utils.HttpUtils;
import de.obtalor.mammamia.utils.RenditionUtils;
import de.obtalor.mammamia.utils.UriUtils;
import de.obtalor.mammamia.utils.concurrent.ThreadUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Fetches the catalog from the fulfillment server, picks a rendition of each folio and brings the
 * library's folios in line with it. A failed request leaves the library as it was.
 */
public class LibraryUpdate extends Operation {

	@Inject
	HttpUtils _httpUtils;
	@Inject
	SettingsService _settingsService;
	@Inject
	BaseXmlParser _xmlParser;
	@Inject
	RenditionUtils _renditionUtils;
	@Inject
	FolioFactory _folioFactory;
	@Inject
	LibraryModel _libraryModel;
	@Inject
	ThreadUtils _threadUtils;

	@Override
	public void run() {
		// Assigned only on the success path; every other path returns, so it is definitely set
		// after the try.
		final List<FolioDescriptor> descriptors;
		HttpURLConnection connection = null;
		try {
			String url = UriUtils.combinePathParts(_settingsService.getString("Endpoints/Fulfillment"), "/folios");
			// Null params, payload, headers and content type with 0 for ifModifiedSince make a
			// plain unconditional GET; a null result means the device is offline.
			connection = _httpUtils.createConnection(url, null, null, null, null, "GET", 0L);
			if (connection == null) {
				DpsLog.w(DpsLogCategory.LIBRARY, "Offline, the library was not updated");
				return;
			}
			int responseCode = connection.getResponseCode();
			if (!HttpUtils.isHttpSuccessful(responseCode)) {
				DpsLog.e(DpsLogCategory.LIBRARY, "Unsuccessful response code [%d] received for the catalog", responseCode);
				return;
			}
			descriptors = parseCatalog(connection.getInputStream());
		} catch (IOException | XmlPullParserException | RuntimeException e) {
			DpsLog.e(DpsLogCategory.LIBRARY, e);
			return;
		} finally {
			// Runs on every path, including the early returns; by then parseCatalog has already
			// closed the input stream.
			if (connection != null) {
				connection.disconnect();
			}
		}
		final List<FolioDescriptor> renditions = _renditionUtils.filterFolioByRenditions(descriptors);
		// The map's signals dispatch synchronously on the calling thread, so posting here makes
		// every add, remove and update handler run on the UI thread.
		_threadUtils.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				updateFolios(renditions);
			}
		});
	}

	/**
	 * Adds the new folios, updates the listed ones and removes those no longer listed.
	 */
	private void updateFolios(List<FolioDescriptor> renditions) {
		SignalingMap<String, Folio> folios = _libraryModel.getFolios();
		Set<String> listedIds = new HashSet<String>();
		for (FolioDescriptor descriptor : renditions) {
			Folio folio = _folioFactory.createFolio(descriptor);
			// Every id the catalog lists; the removal pass below keeps exactly these.
			listedIds.add(folio.getId());
			Folio existing = folios.get(folio.getId());
			if (existing == null) {
				folios.put(folio.getId(), folio);
			} else {
				// The existing instance is kept, so holders of it and of its updated signal stay
				// valid; if two descriptors share an id, the second updates the folio the first
				// one just put.
				existing.update(folio);
			}
		}
		// Iterates over a copy of the keys because removing from the map while walking its keySet
		// would throw ConcurrentModificationException. Example: map {A, B} and catalog [B, C] add
		// C, update B and remove A.
		for (String id : new ArrayList<String>(folios.keySet())) {
			if (!listedIds.contains(id)) {
				folios.remove(id);
			}
		}
	}

	/**
	 * Reads each issue element of the catalog into a descriptor.
	 */
	private List<FolioDescriptor> parseCatalog(InputStream stream) throws XmlPullParserException, IOException {
		List<FolioDescriptor> descriptors = new ArrayList<FolioDescriptor>();
		try {
			XmlPullParser parser = _xmlParser.createParser(stream);
			// Reads only start tags named issue, at any depth; attributes are looked up without a
			// namespace.
			for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && parser.getName().equals("issue")) {
					FolioDescriptor descriptor = new FolioDescriptor();
					descriptor.issueId = parser.getAttributeValue(null, "id");
					descriptor.productId = parser.getAttributeValue(null, "productId");
					descriptor.title = parser.getAttributeValue(null, "title");
					descriptor.folioNumber = parser.getAttributeValue(null, "folioNumber");
					// A missing date yields null, and an unparseable one is logged and also yields
					// null.
					descriptor.date = parseDate(parser.getAttributeValue(null, "date"));
					descriptor.subpath = parser.getAttributeValue(null, "subpath");
					// Anything but "true" in any letter case, including a missing attribute, gives
					// false.
					descriptor.stage = Boolean.parseBoolean(parser.getAttributeValue(null, "stage"));
					descriptor.formatVersion = parser.getAttributeValue(null, "formatVersion");
					descriptor.orientation = parser.getAttributeValue(null, "orientation");
					// Both dimensions are required; a missing or non-numeric one throws
					// NumberFormatException, which run catches.
					descriptor.targetDimensions = new TargetDimension(
							Integer.parseInt(parser.getAttributeValue(null, "narrowDimension")),
							Integer.parseInt(parser.getAttributeValue(null, "wideDimension")));
					descriptors.add(descriptor);
				}
			}
		} finally {
			// Closes the stream even when parsing throws.
			stream.close();
		}
		return descriptors;
	}

	private static Date parseDate(String date) {
		try {
			// A new formatter per call means none is shared across threads. The default lenient
			// parsing accepts "2014-13-01" as January 1, 2015, and ignores trailing text such as
			// "T10:00"; the result is midnight in the default time zone.
			return date != null ? new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) : null;
		} catch (ParseException e) {
			DpsLog.w(DpsLogCategory.LIBRARY, "Bad date in the catalog: %s", date);
			return null;
		}
	}
}
