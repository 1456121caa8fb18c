/**
 * Stand-in for the content server (the "web service" the dynamic pages call through SoapRequestThread).
 *
 * Every POST is a SOAP 1.1 call: the element in the Body names the function, its child <json> holds the
 * request JSON (parsed leniently, trailing space trimmed). The reply envelope's <fnResult> holds the answer.
 * Data folder: system property contentserver.data, default stubs/data.
 *   <functionName>.json = JSON object: key -> payload. Key = the request's fid, else contentId, else "*"
 *   (the first one the file holds). Payload:
 *   - array: the list, filtered by "keyword" (a text value of the item contains it) when one is sent, paged by
 *     currPage (from 1) and pageSize (default all), "count" = total set on every returned item;
 *   - object with a "child" array: the object with that array treated the same way;
 *   - anything else: as is.
 *   The answer is {"item": payload}; no file or no key: an empty answer.
 *   A file {"@post": "<listFn>"} makes the function a comment post: {commentuser = name, commenttime = "刚刚",
 *   content} goes first into <listFn>'s payload under the request's contentId (else "*"); answer 1.
 *   A file {"@delete": "<listFn>"} (delCollect) removes the item with the request's contentId from every
 *   list of <listFn>; answer 1, or 0 when no item has that id.
 *   Request keys amsTid/amsPid and amsTemplateId/amsPageId are both accepted (not used for the lookup).
 * GET /files/<path> serves <data>/files/<path> (pictures, videos, update packages, APKs).
 * Changes (posts, deletes) live in memory until the process ends.
 */
package contentserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.stream.JsonReader;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringReader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

public class ContentServer {
	private static HttpServer server;
	private static final Map<String, JsonObject> data = new HashMap<String, JsonObject>();
	private static final File dir = new File(System.getProperty("contentserver.data", "stubs/data"));

	public static synchronized void start(int port) {
		if (server != null)
			return;
		try {
			server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
		} catch (BindException e) {
			return; // already running
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		server.createContext("/", ContentServer::handle);
		server.start();
	}

	private static void handle(HttpExchange ex) {
		try {
			byte[] out;
			int code = 200;
			if ("GET".equals(ex.getRequestMethod())) {
				String path = ex.getRequestURI().getPath();
				File f = new File(dir, "files/" + path.replaceFirst("^/files/", ""));
				if (path.startsWith("/files/") && f.isFile())
					out = Files.readAllBytes(f.toPath());
				else {
					out = new byte[0];
					code = 404;
				}
			} else {
				Element fn = firstChild(firstChild(DocumentBuilderFactory.newDefaultNSInstance().newDocumentBuilder()
						.parse(ex.getRequestBody()).getDocumentElement()));
				String name = fn.getLocalName();
				Element json = firstChild(fn);
				String result = answer(name, parse(json == null ? "{}" : json.getTextContent().trim()).getAsJsonObject());
				ex.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
				out = ("<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
						+ "<soap:Body><" + name + "Response xmlns=\"http://tempuri.org/\"><" + name + "Result>"
						+ result.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + "Result></"
						+ name + "Response></soap:Body></soap:Envelope>").getBytes(StandardCharsets.UTF_8);
			}
			ex.sendResponseHeaders(code, out.length == 0 ? -1 : out.length);
			OutputStream os = ex.getResponseBody();
			os.write(out);
			os.close();
		} catch (Exception e) {
			e.printStackTrace();
			ex.close();
		}
	}

	private static Element firstChild(Node n) {
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling())
			if (c instanceof Element)
				return (Element) c;
		return null;
	}

	private static JsonElement parse(String s) {
		JsonReader r = new JsonReader(new StringReader(s));
		r.setLenient(true);
		return JsonParser.parseReader(r);
	}

	private static synchronized JsonObject load(String fn) throws Exception {
		JsonObject o = data.get(fn);
		File f = new File(dir, fn + ".json");
		if (o == null && f.isFile())
			data.put(fn, o = parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8)).getAsJsonObject());
		return o;
	}

	private static String str(JsonObject req, String k) {
		JsonElement e = req.get(k);
		return e == null || e.isJsonNull() ? null : e.getAsString();
	}

	static synchronized String answer(String fn, JsonObject req) throws Exception {
		JsonObject file = load(fn);
		if (file == null)
			return "";
		if (file.has("@post")) {
			JsonObject target = load(file.get("@post").getAsString());
			String key = target.has(str(req, "contentId") + "") ? str(req, "contentId") : "*";
			if (!target.has(key))
				target.add(key, new JsonArray());
			JsonElement p = target.get(key);
			JsonArray list = p.isJsonArray() ? p.getAsJsonArray() : p.getAsJsonObject().getAsJsonArray("child");
			JsonObject c = new JsonObject();
			c.addProperty("commentuser", str(req, "name"));
			c.addProperty("commenttime", "刚刚");
			c.addProperty("content", str(req, "content"));
			list.asList().add(0, c);
			return "1";
		}
		if (file.has("@delete")) {
			boolean found = false;
			for (Map.Entry<String, JsonElement> e : load(file.get("@delete").getAsString()).entrySet()) {
				JsonElement p = e.getValue();
				JsonArray list = p.isJsonArray() ? p.getAsJsonArray() : p.isJsonObject() && p.getAsJsonObject().has("child") ? p.getAsJsonObject().getAsJsonArray("child") : null;
				for (int i = 0; list != null && i < list.size(); i++)
					if (list.get(i).isJsonObject() && String.valueOf(str(req, "contentId")).equals(str(list.get(i).getAsJsonObject(), "contentId"))) {
						list.remove(i--);
						found = true;
					}
			}
			return found ? "1" : "0";
		}
		JsonElement payload = null;
		for (String k : new String[] { str(req, "fid"), str(req, "contentId"), "*" })
			if (payload == null && k != null && file.has(k))
				payload = file.get(k);
		if (payload == null)
			return "";
		if (payload.isJsonArray())
			payload = page(payload.getAsJsonArray(), req);
		else if (payload.isJsonObject() && payload.getAsJsonObject().has("child")) {
			payload = payload.deepCopy();
			payload.getAsJsonObject().add("child", page(payload.getAsJsonObject().getAsJsonArray("child"), req));
		}
		JsonObject reply = new JsonObject();
		reply.add("item", payload);
		return new Gson().toJson(reply);
	}

	private static JsonArray page(JsonArray all, JsonObject req) {
		String kw = str(req, "keyword");
		JsonArray hit = new JsonArray();
		for (JsonElement e : all)
			if (kw == null || kw.length() == 0 || matches(e, kw))
				hit.add(e);
		int size = num(str(req, "pageSize"), hit.size()), from = (num(str(req, "currPage"), 1) - 1) * size;
		JsonArray out = new JsonArray();
		for (int i = Math.max(from, 0); i < hit.size() && i < from + size; i++) {
			JsonElement e = hit.get(i).deepCopy();
			if (e.isJsonObject())
				e.getAsJsonObject().addProperty("count", String.valueOf(hit.size()));
			out.add(e);
		}
		return out;
	}

	private static boolean matches(JsonElement e, String kw) {
		if (e.isJsonPrimitive())
			return e.getAsString().contains(kw);
		if (e.isJsonObject())
			for (JsonElement v : e.getAsJsonObject().asMap().values())
				if (v.isJsonPrimitive() && v.getAsString().contains(kw))
					return true;
		return false;
	}

	private static int num(String s, int def) {
		try {
			int n = Integer.parseInt(s.trim());
			return n > 0 ? n : def;
		} catch (Exception e) {
			return def;
		}
	}
}
