// Stand-in for the channel's backend: a small HTTP server (JDK com.sun.net.httpserver, 127.0.0.1, free port) that
// computes every reply the app requests from one data file (classpath /stubserver/channel-data.json) and serves the
// images its replies point at as generated solid-colour PNGs. Uses no Android or app classes: runs on a plain JVM.
package stubserver;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.text.Normalizer;
import java.time.*;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.function.*;
import java.util.zip.*;

public final class ChannelServer {
    private static final List<String> DAYS = Arrays.asList("pzt", "sa", "ça", "pe", "cu", "cts", "pzr");
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String JSON = "application/json; charset=utf-8";
    private final JsonObject data;
    private final String base;

    private ChannelServer() throws IOException {
        try (Reader r = new InputStreamReader(ChannelServer.class.getResourceAsStream("/stubserver/channel-data.json"), UTF_8)) {
            data = JsonParser.parseReader(r).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        server.createContext("/", this::handle);
        server.start();
    }

    public static ChannelServer start() {
        try {
            return new ChannelServer();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String baseUrl() { return base; }

    public String configUrl() { return base + "api/v1/samplechannel"; }

    public static void main(String[] args) { System.out.println(start().configUrl()); }

    private void handle(HttpExchange ex) throws IOException {
        // getPath() undoes %-escapes; a client that sent raw UTF-8 bytes arrives as Latin-1 chars, so re-decode those
        String path = ex.getRequestURI().getPath(), utf8 = new String(path.getBytes(ISO_8859_1), UTF_8);
        if (path.chars().allMatch(c -> c < 256) && !utf8.contains("\uFFFD")) path = utf8;
        path = path.replaceAll("^/+|/+$", "");
        try {
            if (path.matches("images/[^/]+\\.png")) {
                send(ex, 200, "image/png", png(path.substring(7, path.length() - 4)));
                return;
            }
            JsonElement reply = route(path);
            if (reply != null) {
                send(ex, 200, JSON, GSON.toJson(reply).getBytes(UTF_8));
                return;
            }
        } catch (NumberFormatException e) { // a non-numeric id or page is unknown, like any other path
        } catch (RuntimeException e) {
            send(ex, 500, JSON, GSON.toJson(obj("error", obj("code", 500, "message", e.toString()))).getBytes(UTF_8));
            return;
        }
        send(ex, 404, JSON, GSON.toJson(obj("error", obj("code", 404, "message", "Not found: /" + path))).getBytes(UTF_8));
    }

    private JsonElement route(String path) {
        String[] a;
        if (path.equals("api/v1/samplechannel")) return obj("url", base);
        if ((a = match(path, "video/*/config")) != null) return vimeoConfig(a[0]);
        if (!path.startsWith("api/public/")) return null;
        path = path.substring(11);
        if ((a = match(path, "news/list/*/*")) != null) {
            int cat = Integer.parseInt(a[1]);
            return wrap("news", page(list("news", n -> cat == 0 || n.get("category_id").getAsInt() == cat, this::newsItem), a[0]));
        }
        if (path.equals("news/category")) return wrap("categories", data.get("newsCategories"));
        if (path.equals("programs/category")) return wrap("categories", data.get("programCategories"));
        if (path.equals("news/popularList")) return wrap("news", list("news", ChannelServer::popular, this::newsItem));
        if ((a = match(path, "news/detail/*")) != null) {
            JsonObject n = byId("news", a[0]);
            return n == null ? null : wrap("news", merge(newsItem(n), obj("keywords", n.get("keywords"), "content", n.get("content"))));
        }
        if ((a = match(path, "news/detail/images/*")) != null) return images(byId("news", a[0]), "news", "name", 0);
        if ((a = match(path, "programs/chapters/images/*")) != null) return images(byId("chapters", a[0]), "chapter", "title", 10000);
        if (path.equals("programs/popular/list")) return wrap("programs", list("programs", ChannelServer::popular, this::program));
        if ((a = match(path, "programs/list/*")) != null) {
            int cat = Integer.parseInt(a[0]);
            return wrap("programs", list("programs", p -> cat == 0 || p.get("category_id").getAsInt() == cat, this::program));
        }
        if ((a = match(path, "programs/detail/*")) != null) {
            JsonObject p = byId("programs", a[0]);
            return p == null ? null : wrap("program", program(p));
        }
        if ((a = match(path, "programs/chapters/*")) != null) {
            int pid = Integer.parseInt(a[0]);
            return byId("programs", a[0]) == null ? null
                    : wrap("chapters", list("chapters", c -> c.get("program_id").getAsInt() == pid, this::chapter));
        }
        if ((a = match(path, "programs/chapters/detail/*")) != null) {
            JsonObject c = byId("chapters", a[0]);
            return c == null ? null : wrap("chapter", chapter(c));
        }
        if ((a = match(path, "stream/list/*")) != null) return streams(a[0]);
        if (path.equals("address/list")) { // each entry carries its address serialised as a string under "json"
            JsonArray out = new JsonArray();
            for (JsonElement address : data.getAsJsonArray("addresses")) out.add(obj("id", out.size() + 1, "json", GSON.toJson(address)));
            return wrap("address", out);
        }
        if (path.equals("ad")) {
            JsonObject ad = data.getAsJsonObject("ad");
            return wrap("ad", merge(ad.deepCopy(), obj("resim_orj", img("ad-" + ad.get("reklam_id").getAsInt()))));
        }
        if ((a = match(path, "videos/list/*")) != null) return wrap("videos", page(list("videos", v -> true,
                v -> merge(v.deepCopy(), obj("path", img("video-" + v.get("id").getAsInt()), "show_videos", 1))), a[0]));
        return null;
    }

    // 24 one-hour slots on that weekday of the current Monday-first week, cycling through the programs.
    private JsonElement streams(String day) {
        int d = DAYS.indexOf(day);
        if (d < 0) return null;
        String date = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusDays(d).toString();
        JsonArray programs = data.getAsJsonArray("programs"), out = new JsonArray();
        for (int h = 0; h < 24; h++) {
            JsonObject p = programs.get((h + d) % programs.size()).getAsJsonObject();
            out.add(obj("name", p.get("name"), "program_id", p.get("id"), "start_event", String.format("%s %02d:00:00", date, h),
                    "end_event", String.format("%s %02d:00:00", date, h + 1), "day", day));
        }
        return wrap("streaming", out);
    }

    // Vimeo player config for a Vimeo id that a type-2 chapter or video of the data uses.
    private JsonElement vimeoConfig(String id) {
        if (list("chapters", c -> c.get("type").getAsInt() == 2 && c.get("video_url").getAsString().endsWith("/" + id), c -> c).isEmpty()
                && list("videos", v -> v.get("type").getAsInt() == 2 && v.get("url_id").getAsString().equals(id), v -> v).isEmpty()) return null;
        JsonArray progressive = new JsonArray();
        for (String q : new String[] {"720p", "360p"}) progressive.add(obj("quality", q, "url", base + "media/" + id + "-" + q + ".mp4"));
        return obj("request", obj("files", obj("progressive", progressive)));
    }

    private JsonElement images(JsonObject owner, String kind, String titleKey, int idBase) {
        if (owner == null) return null;
        int id = owner.get("id").getAsInt();
        JsonArray descriptions = owner.getAsJsonArray("images"), out = new JsonArray();
        for (int i = 0; i < descriptions.size(); i++) {
            String name = kind + "-" + id + "-foto-" + (i + 1);
            out.add(obj("id", idBase + id * 100 + i + 1, "resim_orj", img(name), "resim_baslik", owner.get(titleKey).getAsString() + " " + (i + 1),
                    "resim_aciklama", descriptions.get(i), "resim_sira", String.valueOf(i + 1), "resim_400", img(name + "-400"),
                    "thump_path", img(name + "-thumb")));
        }
        return wrap("images", out);
    }

    private JsonObject newsItem(JsonObject n) {
        String img = "news-" + n.get("id").getAsInt();
        return obj("id", n.get("id"), "category_id", n.get("category_id"), "name", n.get("name"), "description", n.get("description"),
                "created_at", n.get("created_at"), "slug", slug(n.get("name").getAsString()), "resim_isim", img + ".png",
                "resim_orj", img(img), "resim_400", img(img + "-400"), "resim_100", img(img + "-100"), "thump_path", img(img + "-thumb"));
    }

    private JsonObject program(JsonObject p) {
        JsonObject item = p.deepCopy();
        item.remove("popular");
        String img = "program-" + p.get("id").getAsInt();
        return merge(item, obj("status", 1, "slug", slug(p.get("name").getAsString()), "resim_isim", img + ".png",
                "resim_orj", img(img), "resim_400", img(img + "-400"), "thump_path", img(img + "-thumb")));
    }

    private JsonObject chapter(JsonObject c) {
        JsonObject item = c.deepCopy();
        item.remove("images");
        return merge(item, obj("img_path", img("chapter-" + c.get("id").getAsInt()), "slug", slug(c.get("title").getAsString())));
    }

    private JsonArray list(String key, Predicate<JsonObject> keep, Function<JsonObject, JsonObject> view) {
        JsonArray out = new JsonArray();
        for (JsonElement e : data.getAsJsonArray(key)) if (keep.test(e.getAsJsonObject())) out.add(view.apply(e.getAsJsonObject()));
        return out;
    }

    private JsonObject byId(String key, String id) {
        int wanted = Integer.parseInt(id);
        JsonArray found = list(key, o -> o.get("id").getAsInt() == wanted, o -> o);
        return found.isEmpty() ? null : found.get(0).getAsJsonObject();
    }

    // Page p (1-based) of 10; past the end an empty list.
    private static JsonArray page(JsonArray all, String p) {
        int from = (Integer.parseInt(p) - 1) * 10;
        if (from < 0) throw new NumberFormatException("page " + p);
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + 10, all.size()); i++) out.add(all.get(i));
        return out;
    }

    private static boolean popular(JsonObject o) { return o.has("popular") && o.get("popular").getAsBoolean(); }

    private static String[] match(String path, String pattern) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile(pattern.replace("*", "([^/]+)")).matcher(path);
        if (!m.matches()) return null;
        String[] args = new String[m.groupCount()];
        for (int i = 0; i < args.length; i++) args[i] = m.group(i + 1);
        return args;
    }

