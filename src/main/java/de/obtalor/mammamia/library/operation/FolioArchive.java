/*
 * Maps an ORMLite table keyed by the string field _id. A static Context field is also marked for
 * injection.
 */
package de.obtalor.mammamia.library.operation;

import android.content.Context;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import javax.inject.Inject;

@DatabaseTable
public class FolioArchive {

	@Inject
	static Context _context;

	@DatabaseField(id = true)
	String _id;
}
