// News API stand-in: a small HTTPS server (JDK only) that answers every call the app makes to its news API
// (webservices/Api.java and the @Url detail calls), from the data folder it ships, computing each answer from
// the request. It also serves plain placeholder images, a short HLS stream, the player's channel config,
// simple site pages, and the Graph API calls of Facebook login (a sign-in service stand-in). Run with the
// JDK's single-file launcher:
//   java stubs/newsapi/NewsApiServer.java [port=443] [data-dir=stubs/newsapi/data] [keystore=stubs/newsapi/server.p12]
// Writable state (secret key, users snapshot, feedback log) goes under -Dnewsapi.state (default target/newsapi-state).
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

@SuppressWarnings("unchecked")
public class NewsApiServer {
    static final long START = System.currentTimeMillis() / 1000;
    static final Pattern API = Pattern.compile("^/v1/(en|hi)/[^/]+/(.*)$");
    static final SecureRandom RANDOM = new SecureRandom();
    static final Map<String, Map<String, Object>> DATA = new HashMap<>();            // lang -> data file
    static final Map<String, Map<String, Map<String, Object>>> ITEMS = new HashMap<>(); // lang -> id -> item
    static final List<Map<String, Object>> USERS = new ArrayList<>();
    static final List<Map<String, Object>> FACEBOOK = new ArrayList<>();                // Graph API accounts, by access token
    static final Map<String, long[]> OTPS = new HashMap<>();                          // number -> {code, expiry}
    static final List<Map<String, Object>> FEEDBACK = new ArrayList<>();
    static final Map<String, String> SHORT_LINKS = new java.util.concurrent.ConcurrentHashMap<>();
    static final Map<String, byte[]> IMAGES = new HashMap<>();
    static Path dataDir, stateDir;
    static String token;                                                                // Authorization value

