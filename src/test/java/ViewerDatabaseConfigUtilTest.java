/*
 * Checks that the ORMLite config in the raw resources equals what OrmLiteConfigUtil writes for the
 * classes in ViewerDatabaseConfigUtil's private static CLASSES field, which is read by reflection.
 * Only the first "# generated on" line is dropped from both texts, so that line is the only
 * difference allowed.
 */
import static org.junit.Assert.assertEquals;

import com.j256.ormlite.android.apptools.OrmLiteConfigUtil;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class ViewerDatabaseConfigUtilTest {

	/** The shipped config is what the tool writes for its classes, apart from the date comment. */
	@Test
	public void shippedConfigMatchesTheEntities() throws Exception {
		Field classes = ViewerDatabaseConfigUtil.class.getDeclaredField("CLASSES");
		// CLASSES is private, so access must be opened before reading it, and get(null) works
		// because the field is static.
		classes.setAccessible(true);
		ByteArrayOutputStream written = new ByteArrayOutputStream();
		OrmLiteConfigUtil.writeConfigFile(written, (Class<?>[]) classes.get(null));
		String shipped = new String(Files.readAllBytes(Paths.get("src/main/res/raw/ormlite_config.txt")),
				StandardCharsets.UTF_8);
		assertEquals(withoutDate(shipped), withoutDate(written.toString("UTF-8")));
	}

	private static String withoutDate(String config) {
		// replaceFirst removes just one such line, up to and including its newline.
		return config.replaceFirst("# generated on [^\n]*\n", "");
	}
}
