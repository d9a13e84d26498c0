/*
 * Builds library Folio objects from catalog descriptors. LibraryUpdate keys its folio map by the
 * ids chosen here, so two descriptors that get the same id become one folio.
 */
package de.obtalor.mammamia.model;

import de.obtalor.mammamia.model.vo.FolioDescriptor;
import de.obtalor.mammamia.utils.FolioDescriptorUtils;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioFactory {

	@Inject
	FolioDescriptorUtils _folioDescriptorUtils;

	@Inject
	public FolioFactory() {
	}

	/**
	 * A stage folio's id ends in "_" and its subpath, as RenditionUtils keys it.
	 */
	public Folio createFolio(FolioDescriptor descriptor) {
		// Example: issue "a1" with subpath "s2" gives "a1_s2" for a stage rendition and "a1"
		// otherwise; a null subpath yields "a1_null".
		String id = _folioDescriptorUtils.isStage(descriptor) ? descriptor.issueId + "_" + descriptor.subpath
				: descriptor.issueId;
		return new Folio(id, descriptor.productId, descriptor.title, descriptor.folioNumber, descriptor.date);
	}
}
