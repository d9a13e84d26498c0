/*
 * Builds the XML credentials body for a sign-in request and reads the sign-in reply XML into a
 * DirectEntitlementResponse. DirectEntitlementService calls createCredentialsPayload before
 * sending and parseSignInResponse on a successful reply. Parsing uses the parser creation, text
 * reading and tag skipping helpers inherited from BaseXmlParser.
 */
package de.obtalor.mammamia.entitlement;

import com.google.common.escape.Escaper;
import com.google.common.xml.XmlEscapers;

import de.obtalor.mammamia.utils.BaseXmlParser;

import java.io.IOException;
import java.io.InputStream;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

@Singleton
public class DirectEntitlementParser extends BaseXmlParser {

    @Inject
    DirectEntitlementParser() {}

    public String createCredentialsPayload(String username, String password) throws DirectEntitlementParserException {
        Escaper escaper = XmlEscapers.xmlContentEscaper();
        // Null becomes an empty element, and the XML content escaper turns markup characters into
        // entities, so a username "a&b" is written as "a&amp;b".
        username = escaper.escape(username != null ? username : "");
        password = escaper.escape(password != null ? password : "");
        return String.format("<credentials><emailAddress>%s</emailAddress><password>%s</password></credentials>",
                username, password);
    }

    public DirectEntitlementResponse parseSignInResponse(InputStream contentStream)
            throws DirectEntitlementParserException {
        DirectEntitlementResponse response = new DirectEntitlementResponse();
        // A null stream yields the default response: httpResponseCode -1, with token and errorCode
        // null.
        if (contentStream != null) {
            try {
                XmlPullParser parser = createParser(contentStream);
                // Reading stops at the first end tag seen at this level, and start tags other than
                // result and authToken go to skipTag.
                while (parser.next() != XmlPullParser.END_TAG) {
                    if (parser.getEventType() == XmlPullParser.START_TAG) {
                        if (parser.getName().equals("result")) {
                            // A result tag without a numeric httpResponseCode attribute makes
                            // parseInt throw NumberFormatException, which is wrapped below; "200"
                            // gives 200.
                            response.httpResponseCode = Integer.parseInt(parser.getAttributeValue(null,
                                    "httpResponseCode"));
                            response.errorCode = parser.getAttributeValue(null, "errorCode");
                        } else if (parser.getName().equals("authToken")) {
                            response.token = readXmlTextNoFail(parser);
                        } else {
                            skipTag(parser);
                        }
                    }
                }
            } catch (IOException e) {
                throw new DirectEntitlementParserException(e);
            } catch (XmlPullParserException e) {
                throw new DirectEntitlementParserException(e);
            } catch (NumberFormatException e) {
                throw new DirectEntitlementParserException(e);
            } finally {
                // The stream is closed whether parsing succeeded or threw, and a close failure is
                // swallowed so it cannot replace the parser's exception.
                if (contentStream != null) {
                    try {
                        contentStream.close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            }
        }
        return response;
    }
}
