/*
 * Signs a user in against the direct entitlement endpoint and returns the parsed result. getToken
 * reads the protocol version and endpoint URL from SettingsService and adds device identity from
 * DeviceUtils. It opens the request through HttpUtils and hands a successful body to
 * DirectEntitlementParser. Reportable failures come back inside a DirectEntitlementResponse, while
 * connection and parsing exceptions propagate to the caller.
 */
package de.obtalor.mammamia.entitlement;

import com.google.common.base.Strings;

import de.obtalor.mammamia.configuration.SettingsService;
import de.obtalor.mammamia.debug.log.DpsLog;
import de.obtalor.mammamia.debug.log.DpsLogCategory;
import de.obtalor.mammamia.signal.SignalFactory;
import de.obtalor.mammamia.utils.DeviceUtils;
import de.obtalor.mammamia.utils.HttpUtils;
import de.obtalor.mammamia.utils.UriUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;

@Singleton
public class DirectEntitlementService {

    private HttpUtils _httpUtils;
    private SettingsService _settingsService;
    private DeviceUtils _deviceUtils;
    private DirectEntitlementParser _xmlParser;

    @Inject
    public DirectEntitlementService(SignalFactory signalFactory, HttpUtils httpUtils, SettingsService settingsService,
            DeviceUtils deviceUtils, DirectEntitlementParser xmlParser) {

        _httpUtils = httpUtils;
        _settingsService = settingsService;
        _deviceUtils = deviceUtils;
        _xmlParser = xmlParser;
    }

    /**
     * Returns one of three results whenever it does not throw. It returns the default with
     * httpResponseCode -1 when credentials or the endpoint are missing or no connection is made.
     * It returns only the HTTP code on a non-success status, and the parsed fields on success.
     */
    public DirectEntitlementResponse getToken(String username, String password) throws Exception {
        HttpURLConnection connection = null;
        DirectEntitlementResponse directEntitlementResponse = new DirectEntitlementResponse();
        if (!Strings.isNullOrEmpty(username) && !Strings.isNullOrEmpty(password)) {

            List<NameValuePair> postParams = new ArrayList<NameValuePair>();
            String payload = null;

            String requestMethod = "GET";
            int directEntitlementVersion = _settingsService.getInteger("Endpoints/DirectEntitlementVersion");
            // Version 1 sends the credentials as request parameters on a GET; version 2 switches
            // to POST and carries them in an escaped XML body instead of the parameter list.
            if (directEntitlementVersion == 1) {
                postParams.add(new BasicNameValuePair("emailAddress", username));
                postParams.add(new BasicNameValuePair("password", password));
            } else if (directEntitlementVersion == 2) {
                requestMethod = "POST";
                payload = _xmlParser.createCredentialsPayload(username, password);
            }

            // These identity parameters are added for every version, after any credential
            // parameters.
            postParams.add(new BasicNameValuePair("appId", _deviceUtils.getApplicationId()));
            postParams.add(new BasicNameValuePair("appVersion", _deviceUtils.getMarketingVersion()));
            postParams.add(new BasicNameValuePair("uuid", _deviceUtils.getDeviceId()));

            try {
                String requestUrl = _settingsService.getString("Endpoints/DirectEntitlement");
                if (!Strings.isNullOrEmpty(requestUrl)) {
                    List<Header> headers = new ArrayList<Header>();
                    headers.add(new BasicHeader("Accept", "application/xml"));
                    // The sign-in path is appended to the configured base URL, and the request
                    // both asks for and declares XML.
                    connection = _httpUtils.createConnection(UriUtils.combinePathParts(requestUrl, "/SignInWithCredentials"),
                            postParams, payload, headers, "application/xml", requestMethod, 0L);

                    if (connection != null) {
                        connection.connect();
                        int responseCode = connection.getResponseCode();
                        if (HttpUtils.isHttpSuccessful(responseCode)) {
                            directEntitlementResponse = _xmlParser.parseSignInResponse(connection.getInputStream());
                        } else {
                            // Only the status code is recorded here, and token and errorCode stay
                            // null. Callers can therefore tell a rejected request from one that
                            // got no server reply by the code being other than -1.
                            directEntitlementResponse.httpResponseCode = responseCode;
                            DpsLog.e(DpsLogCategory.ENTITLEMENT,
                                    "Unsuccessful response code [%d] received from direct entitlement server.",
                                    responseCode);
                        }
                    } else {
                        DpsLog.e(DpsLogCategory.ENTITLEMENT, "no connection available for host: %s", requestUrl);
                    }
                } else {
                    DpsLog.e(DpsLogCategory.ENTITLEMENT,
                            "direct entitlement endpoint setting is null or empty, so no direct entitlement was attempted.");
                }
            } finally {
                // Disconnecting in finally releases the connection even when connect, the status
                // read or parsing throws.
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Keeps the result non-null whatever the parser returns.
            if (directEntitlementResponse == null) {
                directEntitlementResponse = new DirectEntitlementResponse();
            }

        } else {
            DpsLog.e(DpsLogCategory.ENTITLEMENT, "username or password was null or empty");
        }
        return directEntitlementResponse;
    }
}
