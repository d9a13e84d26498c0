package de.obtalor.mammamia.model;

import com.google.common.base.Objects;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import de.obtalor.mammamia.signal.Signal;
import de.obtalor.mammamia.signal.SignalFactory;

import java.util.Date;

import javax.inject.Inject;

/**
 * A folio of the library. Its id is the issue id, plus "_" and the subpath for a stage folio.
 */
@DatabaseTable
public class Folio {

	/**
	 * Must be injected before any Folio is built, ORMLite-built ones included: the field
	 * initializer below calls it and would throw NullPointerException.
	 */
	@Inject
	static SignalFactory _signalFactory;

	@DatabaseField(id = true)
	String _id;
	@DatabaseField
	String _productId;
	@DatabaseField
	String _title;
	@DatabaseField
	String _folioNumber;
	@DatabaseField
	Date _publicationDate;

	/**
	 * Each instance, including those ORMLite builds, gets its own signal. It is no column.
	 */
	private final transient Signal<Folio> _updatedSignal = _signalFactory.createSignal();

	/**
	 * Used by ORMLite to build instances from rows.
	 */
	Folio() {
	}

	Folio(String id, String productId, String title, String folioNumber, Date publicationDate) {
		_id = id;
		_productId = productId;
		_title = title;
		_folioNumber = folioNumber;
		_publicationDate = publicationDate;
	}

	/**
	 * Takes the fields of the other folio; the updated signal fires when any of them changed.
	 */
	public void update(Folio other) {
		// The id is never compared or copied. Objects.equal is null-safe, and dates compare by
		// their millisecond value.
		boolean changed = !Objects.equal(_productId, other._productId) || !Objects.equal(_title, other._title)
				|| !Objects.equal(_folioNumber, other._folioNumber)
				|| !Objects.equal(_publicationDate, other._publicationDate);
		if (changed) {
			_productId = other._productId;
			_title = other._title;
			_folioNumber = other._folioNumber;
			_publicationDate = other._publicationDate;
			// Dispatched after all four fields are set, so handlers read the new values.
			_updatedSignal.dispatch(this);
		}
	}

	public String getId() {
		return _id;
	}

	public String getProductId() {
		return _productId;
	}

	public String getTitle() {
		return _title;
	}

	public String getFolioNumber() {
		return _folioNumber;
	}

	public Date getPublicationDate() {
		return _publicationDate;
	}

	public Signal<Folio> getUpdatedSignal() {
		return _updatedSignal;
	}
}
