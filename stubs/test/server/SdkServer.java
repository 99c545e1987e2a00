// Stand-in for the SDK's server (init, hot-fix, time, reports, AES data, sign-in, payment), started on
// loopback by the tests and the example at NorlaTroConfig.ini's ServerUrl. It knows the game's PID and PKEY
// from the same file and refuses a bad sign. Its billing answers unpaid unless a test's own call sets
// billingPays.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TimeZone;
import java.util.UUID;

public class SdkServer {

	/** What each path received and accepted, in order. */
	private final Map<String, List<JSONObject>> received = new HashMap<>();
	private final Map<String, String> passwords = new HashMap<>();
	private final Map<String, String> tokens = new HashMap<>();
	private final HttpServer http;
	private final String url;
	private final String pid;
	private final String pkey;
	private byte[] fixPackage;
	private int fixVersion;
	public volatile boolean billingPays;

	public SdkServer(String ini) throws IOException {
		Properties config = new Properties();
		try (InputStream in = new FileInputStream(ini)) {
			config.load(in);
		}
		url = config.getProperty("ServerUrl");
		pid = config.getProperty("PID");
		pkey = config.getProperty("PKEY");
		URI uri = URI.create(url);
		http = HttpServer.create(new InetSocketAddress(uri.getHost(), uri.getPort()), 0);
		http.createContext("/", this::handle);
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	public synchronized List<JSONObject> received(String path) {
		return new ArrayList<>(received.getOrDefault(path, new ArrayList<>()));
	}

	/** Offers a resource package of this version to hot-fix queries from older versions. */
	public synchronized void offerFix(int version, byte[] apk) {
		fixVersion = version;
		fixPackage = apk;
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath().substring(1);
		byte[] out;
		try {
			out = path.equals("fix/package") ? fixPackage : answer(path, new String(exchange.getRequestBody().readAllBytes(),
					StandardCharsets.UTF_8), exchange.getRequestHeaders().getFirst("Sign")).toString().getBytes(StandardCharsets.UTF_8);
		} catch (Exception e) {
			out = new byte[0];
		}
		exchange.sendResponseHeaders(200, out.length);
		exchange.getResponseBody().write(out);
		exchange.close();
	}

	private synchronized JSONObject answer(String path, String body, String sign) throws Exception {
		JSONObject request = new JSONObject(body);
		JSONObject data = new JSONObject();
		try {
			if (!pid.equals(request.optString("pid"))) {
				throw new Exception("未知的 Pid");
			}
			if (!md5(body + pkey).equals(sign)) {
				throw new Exception("签名错误");
			}
			switch (path) {
				case "init":
					break;
				case "fix":
					if (fixPackage != null && fixVersion > request.getInt("fixVersion")) {
						data.put("url", url + "fix/package").put("version", fixVersion);
					}
					break;
				case "time":
					SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
					format.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
					data.put("nowTime1", format.format(new Date()));
					break;
				case "active":
					require(request, "deviceId");
					break;
				case "role":
				case "deep/role":
				case "event":
					require(request, path.equals("event") ? "eventId" : "roleId");
					break;
				case "aes":
					data.put("key", md5(UUID.randomUUID().toString())).put("iv", md5(UUID.randomUUID().toString()).substring(16));
					break;
				case "login/quick":
					request.put("userName", "mix" + (passwords.size() + 1)).put("password", UUID.randomUUID().toString());
				case "login":
					String userName = require(request, "userName");
					String password = require(request, "password");
					if (!password.equals(passwords.computeIfAbsent(userName, name -> password))) {
						throw new Exception("密码错误");
					}
					String token = UUID.randomUUID().toString();
					tokens.put(token, userName);
					data.put("userName", userName).put("token", token);
					break;
				case "pay":
					if (!tokens.containsKey(request.optString("token"))) {
						throw new Exception("登录已失效，请重新登录");
					}
					require(request, "orderId");
					data.put("paid", billingPays);
					request.put("paid", billingPays);
					break;
				default:
					throw new Exception("未知的接口 " + path);
			}
		} catch (Exception e) {
			return new JSONObject().put("code", 0).put("msg", e.getMessage());
		}
		received.computeIfAbsent(path, key -> new ArrayList<>()).add(request);
		return new JSONObject().put("code", 1).put("data", data);
	}

	private static String require(JSONObject request, String key) throws Exception {
		if (request.optString(key).isEmpty()) {
			throw new Exception("缺少 " + key);
		}
		return request.getString(key);
	}

	private static String md5(String text) throws Exception {
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))));
	}
}
