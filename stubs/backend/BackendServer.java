package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

/**
 * Stands for the app's server (https://backend.example/api/ in the code), which can't be had here.
 * One process, in-memory store seeded from stubs/backend/seed.json, every path of data.ApiService.
 * The signed-in user comes in the "User-Id" header; list calls carry the app key ("AAA") as "user".
 * OTPs go to the log as the SMS would carry them. Payments, subscriptions and carrier charges are
 * never completed by the server itself: only the test-only calls payOrder / chargeThrough do that.
 * Run: see README ("Stand-ins").
 */
public final class BackendServer {
    private static final Gson GSON = new Gson();
    private static final SimpleDateFormat DAY = new SimpleDateFormat("dd-MM-yyyy", Locale.US);

    private final HttpServer http;
    private final String url;
    private final String appKey;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> videos = new LinkedHashMap<>();
    private final Map<String, JsonObject> playlists = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> plans = new LinkedHashMap<>();
    private final JsonObject seed;
    private final Map<String, Set<String>> watchlists = new HashMap<>();
    private final Map<String, Set<String>> paidVideos = new HashMap<>();
    private final Map<String, List<JsonObject>> activeSubscriptions = new HashMap<>();
    private final Map<String, List<JsonObject>> history = new HashMap<>();
    private final Map<String, String[]> pendingOtp = new HashMap<>();
    private final Map<String, List<String>> sms = new HashMap<>();
    private final Map<Integer, Order> orders = new LinkedHashMap<>();
    private final Map<String, Integer> outages = new HashMap<>();
    private int nextUserId = 100;
    private int nextOrderId = 1001;

