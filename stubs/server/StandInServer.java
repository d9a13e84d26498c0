/*
 * Stand-in for the two outside servers the app talks to, which this project does not have: the
 * direct entitlement server (sign-in) and the fulfillment server (the library's catalog).
 *
 *   java stubs/server/StandInServer.java PORT DATA_DIR
 *
 * /entitlement/SignInWithCredentials checks the credentials (the GET parameters emailAddress and
 * password, or the POSTed <credentials> body) against DATA_DIR/accounts.properties (one
 * "address=password" a line) and answers a fresh token, or a 401 result.
 * /fulfillment/folios serves DATA_DIR/catalog.xml as it is on disk at each request.
 * Anything else gets 404. Every request and its answer are kept in received(), for tests.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;

public class StandInServer {

	private final HttpServer _server;
	private final File _dataDir;
	private final List<String> _received = Collections.synchronizedList(new ArrayList<String>());

	public StandInServer(int port, File dataDir) throws IOException {
		_dataDir = dataDir;
		_server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		_server.createContext("/", exchange -> {
			try {
				handle(exchange);
			} finally {
				exchange.close();
			}
		});
	}

	public static void main(String[] args) throws IOException {
		StandInServer server = new StandInServer(Integer.parseInt(args[0]), new File(args[1]));
		server.start();
		System.out.println("Stand-in server on port " + server.getPort() + ", data in " + args[1]);
	}

	public void start() {
		_server.start();
	}

	public void stop() {
		_server.stop(0);
	}

	public int getPort() {
		return _server.getAddress().getPort();
	}

	/**
	 * @return each request so far as "METHOD path?query body", and " -> answer" for a sign-in
	 */
	public List<String> received() {
		return new ArrayList<String>(_received);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getRawQuery();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		String request = exchange.getRequestMethod() + " " + path + (query != null ? "?" + query : "") + " " + body;
		int status = 404;
		byte[] answer = new byte[0];
		if (path.equals("/fulfillment/folios")) {
			File catalog = new File(_dataDir, "catalog.xml");
			if (catalog.isFile()) {
				status = 200;
				answer = Files.readAllBytes(catalog.toPath());
			}
		} else if (path.equals("/entitlement/SignInWithCredentials")) {
			Map<String, String> credentials = "POST".equals(exchange.getRequestMethod()) ? parseCredentials(body)
					: parseQuery(query);
			String password = credentials.get("password");
			String result;
			if (password != null && password.equals(loadAccounts().getProperty(credentials.get("emailAddress")))) {
				result = "<result httpResponseCode=\"200\"><authToken>" + UUID.randomUUID() + "</authToken></result>";
			} else {
				result = "<result httpResponseCode=\"401\" errorCode=\"InvalidCredentials\"/>";
			}
			request += " -> " + result;
			status = 200;
			answer = result.getBytes(StandardCharsets.UTF_8);
		}
		// kept before answering, so a caller that has its answer finds the request here
		_received.add(request);
		respond(exchange, status, answer);
	}

	private static void respond(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", "application/xml");
		exchange.sendResponseHeaders(status, body.length > 0 ? body.length : -1);
		if (body.length > 0) {
			try (OutputStream stream = exchange.getResponseBody()) {
				stream.write(body);
			}
		}
	}

	private Properties loadAccounts() throws IOException {
		Properties accounts = new Properties();
		try (Reader reader = Files.newBufferedReader(new File(_dataDir, "accounts.properties").toPath(),
				StandardCharsets.UTF_8)) {
			accounts.load(reader);
		}
		return accounts;
	}

	private static Map<String, String> parseQuery(String query) {
		Map<String, String> values = new HashMap<String, String>();
		for (String pair : query != null ? query.split("&") : new String[0]) {
			int equals = pair.indexOf('=');
			if (equals > 0) {
				values.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
			}
		}
		return values;
	}

	/**
	 * Reads emailAddress and password from a <credentials> body; a body that is not XML gives none.
	 */
	private static Map<String, String> parseCredentials(String body) {
		Map<String, String> values = new HashMap<String, String>();
		try (InputStream stream = new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8))) {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(stream);
			for (String name : new String[] { "emailAddress", "password" }) {
				if (document.getElementsByTagName(name).getLength() > 0) {
					values.put(name, document.getElementsByTagName(name).item(0).getTextContent());
				}
			}
		} catch (Exception e) {
			System.err.println("Not a credentials body: " + e);
		}
		return values;
	}
}
