package de.obtalor.mammamia.utils;

import de.obtalor.mammamia.MainApplication;
import de.obtalor.mammamia.foliomodel.SupportedOrientations;
import de.obtalor.mammamia.model.vo.FolioDescriptor;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class FolioDescriptorUtils {

  @Inject
  public FolioDescriptorUtils() { }

  public boolean isStage(FolioDescriptor folioDescriptor) {
    return folioDescriptor.stage;
  }

  /**
   * @return true when the format version is at least the one this viewer can parse
   */
  public boolean isViewable(FolioDescriptor folioDescriptor) {
    try {
      // A null version is not viewable, and one that Version can't parse falls to false. A version
      // equal to the minimum is viewable.
      return folioDescriptor.formatVersion != null && Version.fromString(folioDescriptor.formatVersion)
          .compareTo(MainApplication.MINIMUM_PARSEABLE_FORMAT_VERSION) >= 0;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * @return the orientations of the rendition, or null when the catalog gives none
   */
  public SupportedOrientations evaluateSupportedOrientations(FolioDescriptor folioDescriptor) {
    // Compared exactly and case-sensitively. Null or any other value gives null.
    if ("portrait".equals(folioDescriptor.orientation)) {
      return SupportedOrientations.PORTRAIT_ONLY;
    } else if ("landscape".equals(folioDescriptor.orientation)) {
      return SupportedOrientations.LANDSCAPE_ONLY;
    } else if ("both".equals(folioDescriptor.orientation)) {
      return SupportedOrientations.BOTH;
    }
    return null;
  }
}
