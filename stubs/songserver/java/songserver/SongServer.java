// Stand-in for the app's song server (not reachable here): serves the FenroTorApi endpoints on
// 127.0.0.1 from the catalogue songserver/catalogue.json, with real filtering and pages of 10.
package songserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class SongServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final int PAGE = 10;
    private static final JsonObject CATALOGUE = load();
    private final HttpServer http;
    private final AtomicInteger count = new AtomicInteger();
    private volatile Map<String, String> headers = Collections.emptyMap();
    private volatile String path;
    private volatile boolean adsEnabled = true;

    private SongServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public static SongServer start() {
        return start(0);
    }

    public static SongServer start(int port) {
        try {
            return new SongServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** Headers of the last request (first value each), names looked up in any case. */
    public Map<String, String> lastHeaders() {
        return headers;
    }

    /** Path and URL-decoded query of the last request. */
    public String lastPath() {
        return path;
    }

    public int requestCount() {
        return count.get();
    }

    /** With false, /api/v1/home/init serves the catalogue's ad settings switched off ("enable": false). */
    public void setAdsEnabled(boolean enabled) {
        adsEnabled = enabled;
    }

    private static JsonObject load() {
        try (Reader r = new InputStreamReader(SongServer.class.getResourceAsStream("catalogue.json"), UTF_8)) {
            return GSON.fromJson(r, JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> h = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        ex.getRequestHeaders().forEach((k, v) -> {
            if (k != null && !v.isEmpty()) h.put(k, v.get(0));
        });
        String p = ex.getRequestURI().getPath(), raw = ex.getRequestURI().getRawQuery();
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            q.putIfAbsent(dec(i < 0 ? kv : kv.substring(0, i)), i < 0 ? "" : dec(kv.substring(i + 1)));
        }
        headers = Collections.unmodifiableMap(h);
        path = p + (raw == null ? "" : "?" + dec(raw));
        count.incrementAndGet();
        JsonElement body = route(p, q);
        if (!adsEnabled && p.equals("/api/v1/home/init")) {
            JsonObject ads = CATALOGUE.getAsJsonObject("ads").deepCopy();
            ads.addProperty("enable", false);
            body.getAsJsonObject().add("admob", ads);
        }
        byte[] b = (body == null ? "{\"error\":\"not found\"}" : GSON.toJson(body)).getBytes(UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(body == null ? 404 : 200, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private static JsonElement route(String p, Map<String, String> q) {
        String slug = q.get("slug");
        switch (p) {
            case "/api/v1/home/init": {
                JsonObject o = new JsonObject();
                o.add("menu_vols", GSON.toJsonTree(songs().map(s -> str(s, "vol")).distinct().collect(Collectors.toList())));
                o.add("admob", CATALOGUE.get("ads"));
                return o;
            }
            case "/api/v1/songs":
                return page(q, s -> (q.get("machine") == null || is(s, "machine", q.get("machine")))
                        && (q.get("language") == null || is(s, "language", q.get("language"))));
            case "/api/v1/songs/hot":
                return page(q, songs().sorted(Comparator.comparingInt(s -> -s.get("visited").getAsInt())));
            case "/api/v1/songs/alphabet": {
                String a = q.get("alpha");
                return page(q, s -> a != null && !a.isEmpty() && str(s, "name").regionMatches(true, 0, a, 0, a.length()));
            }
            case "/api/v1/songs/vol":
                return page(q, s -> is(s, "vol", q.get("vol")));
            case "/api/v1/songs/detail":
                return songs().filter(s -> is(s, "slug", slug)).findFirst().map(s -> strip(s, "topics")).orElse(null);
            case "/api/v1/topics": {
                JsonObject o = new JsonObject();
                o.add("items", CATALOGUE.get("topics"));
                return o;
            }
            case "/api/v1/topics/remix":
                return page(q, s -> inTopic(s, "remix"));
            case "/api/v1/topics/detail":
                return page(q, s -> inTopic(s, slug));
            case "/api/v1/songs/search": {
                String t = q.get("q");
                return page(q, s -> t != null && (lc(str(s, "name")).contains(lc(t)) || lc(str(s, "author")).contains(lc(t))));
            }
            case "/api/v1/musicians/detail":
                return page(q, s -> is(s, "musician_slug", slug));
            case "/api/v1/songs/autocomplete": {
                String t = q.get("term");
                return GSON.toJsonTree(songs().map(s -> str(s, "name"))
                        .filter(n -> t != null && lc(n).contains(lc(t))).limit(10).collect(Collectors.toList()));
            }
            default:
                return null;
        }
    }

    private static JsonObject page(Map<String, String> q, Predicate<JsonObject> filter) {
        return page(q, songs().filter(filter));
    }

    private static JsonObject page(Map<String, String> q, Stream<JsonObject> found) {
        List<JsonObject> all = found.collect(Collectors.toList());
        long n;
        try {
            n = Math.max(1, Long.parseLong(q.getOrDefault("page", "1").trim()));
        } catch (NumberFormatException e) {
            n = 1;
        }
        long from = (n - 1) * PAGE;
        JsonArray items = new JsonArray();
        for (long i = from; i < Math.min(all.size(), from + PAGE); i++) items.add(strip(all.get((int) i), "lyric", "topics"));
        JsonObject o = new JsonObject();
        o.add("items", items);
        if (all.size() > from + PAGE) o.addProperty("next_page", String.valueOf(n + 1));
        return o;
    }

    private static Stream<JsonObject> songs() {
        return StreamSupport.stream(CATALOGUE.getAsJsonArray("songs").spliterator(), false).map(JsonElement::getAsJsonObject);
    }

    private static boolean inTopic(JsonObject s, String topic) {
        JsonArray t = s.getAsJsonArray("topics");
        if (t != null) for (JsonElement e : t) if (e.getAsString().equalsIgnoreCase(topic)) return true;
        return false;
    }

    private static boolean is(JsonObject s, String field, String value) {
        return value != null && str(s, field).equalsIgnoreCase(value);
    }

    private static JsonObject strip(JsonObject s, String... fields) {
        JsonObject c = s.deepCopy();
        for (String f : fields) c.remove(f);
        return c;
    }

    private static String str(JsonObject s, String field) {
        JsonElement e = s.get(field);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String lc(String s) {
        return s.toLowerCase(Locale.ROOT);
    }

    private static String dec(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }
}
