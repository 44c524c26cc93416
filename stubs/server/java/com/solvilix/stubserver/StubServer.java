/*
 * Each HTTP exchange goes to serve, which calls dispatch to find the first route whose regex
 * matches the whole path and whose method matches, builds a Req that reads the body up front but
 * parses form, query and JSON fields only when a handler asks for them, and then, holding this
 * server's monitor, checks the session token when the route needs one and runs the handler, so
 * only one handler touches the shared maps at a time. A handler returns an ordered map that Gson
 * writes as the reply with status 200, while a Fail thrown anywhere on that path becomes its own
 * status with a success:false body, and any other runtime error becomes 500. Sessions, one-time
 * codes, goals and thoughts live only in this object's maps and vanish with it. Only a server made
 * by start has an HttpServer, so port, baseUrl and stop need one made that way.
 */
package com.solvilix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HexFormat;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

/**
 * Stand-in for the app's REST backend (see remote/APIService.kt),
 * for local runs and tests. Plain JDK HttpServer plus Gson, bound to 127.0.0.1, all state in memory.
 *
 * <p>Every path is served at the root. Auth: the raw session token in the {@code Authorization} header
 * (no "Bearer "); a call that needs it answers 401 {@code {"success":false,"message":...}} without a valid
 * one. Form bodies are application/x-www-form-urlencoded (repeated keys kept), JSON bodies are objects.
 *
 * <p>Refusals: where the app shows the body's message on a 2xx reply (login: {@code messages}; sign-up,
 * change-password, the rest: {@code message}) a refusal is 200 with {@code success:false}. The thought
 * endpoints (getUserFeedbackList, createUserFeedbackQuotes, updateUserFeedback), whose screens show the HTTP
 * reason phrase, refuse with 400/404; an unknown goal id is 404; social login refusals are 400 (the app
 * treats any 2xx there as success). Unknown path 404, wrong method 405, malformed JSON 400.
 *
 * <p>Run: {@code java -cp <classes>:stubs/server/resources:gson.jar com.solvilix.stubserver.StubServer [port]}
 * (default 8080). From a test: {@code StubServer s = StubServer.start(0); s.baseUrl(); ... s.stop();}
 * Seed data: /stubserver/categories.json and /stubserver/quotes.json on the classpath.
 */
public final class StubServer {