    /** kind: "video", "subscription" (card) or "carrier". */
    private static final class Order {
        int id;
        String userId;
        String kind;
        String item;
        String otp;
        boolean verified;
        boolean paid;
    }

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private BackendServer(int port) throws IOException {
        seed = JsonParser.parseString(readSeed()).getAsJsonObject();
        appKey = seed.get("app_key").getAsString();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            users.put(user.get("id").getAsString(), user);
        }
        for (JsonElement e : seed.getAsJsonArray("videos")) {
            videos.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("playlists")) {
            playlists.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("subscriptions")) {
            plans.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        for (JsonElement e : seed.getAsJsonArray("payment_history")) {
            JsonObject entry = e.getAsJsonObject();
            history.computeIfAbsent(entry.get("user").getAsString(), k -> new ArrayList<>()).add(entry);
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        url = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    private static String readSeed() throws IOException {
        Path file = Paths.get("stubs", "backend", "seed.json");
        if (Files.exists(file)) {
            return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        }
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in == null) {
                throw new IOException("seed.json not found: run from the project folder");
            }
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Starts on the given port (0 = any free port). */
    public static BackendServer start(int port) throws IOException {
        BackendServer server = new BackendServer(port);
        server.http.start();
        System.out.println("[backend] serving " + server.url);
        return server;
    }

    /** Base URL, ending in "/". */
    public String url() {
        return url;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    }

    // ---- test-only calls: what a payment provider or a carrier would report ----

    /** Completes a card order (video or subscription) as the payment provider would report it. */
    public synchronized void payOrder(int orderId) {
        Order order = orders.get(orderId);
        if (order == null || order.kind.equals("carrier")) {
            throw new IllegalArgumentException("no card order " + orderId);
        }
        order.paid = true;
        if (order.kind.equals("video")) {
            JsonObject video = videos.get(order.item);
            paidVideos.computeIfAbsent(order.userId, k -> new LinkedHashSet<>()).add(order.item);
            JsonObject entry = new JsonObject();
            entry.addProperty("title", video.get("title").getAsString());
            entry.addProperty("video", order.item);
            entry.addProperty("price", String.valueOf(video.get("price").getAsInt()));
            entry.addProperty("currency", "INR");
            entry.addProperty("time", System.currentTimeMillis() / 1000);
            history.computeIfAbsent(order.userId, k -> new ArrayList<>()).add(entry);
        } else {
            subscribe(order);
        }
    }

    /** The carrier charges an OTP-confirmed carrier order. */
    public synchronized void chargeThrough(int orderId) {
        Order order = orders.get(orderId);
        if (order == null || !order.kind.equals("carrier") || !order.verified) {
            throw new IllegalArgumentException("no confirmed carrier order " + orderId);
        }
        order.paid = true;
        subscribe(order);
    }

    /** From now on every call to an API path (e.g. "languages") answers that error status. */
    public synchronized void failPath(String path, int code) {
        outages.put(path, code);
    }

    /** The last SMS sent to a mobile number, or null. */
    public synchronized String lastSms(String mobile) {
        List<String> list = sms.get(mobile);
        return list == null ? null : list.get(list.size() - 1);
    }

    private void subscribe(Order order) {
        JsonObject plan = plans.get(Integer.parseInt(order.item));
        long now = System.currentTimeMillis();
        long end = now + plan.get("days").getAsLong() * 86400000L;
        JsonObject active = new JsonObject();
        active.addProperty("id", plan.get("id").getAsInt());
        active.addProperty("name", plan.get("name").getAsString());
        active.addProperty("days", plan.get("days").getAsInt());
        active.addProperty("price", plan.get("price").getAsString());
        active.addProperty("purchase_amount", plan.get("price").getAsString());
        active.addProperty("currency", plan.get("currency").getAsString());
        active.addProperty("type", plan.get("type").getAsInt());
        active.addProperty("purchase_date", DAY.format(new Date(now)));
        active.addProperty("expiry_date", DAY.format(new Date(end)));
        active.addProperty("confirmed", 1);
        active.addProperty("deleted", 0);
        activeSubscriptions.computeIfAbsent(order.userId, k -> new ArrayList<>()).add(active);
        JsonObject entry = active.deepCopy();
        entry.addProperty("subscription", plan.get("id").getAsInt());
        entry.addProperty("time", now / 1000);
        history.computeIfAbsent(order.userId, k -> new ArrayList<>()).add(entry);
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        byte[] body;
        String type = "application/json";
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Map<String, String> params = parse(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                params.putAll(parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            }
            if (path.startsWith("media/") && path.endsWith(".wav")) {
                video(path.substring(6, path.length() - 4));
                body = media();
                type = "audio/wav";
            } else if (path.startsWith("live/") && path.endsWith(".wav")) {
                liveDetails(Integer.parseInt(path.substring(5, path.length() - 4)));
                body = media();
                type = "audio/wav";
            } else if (path.startsWith("thumbs/") && path.endsWith(".png")) {
                body = thumbnail(path.substring(7, path.length() - 4));
                type = "image/png";
            } else {
                Object reply;
                synchronized (this) {
                    if (outages.containsKey(path)) {
                        throw new Fail(outages.get(path), "Server error");
                    }
                    reply = route(path, params, users.get(exchange.getRequestHeaders().getFirst("User-Id")));
                }
                body = GSON.toJson(reply).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail fail) {
            code = fail.code;
            JsonObject error = new JsonObject();
            error.addProperty("status", 0);
            error.addProperty("success", 0);
            error.addProperty("message", fail.getMessage());
            error.addProperty("msg", fail.getMessage());
            body = error.toString().getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            code = 400;
            body = ("{\"status\":0,\"message\":\"Bad request\"}").getBytes(StandardCharsets.UTF_8);
        }
        System.out.println("[backend] " + exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> " + code);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parse(String encoded) {
        Map<String, String> map = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) {
            return map;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    private Object route(String path, Map<String, String> p, JsonObject user) {
        switch (path) {
            case "home": appKey(p); return home();
            case "highlights": appKey(p); return highlights();
            case "categories": appKey(p); return obj("categories", seed.getAsJsonArray("categories"));
            case "category": return categoryVideos(Integer.parseInt(p.get("id")));
            case "live": appKey(p); return live();
            case "live/details": return liveDetails(Integer.parseInt(p.get("id")));
            case "login": return login(p);
            case "social_login": return socialLogin(p);
            case "register": return register(p);
            case "payment_history": appKey(p); return paymentHistory(signedIn(user));
            case "playlist": return playlist(p.get("id"));
            case "search": return search(p.getOrDefault("q", ""));
            case "languages": appKey(p); return seed.getAsJsonArray("languages");
            case "language": return updateLanguage(signedIn(user), Integer.parseInt(p.get("language_id")));
            case "subscriptions": return subscriptions(user != null ? user : users.get(p.get("user_id")));
            case "telecom/mobile": return submitMobile(signedIn(user), p.getOrDefault("mobile", ""));
            case "telecom/subscribe": return buyTelecom(signedIn(user), Integer.parseInt(p.get("subscription_id")),
                    Integer.parseInt(p.get("operator")));
            case "telecom/verify_otp": return verifyCarrierOtp(signedIn(user), p.get("otp"), Integer.parseInt(p.get("order_id")));
            case "telecom/status": return transactionStatus(signedIn(user), Integer.parseInt(p.get("order_id")));
            case "telecom/unsubscribe": return unsubscribe(signedIn(user), Integer.parseInt(p.get("subscription_id")));
            case "tv_login": appKey(p); return tvLogin(signedIn(user));
            case "request_otp": return requestOtp(signedIn(user), p.getOrDefault("mobile", ""));
            case "verify_otp": return verifyOtp(signedIn(user), p.get("otp"));
            case "watchlist": appKey(p); return watchlist(signedIn(user));
            case "watchlist/toggle": return toggleWatchList(signedIn(user), video(p.get("video_id")));
            case "details": return details(user, video(p.get("video_id")), p.getOrDefault("playlist_id", ""));
            case "playback": return playback(user, video(p.get("video_id")));
            case "order/video": {
                JsonObject video = video(p.get("video_id"));
                return createOrder(signedIn(user), "video", video.get("id").getAsString(),
                        video.get("price").getAsInt() > 0, Integer.parseInt(p.get("gateway")));
            }
            case "order/subscription": {
                JsonObject plan = plan(p);
                return createOrder(signedIn(user), "subscription", String.valueOf(plan.get("id").getAsInt()),
                        plan.get("type").getAsInt() == 0, Integer.parseInt(p.get("gateway")));
            }
            default: throw new Fail(404, "Not found");
        }
    }

    private void appKey(Map<String, String> p) {
        if (!appKey.equals(p.get("user"))) {
            throw new Fail(401, "Unknown app key");
        }
    }

    private static JsonObject signedIn(JsonObject user) {
        if (user == null) {
            throw new Fail(401, "Please sign in");
        }
        return user;
    }

    private JsonObject video(String id) {
        JsonObject video = videos.get(id);
        if (video == null) {
            throw new Fail(404, "No such video");
        }
        return video;
    }

    private JsonObject plan(Map<String, String> p) {
        JsonObject plan = plans.get(Integer.parseInt(p.get("subscription_id")));
        if (plan == null) {
            throw new Fail(404, "No such plan");
        }
        return plan;
    }

    private static JsonObject obj(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static JsonObject status(int status, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("message", message);
        return o;
    }

    private String thumbUrl(String key) {
        return url + "thumbs/" + key + ".png";
    }

    /** A list row (HomeModel.Video): type 1 video, type 2 playlist. */
    private JsonObject row(JsonObject video) {
        JsonObject o = new JsonObject();
        o.addProperty("id", video.get("id").getAsString());
        o.addProperty("title", video.get("title").getAsString());
        o.addProperty("thumbnail", thumbUrl(video.get("id").getAsString()));
        o.addProperty("playlist_id", video.has("playlist") ? video.get("playlist").getAsString() : "");
        o.addProperty("type", 1);
        return o;
    }

    private JsonObject playlistRow(JsonObject playlist) {
        JsonObject o = new JsonObject();
        o.addProperty("id", playlist.get("id").getAsString());
        o.addProperty("title", playlist.get("name").getAsString());
        o.addProperty("thumbnail", thumbUrl(playlist.get("id").getAsString()));
        o.addProperty("playlist_id", playlist.get("id").getAsString());
        o.addProperty("type", 2);
        return o;
    }

    private JsonArray rows(Iterable<String> ids) {
        JsonArray array = new JsonArray();
        for (String id : ids) {
            array.add(row(videos.get(id)));
        }
        return array;
    }

    private JsonObject home() {
        JsonArray top = new JsonArray();
        JsonArray categories = new JsonArray();
        for (JsonObject video : videos.values()) {
            if (video.get("featured").getAsBoolean()) {
                top.add(row(video));
            }
        }
        for (JsonElement e : seed.getAsJsonArray("categories")) {
            int id = e.getAsJsonObject().get("id").getAsInt();
            JsonArray items = new JsonArray();
            for (JsonObject playlist : playlists.values()) {
                if (playlist.get("category").getAsInt() == id) {
                    items.add(playlistRow(playlist));
                }
            }
            for (JsonObject video : videos.values()) {
                if (video.get("category").getAsInt() == id && !video.has("playlist")) {
                    items.add(row(video));
                }
            }
            JsonObject category = new JsonObject();
            category.addProperty("cat_name", e.getAsJsonObject().get("name").getAsString());
            category.add("cat_videos", items);
            categories.add(category);
        }
        JsonObject o = obj("home_video", top);
        o.add("categories", categories);
        return o;
    }

    private JsonArray highlights() {
        JsonArray array = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("highlights")) {
            JsonObject h = e.getAsJsonObject().deepCopy();
            h.remove("color");
            h.addProperty("poster", thumbUrl(h.get("id").getAsString()));
            array.add(h);
        }
        return array;
    }

    private JsonObject categoryVideos(int categoryId) {
        JsonArray list = new JsonArray();
        JsonArray lists = new JsonArray();
        for (JsonObject video : videos.values()) {
            if (video.get("category").getAsInt() == categoryId) {
                list.add(row(video));
            }
        }
        for (JsonObject playlist : playlists.values()) {
            if (playlist.get("category").getAsInt() == categoryId) {
                JsonObject o = new JsonObject();
                o.addProperty("id", playlist.get("id").getAsString());
                o.addProperty("name", playlist.get("name").getAsString());
                o.add("videos", rows(strings(playlist.getAsJsonArray("videos"))));
                lists.add(o);
            }
        }
        JsonObject o = obj("videos", list);
        o.add("playlists", lists);
        return o;
    }

    private static List<String> strings(JsonArray array) {
        List<String> list = new ArrayList<>();
        for (JsonElement e : array) {
            list.add(e.getAsString());
        }
        return list;
    }

    private JsonObject live() {
        JsonObject live = seed.getAsJsonObject("live");
        JsonArray array = new JsonArray();
        for (JsonElement e : live.getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("id", channel.get("id").getAsInt());
            o.addProperty("name", channel.get("name").getAsString());
            o.addProperty("image", thumbUrl("live" + channel.get("id").getAsInt()));
            array.add(o);
        }
        JsonObject o = obj("videos", array);
        o.addProperty("banner", thumbUrl(live.get("banner").getAsString()));
        return o;
    }

    private JsonObject liveDetails(int id) {
        for (JsonElement e : seed.getAsJsonObject("live").getAsJsonArray("channels")) {
            JsonObject channel = e.getAsJsonObject();
            if (channel.get("id").getAsInt() == id) {
                JsonObject o = new JsonObject();
                o.addProperty("id", id);
                o.addProperty("name", channel.get("name").getAsString());
                o.addProperty("image", thumbUrl("live" + id));
                o.addProperty("videoUrl", url + channel.get("stream").getAsString());
                return obj("videoData", o);
            }
        }
        throw new Fail(404, "No such channel");
    }

    private static JsonObject userReply(int status, JsonObject user, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        if (user != null) {
            o.addProperty("user_id", user.get("id").getAsString());
            o.addProperty("name", user.get("name").getAsString());
        }
        o.addProperty("message", message);
        return o;
    }

    private JsonObject byEmail(String email) {
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    private JsonObject login(Map<String, String> p) {
        JsonObject user = byEmail(p.getOrDefault("email", ""));
        if (user == null || !user.has("password") || !user.get("password").getAsString().equals(p.get("password"))) {
            return userReply(0, null, "Invalid email or password");
        }
        user.addProperty("fcm_token", p.getOrDefault("fcm_token", ""));
        return userReply(1, user, "Welcome back");
    }

    /** The provider (1 Facebook, 2 Google) has vouched for the account it sends; its token may be absent. */
    private JsonObject socialLogin(Map<String, String> p) {
        String email = p.getOrDefault("email", "");
        if (email.isEmpty()) {
            return userReply(0, null, "Sign-in was not completed");
        }
        JsonObject user = byEmail(email);
        if (user == null) {
            user = newUser(p.getOrDefault("name", ""), email, "");
        }
        return userReply(1, user, "Welcome");
    }

    private JsonObject newUser(String name, String email, String country) {
        JsonObject user = new JsonObject();
        user.addProperty("id", String.valueOf(nextUserId++));
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("country", country);
        user.addProperty("mobile", "");
        users.put(user.get("id").getAsString(), user);
        return user;
    }

    private JsonObject register(Map<String, String> p) {
        for (String key : new String[]{"name", "email", "country_code", "mobile", "password"}) {
            if (p.getOrDefault(key, "").trim().isEmpty()) {
                return userReply(2, null, "Please fill in all the fields");
            }
        }
        if (byEmail(p.get("email")) != null) {
            return userReply(2, null, "This email is already registered");
        }
        JsonObject user = newUser(p.get("name"), p.get("email"), p.get("country_code"));
        user.addProperty("password", p.get("password"));
        user.addProperty("fcm_token", p.getOrDefault("fcm_token", ""));
        return userReply(1, user, "Account created");
    }

    private JsonObject paymentHistory(JsonObject user) {
        JsonArray subscriptions = new JsonArray();
        JsonArray purchases = new JsonArray();
        for (JsonObject entry : history.getOrDefault(user.get("id").getAsString(), new ArrayList<>())) {
            JsonObject o = entry.deepCopy();
            o.remove("user");
            o.addProperty("thumbnail", thumbUrl(entry.has("video") ? entry.get("video").getAsString()
                    : "history" + entry.get("time").getAsLong()));
            if (entry.has("subscription")) {
                o.addProperty("id", entry.get("subscription").getAsInt());
                if (!o.has("confirmed")) {
                    o.addProperty("confirmed", 1);
                }
                subscriptions.add(o);
            } else {
                purchases.add(o);
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("status", 1);
        o.add("subscriptions", subscriptions);
        o.add("history", purchases);
        o.addProperty("currency", "INR");
        return o;
    }

    private JsonObject playlist(String id) {
        JsonObject playlist = playlists.get(id);
        if (playlist == null) {
            throw new Fail(404, "No such playlist");
        }
        JsonObject o = new JsonObject();
        o.addProperty("name", playlist.get("name").getAsString());
        o.addProperty("poster", thumbUrl(id));
        o.add("videos", rows(strings(playlist.getAsJsonArray("videos"))));
        return o;
    }

    /** Titles containing the query, ignoring case; films of the "Movies" category go to movies. */
    private JsonObject search(String query) {
        String q = query.trim().toLowerCase(Locale.ROOT);
        JsonArray movies = new JsonArray();
        JsonArray others = new JsonArray();
        if (!q.isEmpty()) {
            for (JsonObject video : videos.values()) {
                if (video.get("title").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                    (video.get("category").getAsInt() == 1 ? movies : others).add(row(video));
                }
            }
        }
        JsonObject o = obj("movies", movies);
        o.add("videos", others);
        return o;
    }

    private JsonObject updateLanguage(JsonObject user, int languageId) {
        for (JsonElement e : seed.getAsJsonArray("languages")) {
            if (e.getAsJsonObject().get("id").getAsInt() == languageId) {
                user.addProperty("language", languageId);
                JsonObject o = new JsonObject();
                o.addProperty("success", 1);
                o.addProperty("message", "Language saved");
                o.addProperty("msg", "Language saved");
                return o;
            }
        }
        throw new Fail(404, "No such language");
    }

    private boolean subscribed(String userId) {
        String today = DAY.format(new Date());
        for (JsonObject active : activeSubscriptions.getOrDefault(userId, new ArrayList<>())) {
            try {
                if (!DAY.parse(active.get("expiry_date").getAsString()).before(DAY.parse(today))) {
                    return true;
                }
            } catch (java.text.ParseException e) {
                throw new IllegalStateException(e);
            }
        }
        return false;
    }

    private JsonObject subscriptions(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonObject plan : plans.values()) {
            list.add(plan);
        }
        JsonArray active = new JsonArray();
        String userId = user == null ? "" : user.get("id").getAsString();
        for (JsonObject a : activeSubscriptions.getOrDefault(userId, new ArrayList<>())) {
            active.add(a);
        }
        JsonObject o = new JsonObject();
        o.addProperty("active", subscribed(userId) ? 1 : 0);
        o.add("subscription_list", list);
        o.add("active_subscription_list", active);
        o.addProperty("country", user == null ? "" : user.get("country").getAsString());
        o.addProperty("mobile", user == null ? "" : user.get("mobile").getAsString());
        return o;
    }

    private static boolean validMobile(String mobile) {
        return mobile.matches("[0-9]{8,15}");
    }

    private String sendOtp(String mobile, int digits) {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            code.append(random.nextInt(10));
        }
        String text = "Your iStream code is " + code;
        sms.computeIfAbsent(mobile, k -> new ArrayList<>()).add(text);
        System.out.println("[backend] SMS to " + mobile + ": " + text);
        return code.toString();
    }

    private JsonObject submitMobile(JsonObject user, String mobile) {
        if (!validMobile(mobile)) {
            throw new Fail(400, "Please enter a valid mobile number");
        }
        user.addProperty("carrier_mobile", mobile);
        return status(1, "Mobile number saved");
    }

    /** Starts a carrier-billed plan: the carrier texts an OTP; 5 digits for operator 1 in Bahrain. */
    private JsonObject buyTelecom(JsonObject user, int planId, int operator) {
        JsonObject reply = new JsonObject();
        JsonObject plan = plans.get(planId);
        if (plan == null || plan.get("type").getAsInt() != 1) {
            reply.addProperty("status", 0);
            reply.addProperty("msg", "This plan cannot be billed to your mobile");
            return reply;
        }
        if (!user.has("carrier_mobile")) {
            reply.addProperty("status", 0);
            reply.addProperty("msg", "Please enter your mobile number first");
            return reply;
        }
        String mobile = user.get("carrier_mobile").getAsString();
        Order order = newOrder(user, "carrier", String.valueOf(planId));
        order.otp = sendOtp(mobile, mobile.startsWith("973") && operator == 1 ? 5 : 4);
        reply.addProperty("status", 1);
        reply.addProperty("orderId", order.id);
        reply.addProperty("msg", "OTP sent to " + mobile);
        return reply;
    }

    private Order newOrder(JsonObject user, String kind, String item) {
        Order order = new Order();
        order.id = nextOrderId++;
        order.userId = user.get("id").getAsString();
        order.kind = kind;
        order.item = item;
        orders.put(order.id, order);
        return order;
    }

    private Order ownOrder(JsonObject user, int orderId) {
        Order order = orders.get(orderId);
        if (order == null || !order.userId.equals(user.get("id").getAsString())) {
            throw new Fail(404, "No such order");
        }
        return order;
    }

    private JsonObject verifyCarrierOtp(JsonObject user, String otp, int orderId) {
        Order order = ownOrder(user, orderId);
        JsonObject reply = new JsonObject();
        reply.addProperty("orderId", String.valueOf(orderId));
        if (order.otp != null && order.otp.equals(otp)) {
            order.verified = true;
            reply.addProperty("status", 1);
            reply.addProperty("msg", "OTP verified");
        } else {
            reply.addProperty("status", 0);
            reply.addProperty("msg", "Incorrect OTP");
        }
        return reply;
    }

    private JsonObject transactionStatus(JsonObject user, int orderId) {
        Order order = ownOrder(user, orderId);
        return order.paid ? status(1, "Subscription active") : status(0, "Waiting for the operator to charge");
    }

    private JsonObject unsubscribe(JsonObject user, int planId) {
        for (JsonObject active : activeSubscriptions.getOrDefault(user.get("id").getAsString(), new ArrayList<>())) {
            if (active.get("id").getAsInt() == planId && active.get("deleted").getAsInt() == 0) {
                active.addProperty("deleted", 1);
                JsonObject o = new JsonObject();
                o.addProperty("status", 1);
                o.addProperty("subscriptionId", planId);
                o.addProperty("msg", "Unsubscribed");
                return o;
            }
        }
        throw new Fail(404, "No active subscription " + planId);
    }

    /** A fresh code per request, for the user to type on the TV. */
    private JsonObject tvLogin(JsonObject user) {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < 6; i++) {
            code.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        user.addProperty("tv_code", code.toString());
        JsonObject o = new JsonObject();
        o.addProperty("code", code.toString());
        o.addProperty("status", 1);
        return o;
    }

    private JsonObject requestOtp(JsonObject user, String mobile) {
        if (!validMobile(mobile)) {
            throw new Fail(400, "Please enter a valid mobile number");
        }
        pendingOtp.put(user.get("id").getAsString(), new String[]{mobile, sendOtp(mobile, 4)});
        return status(1, "OTP sent");
    }

    /** The country code a joined number starts with, of the seed's dial codes (no code is a prefix of another). */
    private String dialCode(String mobile) {
        for (JsonElement code : seed.getAsJsonArray("dial_codes")) {
            if (mobile.startsWith(code.getAsString())) {
                return code.getAsString();
            }
        }
        return "";
    }

    /** request_otp gets the number joined to its country code; the user keeps the two apart. */
    private JsonObject verifyOtp(JsonObject user, String otp) {
        String[] pending = pendingOtp.get(user.get("id").getAsString());
        if (pending == null || !pending[1].equals(otp)) {
            throw new Fail(400, "Incorrect OTP");
        }
        pendingOtp.remove(user.get("id").getAsString());
        String country = user.get("country").getAsString();
        if (country.isEmpty() || !pending[0].startsWith(country)) {
            country = dialCode(pending[0]);
        }
        user.addProperty("country", country);
        user.addProperty("mobile", pending[0].substring(country.length()));
        JsonObject o = new JsonObject();
        o.addProperty("success", 1);
        o.addProperty("message", "Mobile number verified");
        o.addProperty("msg", "Mobile number verified");
        return o;
    }

    private JsonObject watchlist(JsonObject user) {
        return obj("watchlist", rows(watchlists.getOrDefault(user.get("id").getAsString(), new LinkedHashSet<>())));
    }

    private JsonObject toggleWatchList(JsonObject user, JsonObject video) {
        Set<String> list = watchlists.computeIfAbsent(user.get("id").getAsString(), k -> new LinkedHashSet<>());
        String id = video.get("id").getAsString();
        if (list.remove(id)) {
            return status(1, "Removed from watchlist");
        }
        list.add(id);
        return status(1, "Added to watchlist");
    }

    private boolean paid(String userId, JsonObject video) {
        return paidVideos.getOrDefault(userId, new LinkedHashSet<>()).contains(video.get("id").getAsString())
                || (video.get("is_subscription").getAsInt() == 1 && subscribed(userId));
    }

    /** The media URL of a video the user may watch: free, bought, or in an active subscription. */
    private JsonObject playback(JsonObject user, JsonObject video) {
        boolean free = video.get("price").getAsInt() == 0 && video.get("is_subscription").getAsInt() == 0;
        if (!free && !paid(user == null ? "" : user.get("id").getAsString(), video)) {
            throw new Fail(403, "Not paid");
        }
        JsonObject o = new JsonObject();
        o.addProperty("url", url + "media/" + video.get("id").getAsString() + ".wav");
        o.addProperty("position", 0);
        return o;
    }

    /** One second of silence, 8 kHz mono 16-bit PCM, as a WAV file. */
    private static byte[] media() {
        int rate = 8000;
        int data = rate * 2;
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + data).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + data).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(data);
        return b.array();
    }

    private JsonObject details(JsonObject user, JsonObject video, String playlistId) {
        String userId = user == null ? "" : user.get("id").getAsString();
        String id = video.get("id").getAsString();
        boolean paid = paid(userId, video);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"id", "title", "synopsis", "duration", "cast", "director"}) {
            info.addProperty(key, video.get(key).getAsString());
        }
        info.addProperty("watchlist_status", watchlists.getOrDefault(userId, new LinkedHashSet<>()).contains(id) ? 1 : 0);
        info.addProperty("continue_watching", 0);
        info.addProperty("thumbnail", thumbUrl(id));
        info.addProperty("source", video.get("source").getAsInt());
        info.addProperty("price", video.get("price").getAsInt());
        info.addProperty("paid", paid ? 1 : 0);
        info.addProperty("is_subscription", video.get("is_subscription").getAsInt());
        info.addProperty("ad_banner", video.has("ad_link") ? thumbUrl("ad_" + id) : "");
        info.addProperty("ad_link", video.has("ad_link") ? video.get("ad_link").getAsString() : "");
        info.addProperty("currency", "INR");
        List<String> related = new ArrayList<>();
        JsonObject playlist = playlists.get(playlistId.isEmpty() && video.has("playlist")
                ? video.get("playlist").getAsString() : playlistId);
        if (playlist != null) {
            related.addAll(strings(playlist.getAsJsonArray("videos")));
        } else {
            for (JsonObject other : videos.values()) {
                if (other.get("category").getAsInt() == video.get("category").getAsInt()) {
                    related.add(other.get("id").getAsString());
                }
            }
        }
        related.remove(id);
        JsonObject o = obj("video_info", info);
        o.add("related_videos", rows(related));
        return o;
    }

    /**
     * gateway 0 Cashfree (needs a verified mobile: status 2 asks for one), 1 Stripe. The order
     * stays unpaid until the provider reports it (payOrder).
     */
    private JsonObject createOrder(JsonObject user, String kind, String item, boolean payable, int gateway) {
        if (!payable) {
            throw new Fail(400, "Nothing to pay for");
        }
        JsonObject o = new JsonObject();
        String mobile = user.get("mobile").getAsString();
        if (gateway == 0 && mobile.isEmpty()) {
            o.addProperty("id", 0);
            o.addProperty("status", 2);
            return o;
        }
        Order order = newOrder(user, kind, item);
        byte[] secret = new byte[12];
        random.nextBytes(secret);
        StringBuilder hex = new StringBuilder();
        for (byte b : secret) {
            hex.append(String.format("%02x", b));
        }
        o.addProperty("id", order.id);
        o.addProperty("status", 1);
        o.addProperty("token", gateway == 1 ? "pi_" + order.id + "_secret_" + hex : hex.toString());
        o.addProperty("notify_url", url + "order/notify");
        o.addProperty("email", user.get("email").getAsString());
        o.addProperty("phone", mobile);
        return o;
    }

    /** A tiny solid PNG, its colour from the seed entry named by key, else from the key. */
    private byte[] thumbnail(String key) throws IOException {
        String hex = null;
        List<JsonObject> entries = new ArrayList<>(videos.values());
        entries.addAll(playlists.values());
        for (JsonElement e : seed.getAsJsonArray("highlights")) {
            entries.add(e.getAsJsonObject());
        }
        for (JsonObject entry : entries) {
            if (entry.get("id").getAsString().equals(key) && entry.has("color")) {
                hex = entry.get("color").getAsString();
            }
        }
        for (JsonElement e : seed.getAsJsonObject("live").getAsJsonArray("channels")) {
            if (("live" + e.getAsJsonObject().get("id").getAsInt()).equals(key)) {
                hex = e.getAsJsonObject().get("color").getAsString();
            }
        }
        Color color = hex != null ? Color.decode(hex) : new Color(key.hashCode() & 0x7f7f7f);
        BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 16; x++) {
            for (int y = 0; y < 9; y++) {
                image.setRGB(x, y, color.getRGB());
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
