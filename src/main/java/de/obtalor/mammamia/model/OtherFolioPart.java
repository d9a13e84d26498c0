/*
 * Maps an ORMLite table with a string id key and holds a statically injected SignalFactory.
 */
package de.obtalor.mammamia.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import de.obtalor.mammamia.signal.SignalFactory;

import javax.inject.Inject;

@DatabaseTable
public class OtherFolioPart {

	@Inject
	static SignalFactory _signalFactory;

	@DatabaseField(id = true)
	String _id;
}