    // ------------------------------------------------------------------ public API

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        server.logRequests = true;
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println("StubServer listening on " + server.baseUrl());
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state and the seeded data. */
    public static StubServer start(int port) throws IOException {
        StubServer server = new StubServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    /** The port actually bound. */
    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" (trailing slash, as RetroClass.BASE_URL needs). */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Stops the server at once; calling it again does nothing. */
    public synchronized void stop() {
        if (!stopped) {
            stopped = true;
            http.stop(0);
        }
    }

    // ------------------------------------------------------------------ state

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter ISO =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final SecureRandom RNG = new SecureRandom();
    private static final AtomicLong ID_COUNTER = new AtomicLong();
    private static final Duration OTP_TTL = Duration.ofMinutes(15);
    private static final String MAIL_FROM = "no-reply@solvilix.local";

    private static final class User {
        final String id = newId();
        final Instant created = Instant.now();
        Instant modified = created;
        String email = "", firstName = "", lastName = "", utcOffSet = "", theme = "", facebookId;
        String passwordHash;                 // "salt:sha256" in hex; null = social-only account
        boolean push = true;
        List<String> categories = new ArrayList<>();
        final List<Device> devices = new ArrayList<>();
    }

    private static final class Device {
        final String id = newId();
        final Instant created = Instant.now();
        Instant modified = created;
        int type;
        String deviceId, token;
    }

    private static final class Goal {
        final String id = newId(), userId;
        final Instant created = Instant.now();
        Instant modified = created;
        String name, description;
        LocalDate deadline;
        int status, version;                 // 0 open, 1 achieved, 2 quit

        Goal(String userId) { this.userId = userId; }
    }

    private static final class Thought {
        final String id = newId(), userId, quoteId;
        final Instant created = Instant.now();
        Instant modified = created;
        String text;
        int version;

        Thought(String userId, String quoteId) { this.userId = userId; this.quoteId = quoteId; }
    }

    private record Category(String id, String name) {}
    private record Quote(String _id, String category, String quote) {}
    private record Otp(String userId, Instant expires) {}
    private record AppFeedback(String id, String userId, String text, Instant created) {}

    private final Instant seededAt = Instant.now();
    private final List<Category> categories = loadSeed("categories.json", "categories", Category[].class);
    private final List<Quote> quotes = loadSeed("quotes.json", "quotes", Quote[].class);
    private final Map<String, Quote> quotesById =
            quotes.stream().collect(Collectors.toMap(Quote::_id, q -> q, (a, b) -> a, LinkedHashMap::new));
    private final Set<String> categoryIds = categories.stream().map(Category::id).collect(Collectors.toSet());

    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> usersByEmail = new HashMap<>();
    private final Map<String, String> sessions = new HashMap<>();     // token -> user id
    private final Map<Integer, Otp> otps = new HashMap<>();
    private final Map<String, Goal> goals = new LinkedHashMap<>();
    private final Map<String, Thought> thoughts = new LinkedHashMap<>();
    private final List<AppFeedback> appFeedback = new ArrayList<>();

    private HttpServer http;
    private boolean stopped;
    private volatile boolean logRequests;

    private StubServer() {}

    // ------------------------------------------------------------------ routes

    private interface Handler { Object handle(Req r); }

    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    private static Route route(String method, String path, boolean auth, Handler h) {
        return new Route(method, Pattern.compile(path), auth, h);
    }

    private final List<Route> routes = List.of(
            route("POST", "/signup", false, this::signup),
            route("POST", "/login", false, this::login),
            route("DELETE", "/logout", true, this::logout),
            route("POST", "/forgot-password", false, this::forgotPassword),
            route("PATCH", "/password/reset/([^/]*)", false, this::resetPassword),
            route("PATCH", "/change-password", true, this::changePassword),
            route("POST", "/togglePush", true, this::togglePush),
            route("POST", "/auth/google", false, r -> socialLogin(r, false)),
            route("POST", "/auth/facebook", false, r -> socialLogin(r, true)),
            route("GET", "/listCategories", true, this::listCategories),
            route("POST", "/selectCategories", true, this::selectCategories),
            route("POST", "/addGoal", true, this::addGoal),
            route("GET", "/goalListing", true, this::goalListing),
            route("GET", "/goalListingHistory", true, this::goalListingHistory),
            route("POST", "/updateGoal/([^/]*)", true, this::updateGoal),
            route("POST", "/extendGoal/([^/]*)", true, this::extendGoal),
            route("GET", "/homePage/v1", true, this::homePage),
            route("GET", "/getUserFeedbackList", true, this::getUserFeedbackList),
            route("POST", "/createUserFeedbackQuotes", true, this::createUserFeedback),
            route("POST", "/updateUserFeedback", true, this::updateUserFeedback),
            route("POST", "/addFeedback", true, this::addFeedback));

    // ------------------------------------------------------------------ accounts

    private Object signup(Req r) {
        String email = normEmail(r.form("email")), password = r.form("password");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return refuse("A valid e-mail is required");
        if (blank(password)) return refuse("Password is required");
        if (usersByEmail.containsKey(email)) return refuse("An account with this e-mail already exists");
        User u = new User();
        u.email = email;
        u.firstName = trim(r.form("firstName"));
        u.lastName = trim(r.form("lastName"));
        u.utcOffSet = trim(r.form("utcOffSet"));
        u.passwordHash = hash(password);
        addUser(u);
        registerDevice(u, r);
        return ok("Signed up successfully", "token", newSession(u), "data", userJson(u));
    }

    private Object login(Req r) {
        String email = normEmail(r.form("username")), password = r.form("password");
        if (email == null || blank(password)) return loginRefused("E-mail and password are required");
        User u = usersByEmail.get(email);
        if (u != null && u.passwordHash == null)
            return loginRefused("This account signs in with Google or Facebook. Use Forgot Password to set a password.");
        if (u == null || !passwordMatches(u.passwordHash, password)) return loginRefused("Invalid e-mail or password");
        registerDevice(u, r);
        return ok("Logged in successfully", "messages", "Logged in successfully",
                "token", newSession(u), "data", userJson(u));
    }

    private static Object loginRefused(String message) {   // the login screen reads "messages" (plural)
        return obj("success", false, "messages", message, "message", message);
    }

    private Object logout(Req r) {
        sessions.remove(r.token);
        String deviceToken = r.form("deviceToken");
        if (!blank(deviceToken)) r.user.devices.removeIf(d -> deviceToken.equals(d.token));
        return ok("Logged out successfully");
    }

    private Object togglePush(Req r) {
        String push = trim(r.form("push"));
        if (!push.equalsIgnoreCase("true") && !push.equalsIgnoreCase("false")) return refuse("push must be true or false");
        r.user.push = Boolean.parseBoolean(push);
        r.user.modified = Instant.now();
        return ok(r.user.push ? "Push notifications enabled" : "Push notifications disabled",
                "pushNotification", r.user.push);
    }

    private Object changePassword(Req r) {
        String current = r.json("currentPassword"), next = r.json("newPassword"), confirm = r.json("confirmPassword");
        if (blank(current) || blank(next) || blank(confirm))
            return refuse("Current password, new password and confirm password are required");
        if (!passwordMatches(r.user.passwordHash, current)) return refuse("Current password is incorrect");
        if (!next.equals(confirm)) return refuse("New password and confirm password do not match");
        r.user.passwordHash = hash(next);
        r.user.modified = Instant.now();
        return ok("Password changed successfully");
    }

    private Object forgotPassword(Req r) {
        String email = normEmail(r.json("email"));
        if (email == null) return obj("success", false, "message", "E-mail is required", "statusCode", 400);
        User u = usersByEmail.get(email);
        if (u == null) return obj("success", false, "message", "No account is registered with this e-mail", "statusCode", 404);
        otps.values().removeIf(o -> o.userId().equals(u.id));      // only the newest code works
        int otp;
        do { otp = 100_000 + RNG.nextInt(900_000); } while (otps.containsKey(otp));
        otps.put(otp, new Otp(u.id, Instant.now().plus(OTP_TTL)));

        String messageId = "<" + UUID.randomUUID() + "@stubserver.local>";
        String mail = "From: Solvilix <" + MAIL_FROM + ">\nTo: " + email + "\nMessage-ID: " + messageId
                + "\nSubject: Your Solvilix password reset code\n\nHi " + u.firstName + ",\n\nYour one-time code is "
                + otp + ". It expires in " + OTP_TTL.toMinutes() + " minutes.\n";
        long t0 = System.nanoTime();
        System.out.println("[StubServer mail]\n" + mail + "[end of mail]");
        int elapsedMs = (int) ((System.nanoTime() - t0) / 1_000_000);
        Object sendRecord = obj("envelopeTime", elapsedMs, "messageTime", elapsedMs,
                "envelope", obj("from", MAIL_FROM, "to", List.of(email)),
                "rejected", List.of(), "response", "250 2.0.0 OK: message written to the StubServer log",
                "accepted", List.of(email), "messageId", messageId,
                "messageSize", mail.getBytes(StandardCharsets.UTF_8).length);
        return ok("A one-time password has been sent to " + email, "otp", otp, "statusCode", 200, "data", sendRecord);
    }

    private Object resetPassword(Req r) {
        Integer code = parseIntOrNull(r.param(1));
        Otp otp = code == null ? null : otps.get(code);
        if (otp == null || otp.expires().isBefore(Instant.now())) {
            if (otp != null) otps.remove(code);
            return refuse("Invalid or expired OTP");
        }
        String next = r.form("newPassword"), verify = r.form("verifyPassword");
        if (blank(next)) return refuse("New password is required");
        if (!next.equals(verify)) return refuse("Passwords do not match");
        otps.remove(code);
        User u = users.get(otp.userId());
        u.passwordHash = hash(next);
        u.modified = Instant.now();
        sessions.values().removeIf(u.id::equals);                // a reset ends every session
        return ok("Password has been reset. Log in with your new password.");
    }

    /** /auth/google and /auth/facebook: find or create the account, open a session, reply flat. */
    private Object socialLogin(Req r, boolean facebook) {
        String email = normEmail(r.form("email")), id = trim(r.form("id")), name = trim(r.form("name"));
        User u = null;
        if (facebook && !id.isEmpty())
            u = users.values().stream().filter(x -> id.equals(x.facebookId)).findFirst().orElse(null);
        if (u == null && email != null) u = usersByEmail.get(email);
        boolean created = u == null;
        if (created) {
            // a Google id is an ID token (new every time), so only the e-mail can find the account again
            if (email == null && (!facebook || id.isEmpty())) throw new Fail(400, "email is required");
            u = new User();
            u.email = email == null ? "" : email;
            int space = name.indexOf(' ');
            u.firstName = space < 0 ? name : name.substring(0, space);
            u.lastName = space < 0 ? "" : name.substring(space + 1).trim();
            if (u.firstName.isEmpty() && email != null) u.firstName = email.substring(0, email.indexOf('@'));
            u.utcOffSet = trim(r.form("utcOffSet"));
            addUser(u);
        }
        if (facebook && !id.isEmpty()) u.facebookId = id;
        registerDevice(u, r);
        return ok(created ? "Account created" : "Logged in successfully",
                "token", newSession(u), "_id", u.id, "firstName", u.firstName, "lastName", u.lastName,
                "email", u.email, "newUserCreated", created, "isPasswordSet", u.passwordHash != null,
                "pushNotification", u.push, "theme", u.theme, "offset", u.utcOffSet,
                facebook ? "category" : "categories", new ArrayList<>(u.categories));
    }

    private void addUser(User u) {
        users.put(u.id, u);
        if (!u.email.isEmpty()) usersByEmail.put(u.email, u);
    }

    private String newSession(User u) {
        byte[] bytes = new byte[24];
        RNG.nextBytes(bytes);
        String token = HexFormat.of().formatHex(bytes);
        sessions.put(token, u.id);
        return token;
    }

    /** Records the device the request came from (matched by deviceId, else by deviceToken). */
    private static void registerDevice(User u, Req r) {
        String deviceId = trim(r.form("deviceId")), token = trim(r.form("deviceToken"));
        if (deviceId.isEmpty() && token.isEmpty()) return;
        Device d = u.devices.stream()
                .filter(x -> deviceId.isEmpty() ? token.equals(x.token) : deviceId.equals(x.deviceId))
                .findFirst().orElse(null);
        if (d == null) {
            d = new Device();
            u.devices.add(d);
        }
        d.deviceId = deviceId;
        d.token = token;
        Integer type = parseIntOrNull(r.form("deviceType"));
        d.type = type == null ? 1 : type;
        d.modified = Instant.now();
    }

    /** The user object of /login and /signup (the union of both models' keys). */
    private static Object userJson(User u) {
        List<Object> devices = u.devices.stream().map(d -> obj("_id", d.id, "deviceType", d.type,
                "deviceId", d.deviceId, "deviceToken", d.token,
                "created_at", iso(d.created), "modified_at", iso(d.modified))).collect(Collectors.toList());
        return obj("_id", u.id, "firstName", u.firstName, "lastName", u.lastName, "email", u.email,
                "phoneNumber", "", "dateOfBirth", "", "utcOffSet", u.utcOffSet, "theme", u.theme, "role", 1,
                "isPasswordSet", u.passwordHash != null, "pushNotification", u.push,
                "categories", new ArrayList<>(u.categories), "deviceDetails", devices,
                "created_at", iso(u.created), "modified_at", iso(u.modified));
    }

    // ------------------------------------------------------------------ categories

    private Object listCategories(Req r) {      // pageNo accepted and ignored: the app asks for page 1 only
        return ok("Categories", "data", categories.stream()
                .map(c -> obj("id", c.id(), "name", c.name())).collect(Collectors.toList()));
    }

    private Object selectCategories(Req r) {
        List<String> picks = r.formAll("categories");          // absent = leave the picks unchanged
        String theme = trim(r.form("theme"));                  // empty = leave the theme unchanged
        if (picks != null) {
            List<String> clean = picks.stream().map(String::trim).filter(s -> !s.isEmpty()).distinct()
                    .collect(Collectors.toList());
            for (String c : clean) if (!categoryIds.contains(c)) return refuse("Unknown category: " + c);
            r.user.categories = new ArrayList<>(clean);
        }
        if (!theme.isEmpty()) r.user.theme = theme;
        r.user.modified = Instant.now();
        return ok("Preferences saved", "data", obj("categories", r.user.categories, "theme", r.user.theme));
    }

    // ------------------------------------------------------------------ goals

    private Object addGoal(Req r) {
        String name = trim(r.form("goalName"));
        LocalDate deadline = parseDate(r.form("goalCompletionDate"));
        if (name.isEmpty()) return refuse("Goal name is required");
        if (deadline == null) return refuse("goalCompletionDate must be a date (yyyy-MM-dd)");
        Goal g = new Goal(r.user.id);
        g.name = name;
        g.description = trim(r.form("goalDescription"));
        g.deadline = deadline;
        goals.put(g.id, g);
        return ok("Goal added", "data", goalJson(g));
    }

    private Object goalListing(Req r) {         // pageNo accepted and ignored: the app shows one list
        return ok("Goals", "data", goalsOf(r.user, true).stream()
                .sorted(Comparator.comparing((Goal g) -> g.deadline).thenComparing(g -> g.created))
                .map(g -> obj("goalId", g.id, "goalName", g.name, "goalDescription", g.description,
                        "goalCompletionDate", iso(g.deadline), "userId", g.userId, "status", statusText(g)))
                .collect(Collectors.toList()));
    }

    private Object goalListingHistory(Req r) {
        return ok("Goal history", "data", goalsOf(r.user, false).stream()
                .sorted(Comparator.comparing((Goal g) -> g.modified).reversed())
                .map(StubServer::goalJson).collect(Collectors.toList()));
    }

    private Object updateGoal(Req r) {
        Goal g = ownGoal(r);
        JsonElement status = r.jsonBody().get("status");
        Integer s = null;
        try { if (status != null && status.isJsonPrimitive()) s = status.getAsInt(); } catch (NumberFormatException ignored) { }
        if (s == null || (s != 1 && s != 2)) return refuse("status must be 1 (achieved) or 2 (quit)");
        if (g.status != 0) return refuse("This goal is already closed (" + statusText(g) + ")");
        g.status = s;
        touch(g);
        return ok(s == 1 ? "Goal marked as achieved" : "Goal marked as quit", "data", goalJson(g));
    }

    private Object extendGoal(Req r) {
        Goal g = ownGoal(r);
        String title = trim(r.form("goalTitle"));
        LocalDate deadline = parseDate(r.form("goalCompletionDate"));
        if (g.status != 0) return refuse("Only open goals can be extended");
        if (title.isEmpty()) return refuse("Goal title is required");
        if (deadline == null) return refuse("goalCompletionDate must be a date (yyyy-MM-dd)");
        g.name = title;
        if (r.form("goalDescription") != null) g.description = trim(r.form("goalDescription"));
        g.deadline = deadline;
        touch(g);
        return ok("Goal extended", "data", goalJson(g));
    }

    private Goal ownGoal(Req r) {
        Goal g = goals.get(r.param(1));
        if (g == null || !g.userId.equals(r.user.id)) throw new Fail(404, "Goal not found");
        return g;
    }

    private List<Goal> goalsOf(User u, boolean open) {
        return goals.values().stream().filter(g -> g.userId.equals(u.id) && (g.status == 0) == open)
                .collect(Collectors.toList());
    }

    private static void touch(Goal g) {
        g.version++;
        g.modified = Instant.now();
    }

    /** What the history row shows as is. */
    private static String statusText(Goal g) {
        return switch (g.status) { case 1 -> "Achieved"; case 2 -> "Quit"; default -> "Active"; };
    }

    private static Object goalJson(Goal g) {
        return obj("_id", g.id, "goalName", g.name, "goalDescription", g.description, "deadline", iso(g.deadline),
                "status", statusText(g), "userId", g.userId, "__v", g.version,
                "created_at", iso(g.created), "modified_at", iso(g.modified));
    }

    // ------------------------------------------------------------------ quotes and thoughts

    /** Quote of the day (UTC) among the user's categories, or among all quotes when none match. */
    private Object homePage(Req r) {
        List<Quote> pool = quotes.stream().filter(q -> r.user.categories.contains(q.category()))
                .collect(Collectors.toList());
        if (pool.isEmpty()) pool = quotes;
        Quote q = pool.isEmpty() ? null
                : pool.get((int) Math.floorMod(LocalDate.now(ZoneOffset.UTC).toEpochDay(), (long) pool.size()));
        Thought mine = q == null ? null : thoughts.values().stream()
                .filter(t -> t.userId.equals(r.user.id) && t.quoteId.equals(q._id()))
                .max(Comparator.comparing(t -> t.modified)).orElse(null);
        Object quoteData = q == null ? null : obj("_id", q._id(), "quote", q.quote(), "category", q.category(),
                "__v", 0, "created_at", iso(seededAt), "modified_at", iso(seededAt));
        return ok("Home", "data", obj("quoteData", quoteData, "feedbackData", mine == null ? null : thoughtJson(mine, false)));
    }

    private Object getUserFeedbackList(Req r) {
        long pageNo = parseLongParam(r.query("pageNo"), 1);
        long limit = parseLongParam(r.query("limit"), 8);
        if (pageNo < 1 || limit < 1) throw new Fail(400, "pageNo and limit must be positive");
        List<Thought> mine = thoughts.values().stream().filter(t -> t.userId.equals(r.user.id))
                .sorted(Comparator.comparing((Thought t) -> t.created).reversed()).collect(Collectors.toList());
        List<Object> page = mine.stream().skip((pageNo - 1) * limit).limit(limit)
                .map(t -> thoughtJson(t, true)).collect(Collectors.toList());
        return ok("Thoughts", "data", obj("allUserFeedbackData", page, "count", mine.size()));
    }

    private Object createUserFeedback(Req r) {
        String text = trim(r.json("feedbackText")), quoteId = trim(r.json("quoteId"));
        if (text.isEmpty()) throw new Fail(400, "feedbackText is required");
        if (!quotesById.containsKey(quoteId)) throw new Fail(404, "Quote not found");
        Thought t = new Thought(r.user.id, quoteId);
        t.text = text;
        thoughts.put(t.id, t);
        return ok("Thought saved", "data", thoughtJson(t, false));
    }

    private Object updateUserFeedback(Req r) {
        String text = trim(r.json("feedbackText"));
        Thought t = thoughts.get(trim(r.json("id")));
        if (t == null || !t.userId.equals(r.user.id)) throw new Fail(404, "Thought not found");
        if (text.isEmpty()) throw new Fail(400, "feedbackText is required");
        t.text = text;
        t.version++;
        t.modified = Instant.now();
        return ok("Thought updated", "data", thoughtJson(t, false));
    }

    /** quoteId is the id string, or with populated=true the quote object {"_id","quote"} (null if unknown). */
    private Object thoughtJson(Thought t, boolean populated) {
        Quote q = quotesById.get(t.quoteId);
        Object quoteId = !populated ? t.quoteId : q == null ? null : obj("_id", q._id(), "quote", q.quote());
        return obj("_id", t.id, "feedbackText", t.text, "quoteId", quoteId, "userId", t.userId, "__v", t.version,
                "created_at", iso(t.created), "modified_at", iso(t.modified));
    }

    private Object addFeedback(Req r) {
        String text = trim(r.form("feedback"));
        if (text.isEmpty()) return refuse("Feedback cannot be empty");
        AppFeedback f = new AppFeedback(newId(), r.user.id, text, Instant.now());
        appFeedback.add(f);
        return ok("Thank you for your feedback", "data", obj("_id", f.id(), "feedbackContent", f.text(),
                "userId", f.userId(), "__v", 0, "created_at", iso(f.created()), "modified_at", iso(f.created())));
    }

    // ------------------------------------------------------------------ HTTP plumbing

    /** A refusal carried to the client as {status, {"success":false,"message":...}}. */
    private static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int status;

        Fail(int status, String message) {
            super(message, null, false, false);
            this.status = status;
        }
    }

