/*
 * Maps an ORMLite table keyed by a string id, its only field.
 */
package de.obtalor.mammamia.library.operation;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable
public class FolioUpdate {
	@DatabaseField(id = true)
	String _id;
}
