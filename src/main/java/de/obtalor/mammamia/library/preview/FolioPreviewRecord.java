/*
 * Maps an ORMLite table whose single column is the string id key.
 */
package de.obtalor.mammamia.library.preview;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FolioPreviewRecord {
	@DatabaseField(id = true)
	String _id;
}
