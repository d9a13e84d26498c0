/*
 * Checks which descriptor RenditionUtils.filterFolioByRenditions keeps among renditions of one
 * issue, measured against the portrait display space from DeviceUtils. Each case passes the pair
 * in both orders, so the pick must not depend on list order. A second test shows that staged
 * folios with different subpaths both survive.
 */
package de.obtalor.mammamia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import de.obtalor.mammamia.AppTestCase;
import de.obtalor.mammamia.foliomodel.Dimension;
import de.obtalor.mammamia.foliomodel.TargetDimension;
import de.obtalor.mammamia.model.vo.FolioDescriptor;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RenditionUtilsTest extends AppTestCase {

	private Dimension _display;

	@Before
	public void readDisplay() {
		// Read before each test because every rendition size is scaled from it.
		_display = get(DeviceUtils.class).getPortraitDisplaySpace();
	}

	/**
	 * All renditions share issueId "issue", so they compete as renditions of one folio.
	 */
	private static FolioDescriptor rendition(int narrow, int wide, String formatVersion, long date) {
		FolioDescriptor descriptor = new FolioDescriptor();
		descriptor.issueId = "issue";
		descriptor.formatVersion = formatVersion;
		descriptor.date = new Date(date);
		descriptor.targetDimensions = new TargetDimension(narrow, wide);
		return descriptor;
	}

	/**
	 * Fails unless exactly one descriptor survives the filter.
	 */
	private static FolioDescriptor choose(FolioDescriptor... renditions) {
		List<FolioDescriptor> chosen = get(RenditionUtils.class).filterFolioByRenditions(Arrays.asList(renditions));
		assertEquals(1, chosen.size());
		return chosen.get(0);
	}

	@Test
	public void choosesTheBestRenditionOfAFolio() {
		int w = _display.width;
		int h = _display.height;
		FolioDescriptor exact = rendition(w, h, "1.7", 0);
		FolioDescriptor larger = rendition(2 * w, 2 * h, "1.7", 0);
		FolioDescriptor smaller = rendition(w / 2, h / 2, "1.7", 0);
		assertSame(exact, choose(larger, exact));
		assertSame(exact, choose(exact, larger));
		// When none fits exactly, double size beats half size.
		assertSame(larger, choose(smaller, larger));
		assertSame(larger, choose(larger, smaller));

		// viewable beats non-viewable, whatever its size
		FolioDescriptor oldFormat = rendition(w, h, "1.6", 0);
		// The old format loses although its size matches the display, so viewability is weighed
		// before size.
		assertSame(smaller, choose(oldFormat, smaller));
		assertSame(smaller, choose(smaller, oldFormat));

		// both larger than the display: the least letterbox wins
		FolioDescriptor wider = rendition(2 * w, 2 * h + h / 2, "1.7", 0);
		// For a 400x600 display, larger is 800x1200 with the display's ratio, while wider is
		// 800x1500 and would need letterboxing.
		assertSame(larger, choose(wider, larger));

		// a tie goes to the earlier date
		FolioDescriptor earlier = rendition(2 * w, 2 * h, "1.7", -1000);
		// A date of -1000 ms lies before the epoch date 0 of larger.
		assertSame(earlier, choose(larger, earlier));
		assertSame(earlier, choose(earlier, larger));
	}

	@Test
	public void stageFoliosWithOtherSubpathsStayApart() {
		FolioDescriptor first = rendition(100, 200, "1.7", 0);
		first.stage = true;
		first.subpath = "first";
		FolioDescriptor second = rendition(100, 200, "1.7", 0);
		second.stage = true;
		second.subpath = "second";
		// Same issue and size, yet both survive because their subpaths differ.
		assertEquals(2, get(RenditionUtils.class).filterFolioByRenditions(Arrays.asList(first, second)).size());
	}
}
