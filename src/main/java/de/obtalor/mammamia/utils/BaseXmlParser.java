package de.obtalor.mammamia.utils;

import android.util.Xml;

import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Pull-parser helpers for the XML of the servers.
 */
public class BaseXmlParser {

  @Inject
  public BaseXmlParser() { }

  /**
   * @return a parser on the stream, before its first event
   */
  public XmlPullParser createParser(InputStream stream) throws XmlPullParserException {
    XmlPullParser parser = Xml.newPullParser();
    // A null encoding lets the parser take it from the document.
    parser.setInput(stream, null);
    return parser;
  }

  /**
   * Reads the text of the element whose start tag the parser is on.
   *
   * @return the text, or null when the element has none or it can't be read; the parser is left
   *         on the element's end tag
   */
  public String readXmlTextNoFail(XmlPullParser parser) {
    String text = null;
    try {
      // When the first event is not text, null is returned and the parser stays on that event. For
      // a child element, that is the child's start tag, not the end tag.
      if (parser.next() == XmlPullParser.TEXT) {
        text = parser.getText();
        // An exception here is logged, but the text already read is still returned.
        parser.nextTag();
      }
    } catch (XmlPullParserException | IOException e) {
      DpsLog.e(DpsLogCategory.UTILS, e);
    }
    return text;
  }

  /**
   * Skips the element whose start tag the parser is on, children included, up to its end tag.
   */
  public void skipTag(XmlPullParser parser) throws XmlPullParserException, IOException {
    // Starts at 1 for the start tag the parser is on. For <a><b/></a>: b opens to 2, b closes to
    // 1, and a closes to 0.
    int depth = 1;
    while (depth > 0) {
      int event = parser.next();
      if (event == XmlPullParser.START_TAG) {
        depth++;
      } else if (event == XmlPullParser.END_TAG) {
        depth--;
      }
    }
  }
}