    public static void main(String[] a) throws Exception {
        int port = a.length > 0 ? Integer.parseInt(a[0]) : 443;
        dataDir = Path.of(a.length > 1 ? a[1] : "stubs/newsapi/data");
        String keystore = a.length > 2 ? a[2] : "stubs/newsapi/server.p12";
        stateDir = Path.of(System.getProperty("newsapi.state", "target/newsapi-state"));
        Files.createDirectories(stateDir);
        for (String lang : List.of("en", "hi")) load(lang);
        for (Object u : l(m(parse(read("users.json"))).get("users"))) USERS.add(m(u));
        for (Object u : l(m(parse(read("facebook.json"))).get("accounts"))) FACEBOOK.add(m(u));
        Path secret = stateDir.resolve("secret-key.txt");
        if (!Files.exists(secret)) Files.writeString(secret, String.format("%024x", new java.math.BigInteger(96, RANDOM)));
        token = Files.readString(secret).trim();
        makeImages();
        char[] pw = "changeit".toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (FileInputStream in = new FileInputStream(keystore)) { ks.load(in, pw); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", NewsApiServer::handle);
        server.setExecutor(Executors.newFixedThreadPool(8));
        server.start();
        System.out.println("[newsapi] listening on https://127.0.0.1:" + port + " data=" + dataDir + " state=" + stateDir);
    }

    // ---------------------------------------------------------------- data
    static String site(String lang) { return "https://www.portal-" + lang + ".example"; }
    static String api(String lang) { return "https://api-" + lang + ".news.example/v1/" + lang + "/API_KEY/"; }

    static void load(String lang) throws IOException {
        String text = read(lang + ".json").replace("{site}", site(lang)).replace("{img}", site(lang) + "/images/").replace("{api}", api(lang));
        Map<String, Object> d = m(parse(text));
        Map<String, Object> cats = m(d.get("categories"));
        Map<String, Map<String, Object>> items = new LinkedHashMap<>();
        for (Object o : l(d.get("items"))) {
            Map<String, Object> it = m(o);
            String id = s(it.get("id")), type = id.substring(0, id.indexOf('/')), num = id.substring(id.lastIndexOf('/') + 1);
            it.putIfAbsent("content_type", type);
            it.putIfAbsent("category_name", s(cats.get(s(it.get("cat")))));
            it.putIfAbsent("icon_type", type.equals("video") ? "video" : type.equals("photo") || type.equals("web-story") ? "photo" : "");
            it.putIfAbsent("image", type.replace("-", "") + "-" + num + ".png");
            it.putIfAbsent("image_domain", site(lang) + "/images/");
            String path = Map.of("video", "video", "photo", "photos", "web-story", "web-stories", "movie-review", "entertainment/movie-review", "podcast", "podcast").getOrDefault(type, s(it.get("cat")));
            it.putIfAbsent("web_url", site(lang) + "/" + path + "/" + slug(s(it.get("title"))) + "-" + num);
            if (Set.of("video", "podcast", "livetv").contains(type)) it.putIfAbsent("m3u8_path", site(lang) + "/hls/live.m3u8");
            it.putIfAbsent("view_type", "native");
            it.putIfAbsent("short_description", "");
            items.put(id, it);
        }
        DATA.put(lang, d);
        ITEMS.put(lang, items);
    }

    static String slug(String t) {
        String sl = t.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-").replaceAll("^-|-$", "");
        return sl.isEmpty() ? "story" : sl;
    }

    static String read(String name) throws IOException { return Files.readString(dataDir.resolve(name)); }

    // ---------------------------------------------------------------- HTTP
    static void handle(HttpExchange x) {
        int code = 500;
        String host = s(x.getRequestHeaders().getFirst("Host")).replaceAll(":\\d+$", "");
        String path = x.getRequestURI().getRawPath();
        try {
            Map<String, String> q = query(x.getRequestURI().getRawQuery());
            Matcher api = API.matcher(path);
            if (path.startsWith("/images/")) {
                String name = path.substring(path.lastIndexOf('/') + 1);
                byte[] png = IMAGES.get(name.split("[-.]")[0]);
                code = send(x, 200, "image/png", png != null ? png : IMAGES.get("default"));
            } else if (path.equals("/hls/cue.m3u8")) {
                code = send(x, 200, "application/vnd.apple.mpegurl", cuePlaylist().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/hls/") && path.matches("/hls/[A-Za-z0-9_-]+\\.(m3u8|ts)")) {
                Path f = dataDir.resolve(path.substring(1));
                code = Files.exists(f) ? send(x, 200, path.endsWith(".ts") ? "video/mp2t" : "application/vnd.apple.mpegurl", Files.readAllBytes(f))
                        : send(x, 404, "text/plain", "not found".getBytes());
            } else if (host.startsWith("config.")) {
                code = config(x, path);
            } else if (host.startsWith("graph.")) {
                code = graph(x, path, q);
            } else if (host.startsWith("med.")) {
                code = send(x, 200, "application/json", "{\"status\":\"ok\"}".getBytes());
            } else if (api.matches()) {
                String body = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                Object[] r = api(api.group(1), api.group(2), q, x.getRequestMethod(), s(x.getRequestHeaders().getFirst("Authorization")), body);
                code = send(x, (Integer) r[0], "application/json; charset=utf-8", json(r[1]).getBytes(StandardCharsets.UTF_8));
            } else if (host.startsWith("firebasedynamiclinks.") && path.equals("/v1/shortLinks")) {
                Object[] r = shortLink(new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                code = send(x, (Integer) r[0], "application/json; charset=utf-8", json(r[1]).getBytes(StandardCharsets.UTF_8));
            } else if (SHORT_LINKS.containsKey(host + path)) {
                x.getResponseHeaders().set("Location", SHORT_LINKS.get(host + path));
                code = send(x, 302, "text/plain", new byte[0]);
            } else {
                code = send(x, 200, "text/html; charset=utf-8", sitePage(host, path).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            try { code = send(x, 500, "application/json", json(Map.of("status", false, "status_massage", String.valueOf(e))).getBytes()); } catch (IOException ignored) { }
        } finally {
            System.out.println("[newsapi] " + x.getRequestMethod() + " https://" + host + x.getRequestURI() + " -> " + code);
            x.close();
        }
    }

    static int send(HttpExchange x, int code, String type, byte[] b) throws IOException {
        x.getResponseHeaders().set("Content-Type", type);
        x.sendResponseHeaders(code, b.length == 0 ? -1 : b.length);
        try (OutputStream o = x.getResponseBody()) { o.write(b); }
        return code;
    }

    static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw != null) for (String p : raw.split("&")) {
            String[] kv = p.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return q;
    }

    // ---------------------------------------------------------------- API
    static Object[] ok(String lang, Object data, int pages) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("status", true);
        r.put("status_massage", "Success");
        r.put("data", data);
        r.put("total_pages", pages);
        r.put("api_base_url", api(lang));
        return new Object[]{200, r};
    }

    static Object[] err(int code, String msg) {
        return new Object[]{code, new LinkedHashMap<>(Map.of("status", false, "status_massage", msg))};
    }

    static Object[] api(String lang, String rest, Map<String, String> q, String method, String auth, String body) {
        Map<String, Object> d = DATA.get(lang);
        String key = rest.replaceAll("/+$", "");
        if (key.equals("secret-key")) {
            Map<String, Object> r = new LinkedHashMap<>(m(d.get("config")));
            r.put("secret_key", b64(token));
            return ok(lang, r, 0);
        }
        if (!token.equals(auth)) return err(401, "Invalid or missing secret key");
        Map<String, Object> in = new HashMap<>();
        if (!body.isBlank()) try { in = m(parse(body)); } catch (RuntimeException e) { return err(400, "Malformed JSON body"); }
        if (key.startsWith("user/")) return account(lang, key.substring(5), method, in);
        if (!method.equals("GET")) return err(405, "Method not allowed");
        int page = 1;
        try { page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1"))); } catch (NumberFormatException ignored) { }
        switch (key) {
            case "left-navigation-on-hamburger": {
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : List.of("menu", "right_menu", "bottom_menu")) r.put(k, menus(lang, l(d.get(k))));
                r.put("secret_key", b64(token));
                return ok(lang, r, 0);
            }
            case "categories":
                return ok(lang, Map.of("menu", menus(lang, l(d.get("tabs")))), 0);
            case "search": {
                String kw = q.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
                List<Object> found = ITEMS.get(lang).values().stream().filter(it -> !it.get("content_type").equals("livetv")
                        && s(it.get("title")).toLowerCase(Locale.ROOT).contains(kw)).sorted(NEWEST).map(it -> (Object) it).collect(Collectors.toList());
                return listing(lang, found, page, "", true);
            }
            default:
                return content(lang, d, key, page);
        }
    }

    // The short-link service (the Dynamic Links REST call): issues <domainUriPrefix>/<code> for the link; the code
    // then redirects to it.
    static Object[] shortLink(String body) {
        Map<String, Object> info;
        try { info = m(m(parse(body)).getOrDefault("dynamicLinkInfo", Map.of())); } catch (RuntimeException e) { return err(400, "Malformed JSON body"); }
        String link = s(info.get("link")), prefix = s(info.get("domainUriPrefix"));
        if (link.isEmpty() || !prefix.startsWith("https://")) return err(400, "link and domainUriPrefix are required");
        // Unlike the Firebase Dynamic Links REST endpoint, which requires an API key query
        // parameter and issues its own suffix, this server ignores any key and derives the code
        // from the link's hash, so the same link always gets the same short link.
        String code = Integer.toString(link.hashCode() & 0x7fffffff, 36);
        SHORT_LINKS.put(prefix.substring(8) + "/" + code, link);
        return new Object[]{200, Map.of("shortLink", prefix + "/" + code, "previewLink", prefix + "/" + code + "?d=1")};
    }

    static final Comparator<Map<String, Object>> NEWEST = Comparator.comparingLong(it -> n(it.get("ago")));

    static Object[] content(String lang, Map<String, Object> d, String key, int page) {
        Map<String, Map<String, Object>> items = ITEMS.get(lang);
        if (key.equals("livetv")) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (Map.Entry<String, Object> e : m(d.get("livetv")).entrySet()) r.put(e.getKey(), sections(lang, l(e.getValue())));
            r.put("total_pages", 1);
            return ok(lang, r, 1);
        }
        if (key.equals("tv-schedule")) {
            Map<String, Object> sec = section(lang, Map.of("design_type", "tv_schedule", "name", s(d.get("tv_schedule_name")), "from", Map.of("schedule", true)));
            Object[] r = ok(lang, Map.of("result", List.of(sec), "total_pages", 1), 1);
            m(r[1]).put("last_cached_time", String.valueOf(START));   // the app keeps this raw body: Settings reads data, TvSchedule reads result
            m(r[1]).put("result", sec.get("items"));
            return r;
        }
        if (items.containsKey(key)) return ok(lang, Map.of("result", List.of(details(lang, d, items.get(key))), "ads", d.get("ads")), 1);
        if (m(d.get("live_blogs")).containsKey(key)) return ok(lang, liveBlog(m(m(d.get("live_blogs")).get(key))), 1);
        if (key.startsWith("author/") && m(d.get("authors")).containsKey(key.substring(7))) {
            Map<String, Object> a = m(m(d.get("authors")).get(key.substring(7)));
            Map<String, Object> sec = section(lang, Map.of("design_type", "smallstories", "name", s(d.get("author_stories")), "from", Map.of("author", key.substring(7)), "limit", 20L));
            return ok(lang, Map.of("author", Map.of("name", s(a.get("name")), "profile", s(a.get("profile"))), "result", List.of(sec)), 1);
        }
        if (m(d.get("static")).containsKey(key)) {
            Map<String, Object> p = m(m(d.get("static")).get(key));
            return ok(lang, Map.of("id", key + "/", "name", s(p.get("name")), "design_type", "static_page", "display_status", true, "count", 1,
                    "items", List.of(Map.of("view_type", "html", "content", s(p.get("content"))))), 1);
        }
        Map<String, Object> pages = m(d.get("pages"));
        for (String name : pages.keySet())
            if (name.replaceAll("/+$", "").equals(key)) {
                List<Object> defs = l(pages.get(name));
                int per = (int) n(d.get("page_size")), total = Math.max(1, (defs.size() + per - 1) / per);
                List<Object> part = defs.subList(Math.min(defs.size(), (page - 1) * per), Math.min(defs.size(), page * per));
                return ok(lang, Map.of("result", sections(lang, part), "total_pages", total), total);
            }
        for (Object p : pages.values())                      // "view all" of a section that is not a tab
            for (Object def : l(p))
                if (s(m(def).get("id")).replaceAll("/+$", "").equals(key) && m(def).containsKey("from"))
                    return listing(lang, select(lang, m(m(def).get("from")), Integer.MAX_VALUE), page, s(m(def).get("name")), false);
        if (key.startsWith("tags/")) return listing(lang, select(lang, Map.of("tag", key.substring(5)), Integer.MAX_VALUE), page, key.substring(5), true);
        if (m(d.get("categories")).containsKey(key))
            return listing(lang, select(lang, Map.of("cat", key), Integer.MAX_VALUE), page, s(m(d.get("categories")).get(key)), false);
        return err(404, "No record found");
    }

    /** A plain list paged by items: three items a section, two sections a page. */
    static Object[] listing(String lang, List<Object> found, int page, String name, boolean mixed) {
        int per = 6, total = (found.size() + per - 1) / per;
        List<Object> result = new ArrayList<>();
        for (int i = (page - 1) * per; i < Math.min(found.size(), page * per); i += 3) {
            List<Object> chunk = found.subList(i, Math.min(found.size(), i + 3));
            String type = mixed ? "" : s(m(chunk.get(0)).get("content_type"));
            String design = Map.of("video", "scrollvideosvertical", "photo", "scrollphotosvertical", "web-story", "scrolldiscoververtical",
                    "podcast", "podcastframes", "movie-review", "smallmoviereview").getOrDefault(type, i == 0 && !mixed ? "bigstories" : "smallstories");
            Map<String, Object> sec = section(lang, Map.of("design_type", design, "name", i == 0 ? name : ""));
            sec.put("items", chunk.stream().map(o -> row(m(o))).collect(Collectors.toList()));
            sec.put("count", chunk.size());
            result.add(sec);
        }
        return ok(lang, Map.of("result", result, "total_pages", total), total);
    }

    static List<Object> sections(String lang, List<Object> defs) {
        return defs.stream().map(o -> section(lang, m(o))).collect(Collectors.toList());
    }

    static Map<String, Object> section(String lang, Map<String, Object> def) {
        Map<String, Object> cfg = m(DATA.get(lang).get("config"));
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : List.of("id", "name", "design_type", "click_text", "android_ad_slot", "link_url", "image_name")) r.put(k, "");
        r.put("display_status", true);
        r.put("android_display_status", false);
        r.put("height", 0);
        r.put("cat_id", 0);
        r.put("api_base_url", api(lang));
        r.put("thumb_base_url", site(lang) + "/images/");
        r.put("jw_player", cfg.get("jw_player"));
        r.put("youtube", cfg.get("youtube"));
        def.forEach((k, v) -> { if (!Set.of("from", "limit", "items").contains(k)) r.put(k, v); });
        List<Object> items = def.containsKey("items") ? l(def.get("items"))
                : def.containsKey("from") ? select(lang, m(def.get("from")), (int) (def.containsKey("limit") ? n(def.get("limit")) : 6)) : List.of();
        r.put("items", items.stream().map(o -> row(m(o))).collect(Collectors.toList()));
        r.put("count", items.size());
        return r;
    }

    /** Items matching every key of the filter (type, cat, tag, author, live, schedule), newest first; or the listed ids. */
    static List<Object> select(String lang, Map<String, Object> f, int limit) {
        Map<String, Map<String, Object>> items = ITEMS.get(lang);
        if (f.containsKey("schedule")) return new ArrayList<>(l(DATA.get(lang).get("tv_schedule")));
        if (f.containsKey("ids")) return l(f.get("ids")).stream().map(id -> (Object) items.get(s(id))).filter(Objects::nonNull).collect(Collectors.toList());
        return items.values().stream().filter(it -> (!f.containsKey("type") || it.get("content_type").equals(f.get("type")))
                        && (!f.containsKey("cat") || f.get("cat").equals(it.get("cat")))
                        && (!f.containsKey("tag") || l(it.getOrDefault("tags", List.of())).contains(f.get("tag")))
                        && (!f.containsKey("author") || l(it.getOrDefault("authors", List.of())).contains(f.get("author")))
                        && (!f.containsKey("exclude") || !it.get("id").equals(f.get("exclude"))))
                .sorted(NEWEST).limit(limit).map(it -> (Object) it).collect(Collectors.toList());
    }

    /** One list row (home ItemsItem): the item without its detail-only parts, dates computed from its age. */
    static Map<String, Object> row(Map<String, Object> it) {
        Map<String, Object> r = new LinkedHashMap<>(it);
        for (String k : List.of("body", "images", "description", "ago")) r.remove(k);
        if (it.containsKey("ago")) {
            long modified = System.currentTimeMillis() / 1000 - n(it.get("ago"));
            r.put("modified_date", String.valueOf(modified));
            r.put("creation_date", String.valueOf(modified - 600));
        }
        return r;
    }

    static Map<String, Object> details(String lang, Map<String, Object> d, Map<String, Object> it) {
        Map<String, Object> r = row(it);
        String type = s(it.get("content_type")), img = site(lang) + "/images/";
        r.put("design_type", Map.of("video", "video_detail", "movie-review", "movie_review_detail", "photo", "photo_detail",
                "web-story", "web_story_detail", "podcast", "podcast_detail").getOrDefault(type, "news_detail"));
        for (String k : List.of("body", "description")) r.put(k, s(it.get(k)));
        r.put("image_path", it.get("image"));
        r.put("youtube_video_key", s(it.get("youtube_id")));
        r.put("og_title", it.get("title"));
        r.put("og_image", img + it.get("image"));
        r.put("og_description", it.get("short_description"));
        r.put("story_url_slug", slug(s(it.get("title"))));
        List<Object> cats = new ArrayList<>(m(d.get("categories")).keySet());
        r.put("category_id", cats.indexOf(it.get("cat")) + 1);
        r.put("sub_category_id", 0);
        r.put("by_line", "");
        r.put("ntags", l(it.getOrDefault("tags", List.of())).stream().map(t -> Map.of("name", t, "id", "tags/" + t + "/", "view_type", "native")).collect(Collectors.toList()));
        Map<String, Object> authors = m(d.get("authors"));
        r.put("author", l(it.getOrDefault("authors", List.of())).stream().filter(a -> authors.containsKey(s(a))).map(a -> m(authors.get(s(a))))
                .map(a -> Map.of("name", s(a.get("name")), "type_by", s(a.get("type_by")), "image", img + s(a.get("image")))).collect(Collectors.toList()));
        r.put("images", l(it.getOrDefault("images", List.of())).stream().map(o -> Map.of("image", s(m(o).get("image")), "image_caption", s(m(o).get("caption")),
                "image_source", s(m(o).get("source")), "is_resize", false, "image_domain", img)).collect(Collectors.toList()));
        String blog = s(it.get("live_blog"));
        r.put("live_blog", blog);
        r.put("live_blog_id", blog.isEmpty() ? 0 : Integer.parseInt(blog.replaceAll("\\D", "")));
        r.put("is_live_story", blog.isEmpty() ? 0 : 1);
        Map<String, Object> rel = section(lang, Map.of("design_type", Map.of("video", "scrollvideos", "photo", "scrollphotos", "web-story", "scrolldiscoverhorizontal",
                        "podcast", "scrollpodcastshorizontal", "movie-review", "scrollmoviereviewhorizontal").getOrDefault(type, "smallstories"),
                "name", s(d.get("related_name")), "from", Map.of("type", type, "exclude", it.get("id")), "limit", 4L));
        r.put("related", rel);
        r.put("article_banner", section(lang, m(d.get("article_banner"))));
        r.put("Iframe_article", section(lang, m(d.get("iframe_article"))));
        return r;
    }

    /** Entries appear as the blog runs (each has an offset in seconds from the server's start); it refreshes until all are out. */
    static Map<String, Object> liveBlog(Map<String, Object> b) {
        long now = System.currentTimeMillis() / 1000;
        List<Object> entries = l(b.get("entries"));
        List<Object> out = new ArrayList<>();
        for (Object o : entries) {
            long at = START + n(m(o).get("after"));
            if (at <= now) out.add(0, new LinkedHashMap<>(Map.of("live_news_title", s(m(o).get("title")), "live_news_description", s(m(o).get("text")),
                    "Reported By", s(m(o).get("by")), "created_time", at, "updated_time", String.valueOf(at))));
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("name", b.get("title"));
        r.put("title", b.get("title"));
        r.put("design_type", "live_blog");
        r.put("refresh_status", out.size() < entries.size());
        r.put("refresh_time", b.get("refresh_time"));
        r.put("last_cached_time", String.valueOf(now));
        r.put("count", out.size());
        r.put("result", out);
        return r;
    }

    static List<Object> menus(String lang, List<Object> defs) {
        List<Object> out = new ArrayList<>();
        for (Object o : defs) {
            Map<String, Object> def = m(o), r = new LinkedHashMap<>();
            for (String k : List.of("id", "name", "icon_type", "url", "web_url", "design_type")) r.put(k, "");
            r.put("view_type", "native");
            r.put("icon_url", site(lang) + "/images/icon-" + s(def.get("icon_type")) + ".png");
            r.put("display_status", true);
            r.put("active", true);
            r.put("selected", false);
            r.put("pageno", 1);
            r.put("total_pages", 0);
            r.put("result", List.of());
            r.putAll(def);
            List<Object> sub = new ArrayList<>();
            for (Object so : l(def.getOrDefault("submenu", List.of()))) {
                Map<String, Object> sr = new LinkedHashMap<>(Map.of("id", "", "name", "", "view_type", "native", "display_status", true, "web_url", ""));
                sr.putAll(m(so));
                sub.add(sr);
            }
            r.put("submenu", sub);
            out.add(r);
        }
        return out;
    }

    // ---------------------------------------------------------------- accounts (shared by both languages)
    static synchronized Object[] account(String lang, String op, String method, Map<String, Object> in) {
        String want = Map.of("profile", "PUT", "changepassword", "PUT", "delete-account", "DELETE").getOrDefault(op, "POST");
        if (!method.equals(want)) return err(405, "Method not allowed");
        Map<String, Object> u;
        switch (op) {
            case "login-with-email-password":
                u = find("email", arg(in, "email"));
                if (u == null || s(u.get("password")).isEmpty() || !s(u.get("password")).equals(unb64(arg(in, "password")))) return err(401, "Invalid email or password");
                return ok(lang, profile(u), 0);
            case "login-with-social":
                u = find("email", arg(in, "email"));
                if (u == null && !arg(in, "device_account_id").isEmpty()) u = find("device_account_id", arg(in, "device_account_id"));
                if (u == null) return err(404, "User not registered, please sign up");
                return ok(lang, profile(u), 0);
            case "signup-with-email-password":
            case "signup-with-social": {
                boolean social = op.endsWith("social");
                String email = arg(in, "email");
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return err(400, "Invalid email");
                u = find("email", email);
                if (u != null && !social) return err(409, "Email already registered, please log in");
                if (u == null) {
                    if (!social && unb64(arg(in, "password")).isEmpty()) return err(400, "Password is required");
                    u = newUser(social ? 2 : 1);
                    u.put("email", email);
                    u.put("password", social ? "" : unb64(arg(in, "password")));
                    u.put("full_name", arg(in, "full_name"));
                    u.put("profile_image", arg(in, "profile_image"));
                }
                if (social) u.put("device_account_id", arg(in, "device_account_id"));
                saveUsers();
                return ok(lang, profile(u), 0);
            }
            case "send-otp": {
                String number = arg(in, "contact_number");
                if (!number.matches("\\+?\\d{10,13}")) return err(400, "Invalid mobile number");
                long code = 100000 + RANDOM.nextInt(900000);
                OTPS.put(number, new long[]{code, System.currentTimeMillis() / 1000 + 300});
                System.out.println("[newsapi] OTP for " + number + ": " + code);
                return new Object[]{200, Map.of("status", true, "status_massage", "OTP sent to " + number)};
            }
            case "verify-otp": {
                String number = arg(in, "contact_number");
                long[] otp = OTPS.get(number);
                if (otp == null || otp[1] < System.currentTimeMillis() / 1000 || !String.valueOf(otp[0]).equals(arg(in, "otp"))) return err(400, "Invalid or expired OTP");
                OTPS.remove(number);
                u = find("contact_number", number);
                if (u == null) {
                    u = newUser(5);
                    u.put("contact_number", number);
                    saveUsers();
                }
                return ok(lang, profile(u), 0);
            }
            case "profile":
                u = find("user_id", arg(in, "user_id"));
                if (u == null) return err(404, "User not found");
                for (String k : List.of("email", "full_name", "contact_number", "profile_image"))
                    if (in.containsKey(k) || in.containsKey(camel(k))) u.put(k, arg(in, k));
                saveUsers();
                return new Object[]{200, Map.of("status", true, "status_massage", "Profile updated successfully", "data", profile(u))};
            case "changepassword": {
                u = find("user_id", arg(in, "user_id"));
                if (u == null) return err(404, "User not found");
                String pw = unb64(arg(in, "new_password"));
                if (pw.isEmpty() || !pw.equals(unb64(arg(in, "retype_password")))) return err(400, "Passwords do not match");
                u.put("password", pw);
                saveUsers();
                return new Object[]{200, Map.of("status", true, "status_massage", "Password changed successfully")};
            }
            case "delete-account":
                u = find("user_id", arg(in, "user_id"));
                if (u == null) return err(404, "User not found");
                USERS.remove(u);
                saveUsers();
                return new Object[]{200, Map.of("status", true, "status_massage", "Account deleted successfully")};
            case "feedback": {
                String text = arg(in, "feedback").trim();
                if (text.isEmpty()) return err(400, "Feedback is empty");
                Map<String, Object> f = new LinkedHashMap<>(Map.of("time", System.currentTimeMillis() / 1000, "lang", lang, "user_id", arg(in, "user_id"), "feedback", text));
                FEEDBACK.add(f);
                try {
                    Files.writeString(stateDir.resolve("feedback.jsonl"), json(f) + "\n", StandardOpenOption.CREATE, StandardOpenOption.APPEND);
                } catch (IOException e) { return err(500, "Feedback not stored"); }
                return new Object[]{200, Map.of("status", true, "status_massage", "Thank you for your feedback")};
            }
            default:
                return err(404, "No record found");
        }
    }

    static Map<String, Object> find(String key, String value) {
        if (value.isEmpty()) return null;
        return USERS.stream().filter(u -> s(u.get(key)).equalsIgnoreCase(value)).findFirst().orElse(null);
    }

    static Map<String, Object> newUser(int type) {
        long id = USERS.stream().mapToLong(u -> n(u.get("user_id"))).max().orElse(0) + 1;
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("user_id", id);
        for (String k : List.of("full_name", "email", "password", "contact_number", "profile_image", "device_account_id")) u.put(k, "");
        u.put("signup_type", (long) type);
        USERS.add(u);
        return u;
    }

    static Map<String, Object> profile(Map<String, Object> u) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : List.of("user_id", "full_name", "email", "profile_image", "contact_number", "signup_type")) r.put(k, u.getOrDefault(k, ""));
        return r;
    }

