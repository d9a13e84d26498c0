/*
 * Builds HttpURLConnection requests: createConnection checks connectivity through NetworkUtils,
 * appends URL-encoded query params, applies the method, headers and If-Modified-Since, and writes
 * a UTF-8 body when one is given. Callers then read the response code and stream and disconnect,
 * as LibraryUpdate does, and use isHttpSuccessful to judge the status.
 */
package de.obtalor.mammamia.utils;

import com.google.common.base.Strings;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.apache.http.Header;
import org.apache.http.NameValuePair;

@Singleton
public class HttpUtils {

  @Inject NetworkUtils _networkUtils;

  @Inject
  public HttpUtils() { }

  /**
   * Opens a connection with the params URL-encoded into the query, the headers set, and the
   * payload, if any, written as the body.
   *
   * @return the connection, or null when the device is offline
   */
  public HttpURLConnection createConnection(String url, List<NameValuePair> params, String payload,
      List<Header> headers, String contentType, String requestMethod, long ifModifiedSince) throws IOException {
    if (!_networkUtils.isOnline()) {
      return null;
    }
    StringBuilder requestUrl = new StringBuilder(url);
    if (params != null) {
      char separator = url.contains("?") ? '&' : '?';
      for (NameValuePair param : params) {
        requestUrl.append(separator).append(URLEncoder.encode(param.getName(), "UTF-8")).append('=')
            .append(URLEncoder.encode(Strings.nullToEmpty(param.getValue()), "UTF-8"));
        separator = '&';
      }
    }
    // openConnection does not connect yet, which is why the method and headers can still be set
    // below.
    HttpURLConnection connection = (HttpURLConnection) new URL(requestUrl.toString()).openConnection();
    connection.setRequestMethod(requestMethod);
    if (headers != null) {
      for (Header header : headers) {
        connection.setRequestProperty(header.getName(), header.getValue());
      }
    }
    // Zero or a negative value sends no If-Modified-Since header.
    if (ifModifiedSince > 0) {
      connection.setIfModifiedSince(ifModifiedSince);
    }
    if (payload != null) {
      connection.setDoOutput(true);
      connection.setRequestProperty("Content-Type", contentType);
      // getOutputStream connects, so it must come after every request property is set;
      // try-with-resources closes the body stream even when the write fails.
      try (OutputStream body = connection.getOutputStream()) {
        body.write(payload.getBytes(StandardCharsets.UTF_8));
      }
    }
    return connection;
  }

  /**
   * @return true for a status from 200 to 299
   */
  public static boolean isHttpSuccessful(int responseCode) {
    // The bounds are inclusive, so 304 Not Modified, the reply to a conditional request, does not
    // count as success.
    return responseCode >= 200 && responseCode <= 299;
  }
}