    private static final class Req {
        final Matcher path;
        final String body, rawQuery, authorization;
        String token;
        User user;
        private Map<String, List<String>> form, query;
        private JsonObject json;

        Req(HttpExchange ex, Matcher path) throws IOException {
            this.path = path;
            this.body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            this.rawQuery = ex.getRequestURI().getRawQuery();
            this.authorization = ex.getRequestHeaders().getFirst("Authorization");
        }

        String param(int group) { return path.group(group); }

        String form(String key) {
            List<String> values = formAll(key);
            return values == null ? null : values.get(0);
        }

        List<String> formAll(String key) {
            if (form == null) form = parseUrlEncoded(body);
            return form.get(key);
        }

        String query(String key) {
            if (query == null) query = parseUrlEncoded(rawQuery);
            List<String> values = query.get(key);
            return values == null ? null : values.get(0);
        }

        JsonObject jsonBody() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(body);
                    if (!e.isJsonObject()) throw new Fail(400, "The body must be a JSON object");
                    json = e.getAsJsonObject();
                } catch (JsonParseException e) {
                    throw new Fail(400, "Malformed JSON body");
                }
            }
            return json;
        }

        /** A JSON string/number/boolean member as text, null when absent or not a primitive. */
        String json(String key) {
            JsonElement e = jsonBody().get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object body;
        try {
            body = dispatch(ex);
        } catch (Fail f) {
            status = f.status;
            body = refuse(f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            body = refuse("Internal error: " + e);
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
        if (logRequests) System.out.println(ex.getRequestMethod() + " " + ex.getRequestURI() + " -> " + status);
    }

    private Object dispatch(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        boolean pathKnown = false;
        for (Route route : routes) {
            Matcher m = route.path().matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (!route.method().equals(ex.getRequestMethod())) continue;
            Req r = new Req(ex, m);
            synchronized (this) {
                if (route.auth()) authenticate(r);
                return route.handler().handle(r);
            }
        }
        throw pathKnown ? new Fail(405, "Method not allowed") : new Fail(404, "No such endpoint: " + path);
    }

    private void authenticate(Req r) {
        String token = r.authorization == null ? "" : r.authorization.trim();
        if (token.isEmpty()) throw new Fail(401, "Authorization token missing");
        String userId = sessions.get(token);
        if (userId == null) throw new Fail(401, "Invalid or expired session token");
        r.token = token;
        r.user = users.get(userId);
    }

    private static Map<String, List<String>> parseUrlEncoded(String s) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return map;
        try {
            for (String pair : s.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                map.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
            }
        } catch (IllegalArgumentException e) {
            throw new Fail(400, "Malformed url-encoded data");
        }
        return map;
    }

    // ------------------------------------------------------------------ helpers

    /** A JSON object from alternating keys and values, in order. */
    private static Map<String, Object> obj(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return map;
    }

    private static Map<String, Object> ok(String message, Object... more) {
        Map<String, Object> map = obj("success", true, "message", message);
        map.putAll(obj(more));
        return map;
    }

    private static Map<String, Object> refuse(String message) {
        return obj("success", false, "message", message);
    }

    private static String iso(Instant t) { return ISO.format(t); }

    private static String iso(LocalDate d) { return iso(d.atStartOfDay(ZoneOffset.UTC).toInstant()); }

    /** 24 hex digits, shaped like the Mongo ids the real backend hands out. */
    private static String newId() {
        return String.format("%08x%08x%08x", Instant.now().getEpochSecond(), RNG.nextInt(), ID_COUNTER.incrementAndGet());
    }

    private static boolean blank(String s) { return s == null || s.isBlank(); }

    private static String trim(String s) { return s == null ? "" : s.trim(); }

    private static String normEmail(String s) { return blank(s) ? null : s.trim().toLowerCase(); }

    private static LocalDate parseDate(String s) {
        try { return s == null ? null : LocalDate.parse(s.trim()); } catch (DateTimeParseException e) { return null; }
    }

    private static Integer parseIntOrNull(String s) {
        try { return s == null ? null : Integer.valueOf(s.trim()); } catch (NumberFormatException e) { return null; }
    }

    private static long parseLongParam(String s, long fallback) {
        if (blank(s)) return fallback;
        try { return Long.parseLong(s.trim()); } catch (NumberFormatException e) { throw new Fail(400, "Not a number: " + s); }
    }

    private static String hash(String password) {
        byte[] salt = new byte[16];
        RNG.nextBytes(salt);
        return HexFormat.of().formatHex(salt) + ":" + HexFormat.of().formatHex(sha256(salt, password));
    }

    private static boolean passwordMatches(String stored, String password) {
        if (stored == null || password == null) return false;
        int colon = stored.indexOf(':');
        byte[] salt = HexFormat.of().parseHex(stored.substring(0, colon));
        return MessageDigest.isEqual(HexFormat.of().parseHex(stored.substring(colon + 1)), sha256(salt, password));
    }

    private static byte[] sha256(byte[] salt, String password) {
        try {
            MessageDigest md = MessageDigest.getInstance("SHA-256");
            md.update(salt);
            return md.digest(password.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> List<T> loadSeed(String file, String key, Class<T[]> type) {
        String resource = "/stubserver/" + file;
        try (InputStream in = StubServer.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException(resource + " is not on the classpath (add stubs/server/resources)");
            JsonObject root = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            return List.of(GSON.fromJson(root.get(key), type));
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + resource, e);
        }
    }
}