    private String img(String name) { return base + "images/" + name + ".png"; }

    private static String slug(String s) {
        String plain = Normalizer.normalize(s.replace('ı', 'i').replace('İ', 'I'), Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
    }

    private static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    private static JsonObject merge(JsonObject into, JsonObject extra) {
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) into.add(e.getKey(), e.getValue());
        return into;
    }

    private static JsonObject wrap(String key, JsonElement value) { return obj("data", obj(key, value)); }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    // A 160x90 PNG of one colour derived from the name (8-bit RGB, one deflated IDAT).
    private static byte[] png(String name) throws IOException {
        int w = 160, h = 90, c = name.hashCode() * 0x9E3779B1;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int i = 0; i < raw.length; i++) {
            int x = i % (1 + 3 * w);
            raw[i] = x == 0 ? 0 : (byte) (64 + ((c >>> (8 * ((x - 1) % 3))) & 0xBF));
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream(), out = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) { d.write(raw); }
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] body) throws IOException {
        byte[] typed = ByteBuffer.allocate(4 + body.length).put(type.getBytes(ISO_8859_1)).put(body).array();
        CRC32 crc = new CRC32();
        crc.update(typed);
        DataOutputStream d = new DataOutputStream(out);
        d.writeInt(body.length);
        d.write(typed);
        d.writeInt((int) crc.getValue());
    }
}
