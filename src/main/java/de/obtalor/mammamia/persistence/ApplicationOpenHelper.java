/*
 * Opens the SQLite file viewer.db at schema version 1 through ORMLite and reads the table configs
 * from the raw ormlite_config resource. On the first open, onCreate creates every listed table.
 * When the database on disk has an older version, onUpgrade drops each listed table and recreates
 * them all, so an upgrade discards stored rows. A failure to read the configs or to run the SQL is
 * logged and rethrown as IllegalStateException, which makes the open fail.
 */
package de.obtalor.mammamia.persistence;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.DatabaseTableConfigLoader;
import com.j256.ormlite.table.TableUtils;

import de.obtalor.mammamia.R;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.util.List;

/**
 * The application database. Its tables are those of res/raw/ormlite_config.txt, which
 * ViewerDatabaseConfigUtil writes.
 */
public class ApplicationOpenHelper extends OrmLiteSqliteOpenHelper {

	private static final String DATABASE_NAME = "viewer.db";
	private static final int DATABASE_VERSION = 1;

	private final Context _context;

	public ApplicationOpenHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION, R.raw.ormlite_config);
		_context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (DatabaseTableConfig<?> tableConfig : loadTableConfigs()) {
				TableUtils.createTable(connectionSource, tableConfig);
			}
		} catch (IOException | SQLException e) {
			DpsLog.e(DpsLogCategory.PERSISTENCE, e);
			// Rethrowing makes the open fail instead of leaving a database with only some of its
			// tables.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
		try {
			for (DatabaseTableConfig<?> tableConfig : loadTableConfigs()) {
				// Passing true ignores errors, so a table that an older schema never had does not
				// stop the drop of the others.
				TableUtils.dropTable(connectionSource, tableConfig, true);
			}
		} catch (IOException | SQLException e) {
			DpsLog.e(DpsLogCategory.PERSISTENCE, e);
			throw new IllegalStateException(e);
		}
		// Recreation starts only after every listed table has been dropped.
		onCreate(database, connectionSource);
	}

	/**
	 * Reads the raw resource again on each call; try-with-resources closes the reader even when
	 * parsing throws.
	 */
	private List<DatabaseTableConfig<?>> loadTableConfigs() throws IOException, SQLException {
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(
				_context.getResources().openRawResource(R.raw.ormlite_config), StandardCharsets.UTF_8))) {
			return DatabaseTableConfigLoader.loadDatabaseConfigFromReader(reader);
		}
	}
}
