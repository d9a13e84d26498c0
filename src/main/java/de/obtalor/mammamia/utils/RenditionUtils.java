package de.obtalor.mammamia.utils;

import de.obtalor.mammamia.foliomodel.Dimension;
import de.obtalor.mammamia.foliomodel.SupportedOrientations;
import de.obtalor.mammamia.foliomodel.TargetDimension;
import de.obtalor.mammamia.library.model.LibraryModel;
import de.obtalor.mammamia.model.Orientation;
import de.obtalor.mammamia.model.vo.FolioDescriptor;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class RenditionUtils {

  @Inject DeviceUtils _deviceUtils;
  @Inject FolioDescriptorUtils _folioDescriptorUtils;
  @Inject LibraryModel _libraryModel;

  @Inject
  public RenditionUtils() { }

  /**
   * Collapses renditions of the same folio into one entry per key. A non-null key may appear many
   * times; the returned order follows the HashMap, not the input order. An empty input yields an
   * empty list.
   */
  public List<FolioDescriptor> filterFolioByRenditions(List<FolioDescriptor> folioDescriptors) {

    // First build a list of unique folios, then pick a rendition for each unique
    // folio.
    Map<String, FolioDescriptor> uniqueFolios = new HashMap<String, FolioDescriptor>();

    // The display spaces and orientation are read once, so every comparison in this pass uses the
    // same values.
    Dimension displayDimensionPortrait = _deviceUtils.getPortraitDisplaySpace();
    Dimension displayDimensionLandscape = _deviceUtils.getLandscapeDisplaySpace();
    Orientation deviceOrientation = _deviceUtils.getDefaultOrientation();

    for (FolioDescriptor folioDescriptor : folioDescriptors) {
      String folioId = folioDescriptor.issueId;

      // Stage folios also add the subpath to the key, so stage entries with the same issueId but
      // different subpaths stay separate.
      if (_folioDescriptorUtils.isStage(folioDescriptor)) {
        folioId += "_" + folioDescriptor.subpath;
      }

      FolioDescriptor existingFolioDescriptor = uniqueFolios.get(folioId);

      // If no folio item has been registered for this folio id, add it
      if (existingFolioDescriptor == null) {
        uniqueFolios.put(folioId, folioDescriptor);

      } else if (!_folioDescriptorUtils.isViewable(existingFolioDescriptor)
          || _folioDescriptorUtils.isViewable(folioDescriptor)) {
        if (!_folioDescriptorUtils.isViewable(existingFolioDescriptor) && _folioDescriptorUtils.isViewable(folioDescriptor)) {
          // the current candidate is a viewable folio -> always prefer viewable
          // items
          uniqueFolios.put(folioId, folioDescriptor);
        } else {
          // Choose the better resolution if we already have a rendition
          int comparisonValue = compareFolioRenditions(folioDescriptor, existingFolioDescriptor,
              displayDimensionPortrait, displayDimensionLandscape, deviceOrientation);
          // On a tie, the existing entry stays unless the candidate has a date and it is strictly
          // earlier, or only the candidate has a date.
          if (comparisonValue > 0) {
            uniqueFolios.put(folioId, folioDescriptor);
          } else if (comparisonValue == 0) {
            // No difference between both renditions, prefer a dated candidate or the earlier date.
            Date candidateDate = folioDescriptor.date;
            Date existingDate = existingFolioDescriptor.date;
            if ((candidateDate != null && existingDate == null)
                || (candidateDate != null && existingDate != null && candidateDate
                    .before(existingDate))) {
              uniqueFolios.put(folioId, folioDescriptor);
            }
          }
        }
      }
    }

    // The values are copied into a new list, so later changes to the map cannot affect the result.
    return new ArrayList<FolioDescriptor>(uniqueFolios.values());
  }

  /**
   * Returns the size of a given folio rendition, i.e. width * height
   */
  protected Integer getFolioPixelCount(FolioDescriptor folioDescriptor) {
    // The int multiplication can overflow for very large dimensions. Example: 768 x 1024 gives
    // 786432.
    TargetDimension targetDimension = folioDescriptor.targetDimensions;
    return (targetDimension.narrowDimension * targetDimension.wideDimension);
  }

  /**
   * Determines whether the rendition of a folio is at least as large as the given
   * display space, i.e. returns a map with 1 for each orientation where it is and
   * 0 otherwise.
   */
  protected Map<Orientation, Integer> largerThanDisplaySpace(FolioDescriptor folioDescriptor,
      Dimension displayDimensionPortrait, Dimension displayDimensionLandscape) {

    Map<Orientation, Integer> result = new HashMap<Orientation, Integer>();
    result.put(Orientation.LANDSCAPE, 0);
    result.put(Orientation.PORTRAIT, 0);

    SupportedOrientations supportedOrientations = _folioDescriptorUtils
        .evaluateSupportedOrientations(folioDescriptor);
    TargetDimension targetDimension = folioDescriptor.targetDimensions;
    boolean largerThanDisplay;

    // Portrait compares the narrow side to the width and the wide side to the height. A null
    // orientation support counts as both orientations.
    largerThanDisplay = (supportedOrientations == null
        || supportedOrientations == SupportedOrientations.BOTH || supportedOrientations == SupportedOrientations.PORTRAIT_ONLY)
        && (targetDimension.narrowDimension >= displayDimensionPortrait.width
        && targetDimension.wideDimension >= displayDimensionPortrait.height);
    if (largerThanDisplay) {
      result.put(Orientation.PORTRAIT, 1);
    }

    // Landscape swaps the pairing: the narrow side is compared to the display height and the wide
    // side to the width.
    largerThanDisplay = (supportedOrientations == null
        || supportedOrientations == SupportedOrientations.BOTH || supportedOrientations == SupportedOrientations.LANDSCAPE_ONLY)
        && (targetDimension.narrowDimension >= displayDimensionLandscape.height && targetDimension.wideDimension >= displayDimensionLandscape.width);
    if (largerThanDisplay) {
      result.put(Orientation.LANDSCAPE, 1);
    }

    return result;
  }

  /**
   * Calculates the dimensions of the fullscreen image within a given display
   * space and returns the black box area in it
   */
  protected Map<Orientation, Integer> getFolioLetterBoxArea(FolioDescriptor folioDescriptor,
      Dimension displayDimensionPortrait, Dimension displayDimensionLandscape) {

    // Orientations the folio does not support stay at MAX_VALUE. In a smaller-is-better comparison
    // they always lose.
    Map<Orientation, Integer> result = new HashMap<Orientation, Integer>();
    result.put(Orientation.LANDSCAPE, Integer.MAX_VALUE);
    result.put(Orientation.PORTRAIT, Integer.MAX_VALUE);

    SupportedOrientations supportedOrientations = _folioDescriptorUtils
        .evaluateSupportedOrientations(folioDescriptor);

    TargetDimension targetDimension = folioDescriptor.targetDimensions;

    if (supportedOrientations == null || supportedOrientations == SupportedOrientations.BOTH
        || supportedOrientations == SupportedOrientations.PORTRAIT_ONLY) {
      int adaptedHeight = displayDimensionPortrait.height;
      // The image is fitted to the full height first. If the width overflows, it is fitted to the
      // width instead. Example: target 768x1024 on an 800x1280 portrait space gives width 960,
      // which is over 800, so height becomes 1066 and the bars are 800*(1280-1066)=171200.
      int adaptedWidth = (int) (((float) targetDimension.narrowDimension * (float) adaptedHeight) / (float) targetDimension.wideDimension);
      int letterBoxArea = 0;

      if (adaptedWidth > displayDimensionPortrait.width) {
        adaptedWidth = displayDimensionPortrait.width;
        adaptedHeight = (int) (((float) targetDimension.wideDimension * (float) adaptedWidth) / (float) targetDimension.narrowDimension);
        letterBoxArea = adaptedWidth * (displayDimensionPortrait.height - adaptedHeight);
      } else {
        letterBoxArea = adaptedHeight * (displayDimensionPortrait.width - adaptedWidth);
      }

      result.put(Orientation.PORTRAIT, letterBoxArea);
    }
    if (supportedOrientations == null || supportedOrientations == SupportedOrientations.BOTH
        || supportedOrientations == SupportedOrientations.LANDSCAPE_ONLY) {
      int adaptedHeight = displayDimensionLandscape.height;
      // In landscape the wide side maps to the width. This mirrors the portrait branch.
      int adaptedWidth = (int) (((float) targetDimension.wideDimension * (float) adaptedHeight) / (float) targetDimension.narrowDimension);
      int letterBoxArea;
      if (adaptedWidth > displayDimensionLandscape.width) {
        adaptedWidth = displayDimensionLandscape.width;
        adaptedHeight = (int) (((float) targetDimension.narrowDimension * (float) adaptedWidth) / (float) targetDimension.wideDimension);
        letterBoxArea = adaptedWidth * (displayDimensionLandscape.height - adaptedHeight);
      } else {
        letterBoxArea = adaptedHeight * (displayDimensionLandscape.width - adaptedWidth);
      }
      result.put(Orientation.LANDSCAPE, letterBoxArea);
    }
    return result;
  }

  /**
   * Determines whether the rendition of a folio matches the display space for the
   * different orientations, i.e. returns a map with 0 for no match, 1 for a match
   * and 2 for a match in the device orientation.
   */
  protected Map<Orientation, Integer> matchDisplaySpace(FolioDescriptor folioDescriptor,
      Dimension displayDimensionPortrait, Dimension displayDimensionLandscape,
      Orientation deviceOrientation) {

    // Values are 0 for no match, 1 for an exact match, and 2 for an exact match in the device
    // orientation. The sum of both orientations therefore ranges from 0 to 4.
    Map<Orientation, Integer> result = new HashMap<Orientation, Integer>();
    result.put(Orientation.LANDSCAPE, 0);
    result.put(Orientation.PORTRAIT, 0);

    SupportedOrientations supportedOrientations = _folioDescriptorUtils
        .evaluateSupportedOrientations(folioDescriptor);

    TargetDimension targetDimension = folioDescriptor.targetDimensions;
    boolean matchesDisplaySpace;

    matchesDisplaySpace = (supportedOrientations == null
        || supportedOrientations == SupportedOrientations.BOTH || supportedOrientations == SupportedOrientations.PORTRAIT_ONLY)
        && (targetDimension.narrowDimension == displayDimensionPortrait.width && targetDimension.wideDimension == displayDimensionPortrait.height);
    if (matchesDisplaySpace) {
      int matchValue = 1;
      if (deviceOrientation == Orientation.PORTRAIT) {
        matchValue = 2;
      }
      result.put(Orientation.PORTRAIT, matchValue);
    }

    matchesDisplaySpace = (supportedOrientations == null
        || supportedOrientations == SupportedOrientations.BOTH || supportedOrientations == SupportedOrientations.LANDSCAPE_ONLY)
        && (targetDimension.narrowDimension == displayDimensionLandscape.height && targetDimension.wideDimension == displayDimensionLandscape.width);
    if (matchesDisplaySpace) {
      int matchValue = 1;
      if (deviceOrientation == Orientation.LANDSCAPE) {
        // landscape orientation, landscape is preferred orientation
        matchValue = 2;
      }
      result.put(Orientation.LANDSCAPE, matchValue);
    }

    return result;
  }

  /**
   * Returns:
   * 
   * <pre>
   * a positive value if the first rendition is better than the second
   * 0 if there is no difference between both renditions
   * a negative value if the first rendition is worse than the second
   * </pre>
   */
  protected int compareFolioRenditions(FolioDescriptor folioDescriptorA,
      FolioDescriptor folioDescriptorB, Dimension displayDimensionPortrait,
      Dimension displayDimensionLandscape, Orientation deviceOrientation) {

    // The exact-match ratings are compared first. The size heuristics below run only when neither
    // folio matches exactly in any orientation.
    int aRating = 0;
    Map<Orientation, Integer> folioMatchesDisplaySpace = matchDisplaySpace(folioDescriptorA,
        displayDimensionPortrait, displayDimensionLandscape, deviceOrientation);
    int folioMatchesDisplaySpacePortrait = folioMatchesDisplaySpace.get(Orientation.PORTRAIT);
    Integer folioMatchesDisplaySpaceLandscape = folioMatchesDisplaySpace.get(Orientation.LANDSCAPE);
    aRating += folioMatchesDisplaySpaceLandscape;
    aRating += folioMatchesDisplaySpacePortrait;

    int bRating = 0;
    folioMatchesDisplaySpace = matchDisplaySpace(folioDescriptorB, displayDimensionPortrait,
        displayDimensionLandscape, deviceOrientation);
    folioMatchesDisplaySpacePortrait = folioMatchesDisplaySpace.get(Orientation.PORTRAIT);
    folioMatchesDisplaySpaceLandscape = folioMatchesDisplaySpace.get(Orientation.LANDSCAPE);

    bRating += folioMatchesDisplaySpaceLandscape;
    bRating += folioMatchesDisplaySpacePortrait;

    // If neither rendition matches the display space, use other heuristics like
    // size (pixel) and letter box area.
    if (aRating <= 0 && bRating <= 0) {

      int aRatingGreaterThanDevice = 0;
      Map<Orientation, Integer> folioLargerThanDisplaySpace = largerThanDisplaySpace(
          folioDescriptorA, displayDimensionPortrait, displayDimensionLandscape);
      int folioLargerThanDisplaySpacePortrait = folioLargerThanDisplaySpace
          .get(Orientation.PORTRAIT);
      Integer folioLargerThanDisplaySpaceLandscape = folioLargerThanDisplaySpace
          .get(Orientation.LANDSCAPE);
      // increment for every match.
      aRatingGreaterThanDevice += folioLargerThanDisplaySpaceLandscape;
      aRatingGreaterThanDevice += folioLargerThanDisplaySpacePortrait;

      int bRatingGreaterThanDevice = 0;
      folioLargerThanDisplaySpace = largerThanDisplaySpace(folioDescriptorB,
          displayDimensionPortrait, displayDimensionLandscape);
      folioLargerThanDisplaySpacePortrait = folioLargerThanDisplaySpace.get(Orientation.PORTRAIT);
      folioLargerThanDisplaySpaceLandscape = folioLargerThanDisplaySpace.get(Orientation.LANDSCAPE);
      bRatingGreaterThanDevice += folioLargerThanDisplaySpaceLandscape;
      bRatingGreaterThanDevice += folioLargerThanDisplaySpacePortrait;

      // The product is zero when at least one side covers the display in no orientation. The else
      // branch runs only when both are at least as large as the display in some orientation.
      if (aRatingGreaterThanDevice * bRatingGreaterThanDevice == 0) {
        if (aRatingGreaterThanDevice != bRatingGreaterThanDevice) {
          // One rendition is smaller than the display and one is larger.
          // Choose the larger one.
          return Integer.valueOf(aRatingGreaterThanDevice).compareTo(bRatingGreaterThanDevice);
        } else {
          // neither rendition is larger than the display, choose the larger
          // folio (in pixel)
          return getFolioPixelCount(folioDescriptorA).compareTo(getFolioPixelCount(folioDescriptorB));
        }
      } else {
        // Both renditions are larger than the device, consider letter box area.

        Map<Orientation, Integer> aLetterboxAreaMap = getFolioLetterBoxArea(folioDescriptorA,
            displayDimensionPortrait, displayDimensionLandscape);
        // The letterbox areas are compared in the device orientation first.
        Integer aLetterboxArea = aLetterboxAreaMap.get(deviceOrientation);

        Map<Orientation, Integer> bLetterboxAreaMap = getFolioLetterBoxArea(folioDescriptorB,
            displayDimensionPortrait, displayDimensionLandscape);
        Integer bLetterboxArea = bLetterboxAreaMap.get(deviceOrientation);
        int result = aLetterboxArea.compareTo(bLetterboxArea);

        if (result != 0) {
          // inverse order since we want the smaller letter box area
          return -result;
        }

        // If the letter box area of the device orientation does not decide, use
        // the letter box area of the other orientation as tie breaker. It might
        // be possible that we have two renditions that fill the screen perfectly
        // in one orientation and may have any size in the other orientation.
        Orientation deviceOrientationAlt = deviceOrientation == Orientation.PORTRAIT ? Orientation.LANDSCAPE
            : Orientation.PORTRAIT;
        // Negated so that the smaller letterbox area ranks as better. If the alternate area is
        // MAX_VALUE for both, the result is 0.
        return -aLetterboxAreaMap.get(deviceOrientationAlt).compareTo(
            bLetterboxAreaMap.get(deviceOrientationAlt));
      }
    }

    // Reached only when at least one exact match exists. The higher summed match value wins.
    return Integer.valueOf(aRating).compareTo(bRating);
  }
}