    static void saveUsers() {
        try { Files.writeString(stateDir.resolve("users.json"), json(Map.of("users", USERS))); } catch (IOException e) { e.printStackTrace(); }
    }

    /** A request field by its JSON name, or the same name in camelCase (the request beans may use either). */
    static String arg(Map<String, Object> in, String key) {
        return s(in.containsKey(key) ? in.get(key) : in.get(camel(key)));
    }

    static String camel(String k) {
        Matcher mt = Pattern.compile("_([a-z])").matcher(k);
        StringBuilder b = new StringBuilder();
        while (mt.find()) mt.appendReplacement(b, mt.group(1).toUpperCase(Locale.ROOT));
        return mt.appendTail(b).toString();
    }

    static String b64(String t) { return Base64.getEncoder().encodeToString(t.getBytes(StandardCharsets.UTF_8)); }

    static String unb64(String t) {
        try { return new String(Base64.getMimeDecoder().decode(t), StandardCharsets.UTF_8); } catch (IllegalArgumentException e) { return ""; }
    }

    // ---------------------------------------------------------------- Graph API (Facebook login's profile calls)
    /** /me of the account the access token was given for, with the fields asked for; revoking its permissions. */
    static int graph(HttpExchange x, String path, Map<String, String> q) throws IOException {
        Map<String, Object> a = FACEBOOK.stream().filter(u -> s(u.get("token")).equals(q.get("access_token"))).findFirst().orElse(null);
        Map<String, Object> r = new LinkedHashMap<>();
        if (a == null) {
            r.put("error", Map.of("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190));
        } else if (path.matches("/v[\\d.]+/me/?")) {
            for (String f : q.getOrDefault("fields", "id").split("\\s*,\\s*"))
                if (f.equals("picture")) r.put(f, Map.of("data", Map.of("url", site("en") + "/images/avatar-" + s(a.get("id")) + ".png")));
                else if (a.containsKey(f) && !f.equals("token")) r.put(f, a.get(f));
        } else if (path.matches("/v[\\d.]+/me/permissions/?") && ("DELETE".equals(x.getRequestMethod()) || "delete".equals(q.get("method")))) {
            r.put("success", true);
        } else {
            r.put("error", Map.of("message", "Unsupported request", "type", "GraphMethodException", "code", 100));
        }
        return send(x, r.containsKey("error") ? 400 : 200, "application/json", json(r).getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- player config, site pages, images
    static int config(HttpExchange x, String path) throws IOException {
        if (path.equals("/prod/channel/channel_livemidroll_sdk_v2.json"))
            return send(x, 200, "application/json", json(parse(read("channel-config.json").replace("{site}", site("en")))).getBytes(StandardCharsets.UTF_8));
        if (path.startsWith("/prod/polling/"))                 // a 10 s ad break every 30 s of server time
            return send(x, 200, "text/plain", ((System.currentTimeMillis() / 1000 - START) % 30 >= 20 ? "s=ad_s" : "s=ad_e").getBytes());
        if (path.startsWith("/prod/token/"))                   // a playback token for the channel, valid for an hour
            return send(x, 200, "application/json", json(Map.of("hls", site("en") + "/hls/live.m3u8?token=" + b64(path.substring(12) + ":" + (System.currentTimeMillis() / 1000 + 3600)))).getBytes(StandardCharsets.UTF_8));
        if (path.equals("/ads/vast.xml"))                      // no fill
            return send(x, 200, "application/xml", "<VAST version=\"3.0\"/>".getBytes());
        return send(x, 404, "text/plain", "not found".getBytes());
    }

    // A live stream: a window of three 2 s segments (the two of the data folder, in turn) sliding with server time,
    // with an ad break every 30 s marked by cue tags: CUE-OUT before segment 10 of each 15, CUE-IN before segment 0.
    static String cuePlaylist() {
        long seq = (System.currentTimeMillis() / 1000 - START) / 2;
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:2\n#EXT-X-MEDIA-SEQUENCE:" + seq
                + "\n#EXT-X-DISCONTINUITY-SEQUENCE:" + seq + "\n");
        for (long n = seq; n < seq + 3; n++) {
            if (n > seq) b.append("#EXT-X-DISCONTINUITY\n");
            if (n % 15 == 10) b.append("#EXT-X-CUE-OUT:10.000\n");
            if (n % 15 == 0) b.append("#EXT-X-CUE-IN\n");
            b.append("#EXTINF:2.000000,\nlive").append(n % 2).append(".ts\n");
        }
        return b.toString();
    }

    static String sitePage(String host, String path) {
        String lang = host.contains("-hi") || host.contains("hindi") ? "hi" : "en", title = path, text = "";
        Matcher mt = Pattern.compile("-(\\d+)$").matcher(path);
        if (mt.find())
            for (Map<String, Object> it : ITEMS.get(lang).values())
                if (s(it.get("id")).endsWith("/" + mt.group(1)) && path.contains(s(it.get("web_url")).replaceAll("^https://[^/]+", "").replaceAll("/[^/]*$", ""))) {
                    title = s(it.get("title"));
                    text = s(it.get("body")).isEmpty() ? s(it.get("short_description")) : s(it.get("body"));
                }
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title + "</h1>" + text + "</body></html>";
    }

    static void makeImages() throws IOException {
        System.setProperty("java.awt.headless", "true");
        String[][] kinds = {{"default", "#9e9e9e"}, {"news", "#1565c0"}, {"video", "#c62828"}, {"photo", "#2e7d32"}, {"webstory", "#6a1b9a"},
                {"podcast", "#ef6c00"}, {"moviereview", "#4e342e"}, {"livetv", "#b71c1c"}, {"banner", "#00838f"}, {"author", "#546e7a"},
                {"icon", "#37474f"}, {"ad", "#fbc02d"}};
        for (String[] k : kinds) {
            BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.decode(k[1]));
            g.fillRect(0, 0, 320, 180);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            IMAGES.put(k[0], out.toByteArray());
        }
    }

    // ---------------------------------------------------------------- JSON
    static Map<String, Object> m(Object o) { return o == null ? new LinkedHashMap<>() : (Map<String, Object>) o; }
    static List<Object> l(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }
    static String s(Object o) { return o == null ? "" : String.valueOf(o); }
    static long n(Object o) { return o instanceof Number ? ((Number) o).longValue() : o == null || s(o).isEmpty() ? 0 : Long.parseLong(s(o)); }

    static Object parse(String text) { return new Parser(text).value(); }

    static final class Parser {
        final String t;
        int i;
        Parser(String t) { this.t = t; }

        Object value() {
            ws();
            char c = t.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                ws();
                if (t.charAt(i) == '}') { i++; return map; }
                do { ws(); String k = str(); ws(); expect(':'); map.put(k, value()); ws(); } while (t.charAt(i++) == ',');
                if (t.charAt(i - 1) != '}') throw new IllegalArgumentException("bad object at " + i);
                return map;
            }
            if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                ws();
                if (t.charAt(i) == ']') { i++; return list; }
                do { list.add(value()); ws(); } while (t.charAt(i++) == ',');
                if (t.charAt(i - 1) != ']') throw new IllegalArgumentException("bad array at " + i);
                return list;
            }
            if (c == '"') return str();
            for (Object lit : new Object[]{true, false, null})
                if (t.startsWith(String.valueOf(lit), i)) { i += String.valueOf(lit).length(); return lit; }
            int st = i;
            while (i < t.length() && "+-0123456789.eE".indexOf(t.charAt(i)) >= 0) i++;
            String num = t.substring(st, i);
            return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
        }

        void ws() { while (i < t.length() && Character.isWhitespace(t.charAt(i))) i++; }

        void expect(char c) { if (t.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + i); }

        String str() {
            expect('"');
            StringBuilder b = new StringBuilder();
            for (char c; (c = t.charAt(i++)) != '"'; ) {
                if (c != '\\') { b.append(c); continue; }
                c = t.charAt(i++);
                if (c == 'u') { b.append((char) Integer.parseInt(t.substring(i, i + 4), 16)); i += 4; }
                else b.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
            }
            return b.toString();
        }
    }

    static String json(Object o) { StringBuilder b = new StringBuilder(); write(b, o); return b.toString(); }

    static void write(StringBuilder b, Object o) {
        if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if ("//".equals(e.getKey())) continue;   // data files carry their comment under "//"
                b.append(sep);
                write(b, String.valueOf(e.getKey()));
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof List) {
            b.append('[');
            String sep = "";
            for (Object v : (List<?>) o) { b.append(sep); write(b, v); sep = ","; }
            b.append(']');
        } else if (o instanceof String) {
            b.append('"');
            for (char c : ((String) o).toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        } else b.append(o);                                   // numbers, booleans, null
    }
}
