package de.obtalor.mammamia.model.vo;

import de.obtalor.mammamia.foliomodel.TargetDimension;

import java.util.Date;

/**
 * One rendition of a folio as the catalog lists it.
 */
public class FolioDescriptor {

	/**
	 * String fields are null when the catalog omits the attribute. stage is then false, and date
	 * is null when absent or unparseable.
	 */
	public String issueId;
	public String productId;
	public String title;
	public String folioNumber;
	public Date date;
	public String subpath;
	public boolean stage;
	public String formatVersion;
	public String orientation;
	public TargetDimension targetDimensions;
}
