/*
 * Checks that StorageLocationFactory marks a directory with a UUID volume id and a .nomedia file.
 * It reuses that id, replaces an empty one, gives null for a path under a file, and builds an
 * unwritable location from a name and a size. A second test checks that the storage list puts the
 * internal location first.
 */
package de.obtalor.mammamia.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import de.obtalor.mammamia.AppTestCase;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;

import org.junit.Test;

public class StorageLocationTest extends AppTestCase {

	@Test
	public void externalLocationKeepsItsVolumeId() throws Exception {
		StorageLocationFactory factory = get(StorageLocationFactory.class);
		File dir = new File(temporaryFolder.getRoot(), "card");
		StorageLocation location = factory.createStorageLocation(dir);
		File volumeFile = new File(dir, ".volumeid");
		String volumeId = new String(Files.readAllBytes(volumeFile.toPath()), StandardCharsets.UTF_8);
		// Parsing and printing the id back unchanged proves it is a canonical UUID string.
		assertEquals(volumeId, UUID.fromString(volumeId).toString());
		assertEquals(volumeId, location.getVolumeId());
		assertTrue(new File(dir, ".nomedia").isFile());
		assertFalse(location.isInternal());

		assertEquals(volumeId, factory.createStorageLocation(dir).getVolumeId());

		// An emptied id file gets a new id; 36 characters is the canonical UUID length.
		Files.write(volumeFile.toPath(), new byte[0]);
		String freshId = factory.createStorageLocation(dir).getVolumeId();
		assertNotEquals(volumeId, freshId);
		assertEquals(36, freshId.length());

		// The path lies beneath a regular file, so it cannot be a directory and the factory gives
		// null.
		assertNull(factory.createStorageLocation(new File(volumeFile, "sub")));
		StorageLocation unavailable = factory.createStorageLocation("gone", 42L);
		assertEquals(42L, unavailable.getTotalBytes());
		assertFalse(unavailable.canWrite());
	}

	@Test
	public void storageLocationsIncludeTheInternalOne() {
		StorageLocation any = get(StorageLocationFactory.class).createStorageLocation("gone", 0L);
		// _storageUtils is read from the same package, through any location.
		List<StorageLocation> locations = any._storageUtils.getStorageLocations();
		// The list has as many entries as the context has external files directories.
		assertEquals(app().getExternalFilesDirs(null).length, locations.size());
		assertTrue(locations.get(0).isInternal());
		assertEquals("internal", locations.get(0).getVolumeId());
	}
}
