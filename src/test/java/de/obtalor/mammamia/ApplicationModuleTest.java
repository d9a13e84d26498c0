/*
 * Tests two providers of ApplicationModule built on the running app. The image loader's disc cache
 * must give URLs that differ only in their query the same file name, and the authentication
 * provider must be EntitlementService with the normal settings and DistributionService when the
 * content-viewer setting is true.
 */
package de.obtalor.mammamia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.nostra13.universalimageloader.cache.disc.DiscCacheAware;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.distribution.DistributionService;
import de.obtalor.mammamia.entitlement.EntitlementService;

import org.junit.Test;

public class ApplicationModuleTest extends AppTestCase {

	@Test
	public void imageCacheFileNameIgnoresTheQuery() {
		DiscCacheAware cache = new ApplicationModule(app()).provideImageLoader().getDiscCache();
		String name = cache.get("http://example.com/a.jpg").getName();
		assertEquals(name, cache.get("http://example.com/a.jpg?t=1").getName());
		assertEquals(name, cache.get("http://example.com/a.jpg?t=2").getName());
		// A different path must still give a different file, so the cache is not simply ignoring
		// the whole URL.
		assertNotEquals(name, cache.get("http://example.com/b.jpg?t=1").getName());
	}

	@Test
	public void authenticationProviderFollowsTheSetting() {
		ApplicationModule module = new ApplicationModule(app());
		assertTrue(module.provideAuthenticationProvider(get(SettingsService.class)) instanceof EntitlementService);
		// This anonymous subclass forces only the content-viewer key to true and leaves every
		// other key to the real settings.
		SettingsService contentViewer = new SettingsService(app()) {
			@Override
			public Boolean getBoolean(String key) {
				return key.equals("Application/AdobeContentViewer") ? true : super.getBoolean(key);
			}
		};
		assertTrue(module.provideAuthenticationProvider(contentViewer) instanceof DistributionService);
	}
}
