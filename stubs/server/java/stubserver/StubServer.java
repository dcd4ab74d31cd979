/*
 * A stand-in of the app-store server, for runs and tests on this machine: NOT the real server.
 * It speaks the client's protocol (request/: a POST whose body is the Base64 text of the
 * DESede/ECB/PKCS5Padding-encrypted JSON request; the reply is encrypted the same way), answers
 * from its data file (stubserver/data.json) and its in-memory state (comments added, downloads
 * recorded, feedback stored), and serves the file URLs the data names (placeholder PNGs and APKs).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {

	/** The same setting config.ApiConstants reads. */
	private static final URI SETTING = URI.create(System.getProperty("appstore.server", "http://localhost:8090/appstore"));
	private static final String BASE_PATH = SETTING.getPath().replaceAll("/+$", "");
	private static final int HOME_COUNT = 4;
	private static final long HOUR = 3600_000L;
	private static final int[] COLOURS = {0xE53935, 0x1E88E5, 0x43A047, 0xFDD835, 0x8E24AA};

	private static HttpServer server;
	private static String base;
	private static JsonObject data;
	private static JsonObject client;
	private static final List<JsonObject> comments = new ArrayList<>();
	private static final List<JsonObject> downloads = new ArrayList<>();
	private static final List<String> feedback = new ArrayList<>();
	private static final Map<String, byte[]> files = new HashMap<>();
	private static String failAction;
	private static String failDesc;

	private StubServer() {
	}

	/** Starts the server on port; does nothing if it runs already or the port is taken. */
	public static synchronized void start(int port) {
		if (server != null) {
			return;
		}
		HttpServer s;
		try {
			s = HttpServer.create(new InetSocketAddress(port), 0);
		} catch (BindException e) {
			return;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		base = SETTING.getScheme() + "://" + SETTING.getHost() + ":" + port + BASE_PATH;
		reset();
		s.createContext("/", StubServer::handle);
		s.setExecutor(Executors.newCachedThreadPool(r -> {
			Thread t = new Thread(r, "stubserver");
			t.setDaemon(true);
			return t;
		}));
		s.start();
		server = s;
	}

	/** The port of the "appstore.server" setting. */
	public static int configuredPort() {
		return SETTING.getPort() < 0 ? 80 : SETTING.getPort();
	}

	public static void main(String[] args) throws InterruptedException {
		start(configuredPort());
		if (server != null) {
			System.out.println("app-store server stand-in at " + base);
			Thread.currentThread().join();
		}
	}

	/** The base address the absolute URLs are built from, null before start. */
	public static String baseUrl() {
		return base;
	}

	/** Back to the data file's state: its client version, comments and downloads; no feedback. */
	public static synchronized void reset() {
		data = JsonParser.parseReader(new InputStreamReader(
				StubServer.class.getResourceAsStream("/stubserver/data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
		long now = System.currentTimeMillis();
		comments.clear();
		for (JsonElement e : data.getAsJsonArray("comments")) {
			JsonObject c = e.getAsJsonObject().deepCopy();
			c.addProperty("time", now - (long) (c.get("hours_ago").getAsDouble() * HOUR));
			comments.add(c);
		}
		downloads.clear();
		for (JsonElement e : data.getAsJsonArray("downloads")) {
			JsonObject d = e.getAsJsonObject();
			for (JsonElement h : d.getAsJsonArray("hours_ago")) {
				downloads.add(download(s(d, "app"), s(d, "imei"), now - (long) (h.getAsDouble() * HOUR)));
			}
		}
		feedback.clear();
		failAction = null;
		client = data.getAsJsonObject("client");
		addApk(s(client, "apk"), client.get("size_kb").getAsInt());
		for (JsonObject app : apps()) {
			addApk(s(app, "apk"), app.get("size_kb").getAsInt());
			addPng(s(app, "icon"));
			for (JsonElement shot : app.getAsJsonArray("shots")) {
				addPng(shot.getAsString());
			}
		}
		for (JsonElement b : data.getAsJsonArray("banners")) {
			addPng(s(b.getAsJsonObject(), "img"));
		}
		for (JsonObject c : comments) {
			addPng(s(c, "avatar"));
		}
		addPng(s(data, "default_avatar"));
	}

	/** Makes version the latest client version (301), with its APK. forceUpdate is "1" or "0". */
	public static synchronized void publishClientVersion(String version, String forceUpdate, String updateInfo) {
		JsonObject c = client.deepCopy();
		c.addProperty("version", version);
		c.addProperty("force_update", forceUpdate);
		c.addProperty("update_info", updateInfo);
		c.addProperty("apk", "files/apk/appstore-" + version + ".apk");
		addApk(s(c, "apk"), c.get("size_kb").getAsInt());
		client = c;
	}

	/** Makes the next request of this action_id fail: result_code 1, desc and nothing else. */
	public static synchronized void failNext(String actionId, String desc) {
		failAction = actionId;
		failDesc = desc;
	}

	/** The feedback texts received (315), oldest first. */
	public static synchronized List<String> feedback() {
		return new ArrayList<>(feedback);
	}

	private static void handle(HttpExchange ex) throws IOException {
		byte[] body = ex.getRequestBody().readAllBytes();
		String path = ex.getRequestURI().getPath();
		byte[] out;
		byte[] file;
		synchronized (StubServer.class) {
			file = files.get(path);
		}
		int status = 200;
		String type = "text/plain; charset=UTF-8";
		if (file != null && ("GET".equals(ex.getRequestMethod()) || "POST".equals(ex.getRequestMethod()))) {
			out = file;
			type = path.endsWith(".png") ? "image/png" : "application/vnd.android.package-archive";
		} else if ("POST".equals(ex.getRequestMethod())) {
			try {
				byte[] plain = cipher(Cipher.DECRYPT_MODE, Base64.getDecoder().decode(new String(body, StandardCharsets.UTF_8).trim()));
				JsonObject reply = answer(JsonParser.parseString(new String(plain, StandardCharsets.UTF_8)).getAsJsonObject());
				out = Base64.getEncoder().encode(cipher(Cipher.ENCRYPT_MODE, reply.toString().getBytes(StandardCharsets.UTF_8)));
			} catch (Exception e) {
				status = 400;
				out = ("bad request: " + e).getBytes(StandardCharsets.UTF_8);
			}
		} else {
			status = 404;
			out = "not found".getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(status, out.length);
		ex.getResponseBody().write(out);
		ex.close();
	}

	private static byte[] cipher(int mode, byte[] in) throws Exception {
		byte[] key = Arrays.copyOf("YOUR_3DES_KEY".getBytes(StandardCharsets.UTF_8), 24);
		Cipher c = Cipher.getInstance("DESede/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(key, "DESede"));
		return c.doFinal(in);
	}

	private static synchronized JsonObject answer(JsonObject req) {
		String imei = s(req, "imei");
		int per = n(req, "perPageNum");
		int start = n(req, "startNum");
		JsonObject r = new JsonObject();
		r.addProperty("result_code", "0");
		r.addProperty("result_desc", "成功");
		List<JsonObject> list;
		JsonObject app = app(s(req, "app_id"));
		if (s(req, "action_id").equals(failAction)) {
			failAction = null;
			return fail(r, failDesc);
		}
		switch (s(req, "action_id")) {
		case "301":
			r.addProperty("new_version_code", s(client, "version"));
			r.addProperty("version_name", s(client, "version"));
			r.addProperty("force_update", s(client, "force_update"));
			r.addProperty("update_info", s(client, "update_info"));
			r.addProperty("apk_url", base + "/" + s(client, "apk"));
			return r;
		case "303":
			JsonArray ads = new JsonArray();
			for (JsonElement e : data.getAsJsonArray("banners")) {
				JsonObject b = e.getAsJsonObject();
				JsonObject a = applet(app(s(b, "app")));
				JsonObject g = new JsonObject();
				for (String k : new String[] {"app_id", "app_name", "star_level", "package_name", "upgrade_url", "version_no"}) {
					g.add(k, a.get(k));
				}
				g.addProperty("img_url", base + "/" + s(b, "img"));
				g.addProperty("ranking", s(b, "ranking"));
				ads.add(g);
			}
			r.add("appAdList", ads);
			r.add("newAppList", page(newest(), 1, HOME_COUNT));
			r.add("bestAppList", page(best(), 1, HOME_COUNT));
			r.add("topAppList", page(top(), 1, HOME_COUNT));
			return r;
		case "305":
			return paged(r, "newAppList", newest(), start, per);
		case "306":
			return paged(r, "bestAppList", best(), start, per);
		case "307":
			return paged(r, "topAppList", top(), start, per);
		case "308":
			String word = s(req, "search").trim().toLowerCase();
			if (word.isEmpty()) {
				return fail(r, "请输入查询内容");
			}
			list = new ArrayList<>();
			for (JsonObject a : newest()) {
				if (s(a, "name").toLowerCase().contains(word)) {
					list.add(a);
				}
			}
			return paged(r, "appList", list, start, per);
		case "310":
			list = new ArrayList<>();
			for (JsonObject a : newest()) {
				if (s(a, "category").equals(s(req, "category_id"))) {
					list.add(a);
				}
			}
			return paged(r, "appList", list, start, per);
		case "311":
			int flag = n(req, "rankingFlag");
			long hours = flag == 1 ? 24 : flag == 2 ? 24 * 30 : flag == 3 ? 24 * 365 : flag == 9 ? Long.MAX_VALUE / HOUR : -1;
			if (hours < 0) {
				return fail(r, "排行类型错误");
			}
			long since = System.currentTimeMillis() - hours * HOUR;
			list = new ArrayList<>();
			for (JsonObject a : apps()) {
				if (count(s(a, "id"), since) > 0) {
					list.add(a);
				}
			}
			list.sort(Comparator.comparingInt((JsonObject a) -> -count(s(a, "id"), since)).thenComparing(a -> s(a, "id")));
			return paged(r, "appList", list, start, per);
		case "312":
			JsonArray mine = new JsonArray();
			List<String> seen = new ArrayList<>();
			for (JsonObject d : downloads) {
				if (s(d, "imei").equals(imei) && !seen.contains(s(d, "app"))) {
					seen.add(s(d, "app"));
				}
			}
			seen.sort(Comparator.comparingLong(id -> -lastDownload(id, imei)));
			for (String id : seen) {
				mine.add(applet(app(id)));
			}
			r.add("myAppList", mine);
			return r;
		case "315":
			String text = text(req.get("content"));
			if (text.trim().isEmpty()) {
				return fail(r, "反馈内容不能为空");
			}
			feedback.add(text);
			return r;
		case "316":
			if (app == null) {
				return fail(r, "应用不存在");
			}
			JsonObject a = applet(app);
			for (String k : a.keySet()) {
				r.add(k, a.get(k));
			}
			r.addProperty("company_name", s(app, "company"));
			r.addProperty("detail_desc", s(app, "desc"));
			List<String> shots = new ArrayList<>();
			for (JsonElement shot : app.getAsJsonArray("shots")) {
				shots.add(base + "/" + shot.getAsString());
			}
			r.addProperty("img_list", String.join(",", shots));
			list = new ArrayList<>();
			for (JsonObject c : comments) {
				if (s(c, "app").equals(s(app, "id"))) {
					list.add(c);
				}
			}
			list.sort(Comparator.comparingLong(c -> -c.get("time").getAsLong()));
			JsonArray page = new JsonArray();
			int from = Math.max(0, (start - 1) * per);
			for (JsonObject c : list.subList(Math.min(from, list.size()), Math.min(from + Math.max(per, 0), list.size()))) {
				JsonObject o = new JsonObject();
				o.addProperty("score", s(c, "score"));
				o.addProperty("mobile_model", s(c, "model"));
				o.addProperty("comment_content", s(c, "content"));
				o.addProperty("comment_date", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(c.get("time").getAsLong())));
				o.addProperty("header_url", base + "/" + s(c, "avatar"));
				page.add(o);
			}
			r.add("comment_list", page);
			r.addProperty("total", list.size());
			return r;
		case "317":
			String content = text(req.get("content"));
			if (app == null || !s(req, "star_level").matches("[1-5]") || content.trim().isEmpty()) {
				return fail(r, app == null ? "应用不存在" : content.trim().isEmpty() ? "评论内容不能为空" : "星级应为1到5");
			}
			JsonObject c = new JsonObject();
			c.addProperty("app", s(app, "id"));
			c.addProperty("score", s(req, "star_level"));
			c.addProperty("model", s(req, "mobile_model").isEmpty() ? "匿名用户" : s(req, "mobile_model"));
			c.addProperty("content", content);
			c.addProperty("time", System.currentTimeMillis());
			c.addProperty("avatar", s(data, "default_avatar"));
			comments.add(0, c);
			return r;
		case "319":
			if (app == null) {
				r.addProperty("upgrade_url", "");
				return fail(r, "应用不存在");
			}
			downloads.add(download(s(app, "id"), imei, System.currentTimeMillis()));
			r.addProperty("is_mandatory_update", "0");
			r.addProperty("package_name", s(app, "package"));
			r.addProperty("publish_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() - app.get("days_ago").getAsLong() * 24 * HOUR)));
			r.addProperty("upgrade_desc", s(app, "desc"));
			r.addProperty("upgrade_url", base + "/" + s(app, "apk"));
			r.addProperty("version_no", s(app, "version"));
			return r;
		default:
			return fail(r, "未知的action_id");
		}
	}

	private static JsonObject fail(JsonObject r, String desc) {
		r.addProperty("result_code", "1");
		r.addProperty("result_desc", desc);
		return r;
	}

	private static JsonObject paged(JsonObject r, String name, List<JsonObject> list, int start, int per) {
		r.add(name, page(list, start, per));
		r.addProperty("total", list.size());
		return r;
	}

	/** startNum is a 1-based page number, perPageNum the page size. */
	private static JsonArray page(List<JsonObject> list, int start, int per) {
		JsonArray out = new JsonArray();
		int from = Math.max(0, (start - 1) * per);
		for (int i = from; i < list.size() && i < from + per; i++) {
			out.add(applet(list.get(i)));
		}
		return out;
	}

	private static JsonObject applet(JsonObject app) {
		JsonObject a = new JsonObject();
		a.addProperty("app_id", s(app, "id"));
		a.addProperty("icon_url", base + "/" + s(app, "icon"));
		a.addProperty("app_name", s(app, "name"));
		String category = "";
		for (JsonElement e : data.getAsJsonArray("categories")) {
			if (s(e.getAsJsonObject(), "id").equals(s(app, "category"))) {
				category = s(e.getAsJsonObject(), "name");
			}
		}
		a.addProperty("category", category);
		a.addProperty("price", s(app, "price"));
		a.addProperty("down_count", String.valueOf(count(s(app, "id"), Long.MIN_VALUE)));
		a.addProperty("star_level", s(app, "star"));
		a.addProperty("package_name", s(app, "package"));
		a.addProperty("upgrade_url", base + "/" + s(app, "apk"));
		a.addProperty("version_no", s(app, "version"));
		return a;
	}

	private static List<JsonObject> apps() {
		List<JsonObject> list = new ArrayList<>();
		for (JsonElement e : data.getAsJsonArray("apps")) {
			list.add(e.getAsJsonObject());
		}
		return list;
	}

	private static JsonObject app(String id) {
		for (JsonObject a : apps()) {
			if (s(a, "id").equals(id)) {
				return a;
			}
		}
		return null;
	}

	private static List<JsonObject> newest() {
		List<JsonObject> list = apps();
		list.sort(Comparator.comparingInt((JsonObject a) -> a.get("days_ago").getAsInt()).thenComparing(a -> s(a, "id")));
		return list;
	}

	private static List<JsonObject> best() {
		List<JsonObject> list = apps();
		list.sort(Comparator.comparing((JsonObject a) -> s(a, "star")).reversed()
				.thenComparingInt(a -> -count(s(a, "id"), Long.MIN_VALUE)).thenComparing(a -> s(a, "id")));
		return list;
	}

	private static List<JsonObject> top() {
		List<JsonObject> list = apps();
		list.sort(Comparator.comparingInt((JsonObject a) -> -count(s(a, "id"), Long.MIN_VALUE)).thenComparing(a -> s(a, "id")));
		return list;
	}

	private static int count(String appId, long since) {
		int n = 0;
		for (JsonObject d : downloads) {
			if (s(d, "app").equals(appId) && d.get("time").getAsLong() >= since) {
				n++;
			}
		}
		return n;
	}

	private static long lastDownload(String appId, String imei) {
		long last = Long.MIN_VALUE;
		for (JsonObject d : downloads) {
			if (s(d, "app").equals(appId) && s(d, "imei").equals(imei)) {
				last = Math.max(last, d.get("time").getAsLong());
			}
		}
		return last;
	}

	private static JsonObject download(String appId, String imei, long time) {
		JsonObject d = new JsonObject();
		d.addProperty("app", appId);
		d.addProperty("imei", imei);
		d.addProperty("time", time);
		return d;
	}

	/** A byte[] field as Gson writes it (a JSON array of numbers), read as UTF-8 text. */
	private static String text(JsonElement e) {
		if (e == null || !e.isJsonArray()) {
			return "";
		}
		byte[] b = new byte[e.getAsJsonArray().size()];
		for (int i = 0; i < b.length; i++) {
			b[i] = e.getAsJsonArray().get(i).getAsByte();
		}
		return new String(b, StandardCharsets.UTF_8);
	}

	private static String s(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static int n(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? 0 : e.getAsInt();
	}

	private static void addPng(String rel) {
		files.computeIfAbsent(BASE_PATH + "/" + rel, p -> {
			BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
			int colour = COLOURS[Math.floorMod(p.hashCode(), COLOURS.length)];
			for (int y = 0; y < 64; y++) {
				for (int x = 0; x < 64; x++) {
					img.setRGB(x, y, colour);
				}
			}
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			try {
				ImageIO.write(img, "png", out);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
			return out.toByteArray();
		});
	}

	private static void addApk(String rel, int sizeKb) {
		files.computeIfAbsent(BASE_PATH + "/" + rel, p -> {
			byte[] b = new byte[sizeKb * 1024];
			new Random(p.hashCode()).nextBytes(b);
			b[0] = 'P';
			b[1] = 'K';
			return b;
		});
	}
}
