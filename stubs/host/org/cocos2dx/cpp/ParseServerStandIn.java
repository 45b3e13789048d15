// Stand-in for the game's Parse server (the server is not rebuilt): the JDK's HttpServer on
// loopback, at the address of the string resource parse_server_url. It keeps the fields of each
// object that the Parse SDK creates or updates under classes/<Class>, answers with objectId,
// createdAt and updatedAt, and notes each event; the start run and the tests read what it holds.
package org.cocos2dx.cpp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.UUID;

public class ParseServerStandIn implements HttpHandler {

	public static final int PORT = 1337;
	private static final String ROOT = "/parse/";

	private final Map<String, Map<String, JSONObject>> mClasses = new LinkedHashMap<String, Map<String, JSONObject>>();
	private final List<String> mEvents = new ArrayList<String>();
	private HttpServer mServer;

	public ParseServerStandIn start() throws IOException {
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), PORT), 0);
		mServer.createContext(ROOT, this);
		mServer.start();
		return this;
	}

	public void stop() {
		mServer.stop(0);
	}

	/** Copies of the objects of one class, oldest first. */
	public synchronized List<JSONObject> objects(String className) {
		List<JSONObject> copies = new ArrayList<JSONObject>();
		Map<String, JSONObject> objects = mClasses.get(className);
		if (objects != null) {
			for (JSONObject object : objects.values()) {
				try {
					copies.add(new JSONObject(object.toString()));
				} catch (JSONException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		return copies;
	}

	/** The names of the events received, such as "AppOpened", oldest first. */
	public synchronized List<String> events() {
		return new ArrayList<String>(mEvents);
	}

	@Override
	public void handle(HttpExchange exchange) throws IOException {
		String[] path = exchange.getRequestURI().getPath().substring(ROOT.length()).split("/");
		String method = exchange.getRequestMethod();
		int status = 200;
		JSONObject answer = new JSONObject();
		try {
			JSONObject body = readBody(exchange.getRequestBody());
			synchronized (this) {
				if (path.length == 2 && path[0].equals("events") && method.equals("POST")) {
					mEvents.add(path[1]);
				} else if (path.length == 2 && path[0].equals("classes") && method.equals("POST")) {
					String now = now();
					String objectId = UUID.randomUUID().toString().replace("-", "").substring(0, 10);
					JSONObject object = copyFields(body, new JSONObject());
					object.put("objectId", objectId).put("createdAt", now).put("updatedAt", now);
					classObjects(path[1]).put(objectId, object);
					status = 201;
					answer.put("objectId", objectId).put("createdAt", now);
				} else if (path.length == 3 && path[0].equals("classes") && classObjects(path[1]).containsKey(path[2])) {
					JSONObject object = classObjects(path[1]).get(path[2]);
					if (method.equals("PUT")) {
						// Fields are stored as sent, so an __op value such as Increment is kept as
						// that object rather than applied as Parse Server does.
						copyFields(body, object).put("updatedAt", now());
						answer.put("updatedAt", object.getString("updatedAt"));
					} else {
						answer = object;
					}
				} else {
					status = 404;
					answer.put("code", 101).put("error", "object not found");
				}
			}
		} catch (JSONException e) {
			status = 400;
			answer = new JSONObject();
		}
		byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(status, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}

	private Map<String, JSONObject> classObjects(String className) {
		Map<String, JSONObject> objects = mClasses.get(className);
		if (objects == null) {
			objects = new LinkedHashMap<String, JSONObject>();
			mClasses.put(className, objects);
		}
		return objects;
	}

	private static JSONObject copyFields(JSONObject from, JSONObject to) throws JSONException {
		Iterator<String> keys = from.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			to.put(key, from.get(key));
		}
		return to;
	}

	private static JSONObject readBody(InputStream in) throws IOException, JSONException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int read;
		while ((read = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, read);
		}
		String text = bytes.toString("UTF-8").trim();
		return text.isEmpty() ? new JSONObject() : new JSONObject(text);
	}

	private static String now() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		format.setTimeZone(TimeZone.getTimeZone("UTC"));
		return format.format(new Date());
	}
}
