/*
 * Stand-in for the app's backend server (the "*.aspx?action=..." JSON API), which can't be had.
 * A small working replacement: JDK com.sun.net.httpserver, state in memory, seeded at start from
 * data.json beside this file (class path /server/data.json). Every answer is computed from the
 * request and the state. Stand-ins inside it: PayCenter (billing) always answers unpaid and moves
 * no balance; CallUser (a telephony platform) records the request and places no call; SMS codes
 * are written to the log instead of being sent.
 *
 * Start: StubServer.start(port) (0 = a free port), port(), stop(); main(args) takes args[0].
 * Tests read the SMS code with lastCode(phone) and every logged line with log().
 * Paths: any "/"-collapsed "<Page>.aspx?action=<name>", page and action case-insensitive; GET or
 * POST; parameters from the query string, a form-urlencoded or text/plain "k=v&k=v" body, or
 * multipart (file parts "userphoto" / "userfile"). The credential is parameter "token" (A) or
 * "CredentialsContent" (B), or a "token=" cookie. L = needs it, else msg 0 / LoginState 0.
 * Reply: {msg, msgbox, CurPage, PageCount, PageHtml, Content, LoginState[, otherContent][, PageContent]};
 * msg 200 = ok, 0 = not logged in, 1 = refused, 100 = balance too low. Lists page by
 * CurPage (1-based, echoed) and PageSize (default 10); PageCount = ceil(total / PageSize).
 *
 * PubInfo.aspx   checkversion (versionCode): 200 + Content notes + msgbox URL only if data.json's "version"
 *                {versionCode, url, notes} names a newer one, else 1
 *                ConsultClassfyList: PageContent [{ConsultClassfyId, SuperConsultClassfyId, TitleShort, TitleName}]
 *                CityList *: PageContent [{CityId, CityName, SuperCity, OrderId, childList}]
 * SelfUserInfo.aspx
 *   reg_getcode (PhoneNum) issues a 4-digit code (log); reg (PhoneNum, Pwd, pincode) and login
 *   (username|PhoneNum, password|Pwd): Content = token, otherContent = own user + token
 *   resetpwd_getcode (PhoneNum); resetpwd (PhoneNum, Pwd, pincode); changepwd L (UserPwdOld, UserPwd)
 *   getuserbaseinfo L, getUserAllinfo L: otherContent = own user; getuseraccountinfo L: otherContent = account
 *   saveuserdata L (Nick, UserSex, birthday, EmotionalState, Career, file userphoto): otherContent = own user
 *   MyAttentionList L (paging): followed counsellors, newest first
 *   EvaluateCallRecord L (UserCallRecordId, ZhujiaoEvaluateContent, EvaluateScore 1-5)
 *   getUserAD (Top): PageContent [banner + its counsellor's user keys]
 *   RechargeList * L (paging): PageContent [RechargeId, RechargeCode, RechargeType(Name), RechargeState(Name), RechargeMoney, ...]
 *   CallRecordList * L (IsEvaluate -1 all / 0 to evaluate / 1 evaluated, paging): PageContent [call record + otherUserInfo]
 *   MessageList * L (MessageType -1 all / 10 private / 1 system, paging): PageContent [UserMessageId, MessageType, MessageContent, SendTime, IsRead]
 * OtherUserInfo.aspx (ZhuanJiaInfo.aspx is the same page)
 *   zhuanjiainfo (ViewUserId): otherContent = counsellor detail (viewer-relative IsAttention, IsFans, IsBanckName)
 *   AddAttention / RemoveAttention L (ViewUserId); AddBlank L (ViewUserId, IsReport 0 = blacklist,
 *   1 = report with ReportTitle, ReportContent; no ViewUserId = feedback); RemoveBlank L (ViewUserId)
 *   SendMessage L (ViewUserId, MessageContent); DelMessage L (UserMessageId)
 *   CallUser L (ViewUserId): 100 balance < UserCharge, 1 not callable, 200 (records an unconnected call)
 *   ZhuanJiaContent * (ViewUserId): otherContent = {SelfIntroduction:{SelfIntroduction}, UserCallRecord, AskAnswer, UserArticle, UserCallRecordEvaluate}
 *   ZhuanJiaCount * (ViewUserId): otherContent = {CallRecordCount, infoCount, EvaluateCount, AnswerCount, ArticleCount}
 *   AnswerList * (ViewUserId, paging): the counsellor's answers; EvaluateList * (ViewUserId, paging): evaluations of them
 * QuerList.aspx  QueryUserList (OrderType 0 default / 1 consults / 2 recommended / 3 followers / 4 consult length,
 *                ConsultClassfyId, CityId, UserSex, UserType, UserCharge1/2, UserAge1/2, ProfessionalQualificationsId,
 *                UserZXID or Keyword, UserOnlineState 0 = free today (callable now); -1 = no limit; paging): PageContent [counsellor]
 * Ask.aspx       GetList (IsViewAll 0 = mine L, UserId, ConsultClassfyId, Keyword, paging), SearchList * (Keyword, paging):
 *                PageContent [question]; GetProblemInfo (AskProblemId): otherContent = question + ListAnswer/ListAskAnswer
 *                (each with ListPump/ListAskPump, ListAskThank) + ListCallInfo; ProblemSub L (ProblemTitle, ProblemContent,
 *                ConsultClassfyId, IsAnonymous, IsCanCall, CallCharge); ProblemThank L (AskAnswerId, ThankContent, AccountBi);
 *                PumbSub L (AskProblemId, AskAnswerId, PumpContent); OpenTel L (AskProblemId, CallCharge);
 *                AnswerSub * L, counsellors only (AskProblemId, AnswerContent): adds an answer;
 *                ThankList * (AskAnswerId, paging): PageContent [thank]
 * Psychtest.aspx GetList (OrderType 1 new / 2 hot, PsychtestType, ConsultClassfyId, paging); GetTestDetail (PsychtestId):
 *                otherContent = test + ListQuest[ListAnser]; ClickTest (PsychtestId): Content = Click;
 *                TestResult L (PsychtestId, quest_<PsychtestQuestId> = <PsychtestAnserId>): msgbox = Content = result HTML
 * PsychArticle.aspx GetList (OrderType 1 new / 2 hot, ConsultClassfyId, UserId or ViewUserId, paging)
 * PayCenter.aspx CardPay, AliPay, WeixinPayGetInfo (RechargeMoney, ...), AliPayReturn, WeixinPayReturn L:
 *                always msg 1, ResultCode 1 (unpaid); the first three record an unpaid recharge.
 * (* = action name chosen here; the app's missing loaders use the same names.)
 * Other paths: /apppsyarticleshow{id} and / give HTML, and so does /appcontentshow{n} for each n in
 * data.json's "pages" (another n: 404); image paths a tiny PNG.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

/**
 * All request state lives in this instance and is read or changed only while holding its monitor.
 * handle() runs api() inside synchronized(this), serveStatic locks around file and article access,
 * and lastCode(), log() and log(String) are synchronized too.
 */
public class StubServer {

    /**
     * Profile fields that user() copies as numbers; a key missing from the stored user comes out
     * as 0 through num().
     */
    private static final String[] INT_KEYS = {"UserId", "UserSex", "CityId", "UserType", "UserCharge", "grade",
            "ProfessionalQualificationsId", "UserCallState", "UserFangdianState", "UserOnlineState",
            "CallConnectFailedCount", "CallMissCount", "CallLack30SCount", "DailSuccessCount", "DailSuccessLength"};
    /**
     * Profile fields that user() copies as text; a missing key comes out as the empty string
     * through str().
     */
    private static final String[] STR_KEYS = {"UserZXID", "ShowUserName", "Birthday", "RenzhengTitle", "SelfIntroduction",
            "Experience", "UserMood", "UserAvatars", "GraduateInstitutions", "EmotionalState", "CulturalDegree", "Career", "Duties"};
    /**
     * Balance and score fields shown by account() and appended to the caller's own view by self().
     * AccountBi is what callUser and thank() check and spend; AccountDou is what a thanked author
     * receives.
     */
    private static final String[] ACCOUNT_KEYS = {"AccountBi", "AccountDou", "Account1", "Account2", "Integration",
            "Integration1", "Grade", "Grade1", "Charm", "Charm1"};
    /**
     * 10 * 60 * 1000 = 600000 ms. checkCode refuses a code older than this, counted from when
     * sendCode issued it.
     */
    private static final long CODE_LIFE = 10 * 60 * 1000L;

    /**
     * HTML escaping is off, so '<', '>', '=' and '&' in result HTML and URLs reach the client as
     * written, not as Gson's default unicode escapes.
     */
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final HttpServer http;
    private final JsonObject data;
    /**
     * A TreeMap keyed by UserId, so users.values() walks in ascending id order; byPhone therefore
     * returns the lowest id when several share a phone.
     */
    private final Map<Integer, JsonObject> users = new TreeMap<Integer, JsonObject>();
    private final Map<Integer, String> cityNames = new HashMap<Integer, String>();
    /**
     * Maps each city id to its direct parent id, 0 at top level. queryUsers uses it so a filter on
     * a city also matches users in its direct child cities, one level only.
     */
    private final Map<Integer, Integer> cityParents = new HashMap<Integer, Integer>();
    private final Map<Integer, String> categoryNames = new HashMap<Integer, String>();
    /**
     * Seed records from data.json, changed in place. New records are appended, so list order is
     * insertion order and newestFirst() only has to reverse it.
     */
    private final List<JsonObject> questions, answers, pumps, thanks, calls, messages, articles, tests, banners;
    private final JsonObject pages;
    private final List<JsonObject> recharges = new ArrayList<JsonObject>();
    private final List<JsonObject> callRequests = new ArrayList<JsonObject>();
    private final List<String> follows = new ArrayList<String>();   // "follower>followed", oldest first
    private final List<String> blacklist = new ArrayList<String>(); // "owner>blocked"
    /**
     * Maps a token to a UserId. Each sign-in adds a token without removing older ones, so one user
     * may hold several; resetPassword drops them all.
     */
    private final Map<String, Integer> tokens = new HashMap<String, Integer>();
    private final Map<String, String[]> codes = new HashMap<String, String[]>(); // phone -> {purpose, code, time}
    /**
     * Unlike codes, entries here are never removed when a code is used or expires, so a test can
     * still read a code after it was consumed.
     */
    private final Map<String, String> lastCodes = new HashMap<String, String>();
    /**
     * Uploaded photo bytes keyed by the exact request path; serveStatic sends these before any
     * generated image.
     */
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();
    private final List<String> log = new ArrayList<String>();
    private final Random random = new Random();
    /**
     * One counter serves users, messages, calls, questions, answers, thanks, pumps, recharges and
     * photo names alike, so ids created at run time never repeat across record types.
     */
    private int nextId = 1000;

    /**
     * The loading order matters. Categories and cities are indexed before users are read because
     * user() looks their names up, and users must be loaded before calls copy each counsellor's
     * UserCharge.
     */
    private StubServer(int port) throws IOException {
        // Read from the class path, so data.json has to be packaged beside this class under
        // /server.
        InputStream in = StubServer.class.getResourceAsStream("/server/data.json");
        data = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        in.close();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonArray c = e.getAsJsonArray();
            categoryNames.put(c.get(0).getAsInt(), c.get(2).getAsString());
        }
        indexCities(data.getAsJsonArray("cities"), 0);
        for (JsonObject u : list("users")) {
            // Seed passwords are plain text in data.json and are replaced here by their SHA-256
            // hex, so login and changePassword compare hashes on both sides.
            u.addProperty("_Pwd", hash(str(u, "_Pwd")));
            users.put(num(u, "UserId"), u);
        }
        questions = list("questions");
        answers = list("answers");
        pumps = list("pumps");
        thanks = list("thanks");
        calls = list("calls");
        messages = list("messages");
        articles = list("articles");
        banners = list("banners");
        tests = list("tests");
        pages = data.getAsJsonObject("pages");
        // Each seed call keeps its own copy of the counsellor's charge at startup; later changes
        // to the user's UserCharge do not alter calls already recorded.
        for (JsonObject c : calls) {
            c.addProperty("UserCharge", num(users.get(num(c, "_CounselorId")), "UserCharge"));
        }
        for (JsonObject t : tests) {
            int order = 0;
            for (JsonElement qe : t.getAsJsonArray("ListQuest")) {
                JsonObject q = qe.getAsJsonObject();
                // Question ids are derived from the test: the second question of test 7 gets 7 *
                // 100 + 2 = 702, and its third option gets 702 * 10 + 3 = 7023. TestResult matches
                // the client's answers against these numbers. Ids stay distinct only while a test
                // has fewer than 100 questions and each question fewer than 10 options.
                int questId = num(t, "PsychtestId") * 100 + ++order;
                q.addProperty("PsychtestQuestId", questId);
                q.addProperty("PsychtestId", num(t, "PsychtestId"));
                q.addProperty("QuestOrder", order);
                q.addProperty("ImgUrl", str(q, "ImgUrl"));
                JsonArray options = new JsonArray();
                int answerOrder = 0;
                // Seed options are compact arrays of [content, score, optional goto order]. Each
                // is rewritten as a full option object, with GotoQuestOrder 0 when the third
                // element is absent.
                for (JsonElement ae : q.getAsJsonArray("ListAnser")) {
                    JsonArray a = ae.getAsJsonArray();
                    JsonObject o = new JsonObject();
                    o.addProperty("PsychtestAnserId", questId * 10 + ++answerOrder);
                    o.addProperty("PsychtestQuestId", questId);
                    o.addProperty("AnserContent", a.get(0).getAsString());
                    o.addProperty("ImgUrl", "");
                    o.addProperty("AnserScore", a.get(1).getAsInt());
                    o.addProperty("GotoQuestOrder", a.size() > 2 ? a.get(2).getAsInt() : 0);
                    o.addProperty("AnserOrder", answerOrder);
                    options.add(o);
                }
                q.add("ListAnser", options);
            }
        }
        // Bound to the loopback address only; a backlog of 0 leaves the queue length to the system
        // default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // One context at '/' receives every path, and handle() separates .aspx API calls from
        // pages and images.
        http.createContext("/", exchange -> handle(exchange));
    }

    /**
     * Port 0 lets the OS choose a port, which port() reports afterwards. IOExceptions from reading
     * data.json or binding the port surface as IllegalStateException.
     */
    public static StubServer start(int port) {
        try {
            StubServer server = new StubServer(port);
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start on port " + port, e);
        }
    }

    /**
     * args[0] is required and must be an integer; 0 picks a free port, and the printed line shows
     * the one actually bound.
     */
    public static void main(String[] args) {
        StubServer server = start(Integer.parseInt(args[0]));
        System.out.println("[stub] server stand-in listening on http://127.0.0.1:" + server.port() + "/");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /**
     * A delay of 0 stops at once, without waiting for exchanges still in progress.
     */
    public void stop() {
        http.stop(0);
    }

    /** The last SMS code issued for this phone (reg_getcode / resetpwd_getcode), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** Every logged line so far. */
    public synchronized List<String> log() {
        // Returns a copy, so a caller can iterate it while request threads keep appending.
        return new ArrayList<String>(log);
    }

    /**
     * The monitor is reentrant, so sendCode can log from inside api() while handle() already holds
     * the lock.
     */
    private synchronized void log(String line) {
        log.add(line);
        System.out.println("[stub] " + line);
    }

    // ---------------------------------------------------------------- transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            // Runs of slashes collapse to one, so '//Ask.aspx' routes like '/Ask.aspx'. The raw
            // path is used, so percent-escapes stay undecoded.
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/");
            // The body is read before branching, for static requests too.
            byte[] body = readAll(ex.getRequestBody());
            // The .aspx test ignores case; every other path is a page or an image.
            if (!path.toLowerCase().endsWith(".aspx")) {
                serveStatic(ex, path);
                return;
            }
            // Keys ignore case, so 'pwd', 'Pwd' and 'PWD' name one parameter. The query string is
            // parsed first, so a body parameter with the same name overwrites the query value.
            Map<String, String> p = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
            List<byte[]> uploads = new ArrayList<byte[]>();
            parseForm(ex.getRequestURI().getRawQuery(), p);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/")) {
                parseMultipart(body, type, p, uploads);
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8), p);
            }
            // Takes the last path segment, drops its five characters of '.aspx' and lower-cases
            // the rest: '/api/Ask.aspx' gives 'ask'.
            String page = path.substring(path.lastIndexOf('/') + 1, path.length() - 5).toLowerCase();
            Req r = new Req(page, p.containsKey("action") ? p.get("action") : "", p, uploads);
            // The token parameter wins, then CredentialsContent. The cookie is consulted only when
            // both parameters are empty.
            String token = r.s("token").isEmpty() ? r.s("CredentialsContent") : r.s("token");
            String cookie = ex.getRequestHeaders().getFirst("Cookie");
            if (token.isEmpty() && cookie != null) {
                // Takes the first 'token=' value in the header, up to a ';' or whitespace.
                Matcher m = Pattern.compile("token=([^;\\s]+)").matcher(cookie);
                if (m.find()) token = m.group(1);
            }
            String host = ex.getRequestHeaders().getFirst("Host");
            // Photo and image URLs in replies are built from the Host header the client used, so
            // they point back to this server as the device reached it. Without Host, the loopback
            // address and the bound port are used.
            r.base = "http://" + (host == null ? "127.0.0.1:" + port() : host);
            JsonObject reply;
            // The token lookup and the action run under one lock, so concurrent requests see and
            // change state one at a time. An unknown or revoked token leaves me null and blanks
            // r.token, so no reply echoes an invalid token.
            synchronized (this) {
                r.me = tokens.containsKey(token) ? users.get(tokens.get(token)) : null;
                r.token = r.me == null ? "" : token;
                reply = api(r);
            }
            log(ex.getRequestMethod() + " " + path + " action=" + r.action + " " + p + " -> msg="
                    + (reply.has("msg") ? reply.get("msg") : "") + " " + str(reply, "msgbox"));
            send(ex, 200, "application/json; charset=utf-8", gson.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            // Any exception while parsing or handling gives a plain-text 500 instead of the JSON
            // envelope. This includes NumberFormatException from an integer parameter too long for
            // an int.
            log("error: " + e);
            send(ex, 500, "text/plain; charset=utf-8", ("server error: " + e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveStatic(HttpExchange ex, String path) throws IOException {
        String lower = path.toLowerCase();
        // matches() below must cover the whole lower-cased path. '/AppPsyArticleShow12' qualifies,
        // but '/AppPsyArticleShow12/x' does not.
        Matcher article = Pattern.compile("/apppsyarticleshow(\\d+)").matcher(lower);
        Matcher content = Pattern.compile("/appcontentshow(\\d+)").matcher(lower);
        byte[] file;
        // This lookup uses the exact path and is case-sensitive, unlike the patterns here.
        synchronized (this) {
            file = files.get(path);
        }
        // Answers as an image for a stored upload, any .png, .jpg, .jpeg or .gif path, or anything
        // under /userdata/. Every avatar, banner or photo URL that the replies build therefore
        // resolves.
        if (file != null || lower.matches(".*\\.(png|jpg|jpeg|gif)$") || lower.startsWith("/userdata/")) {
            if (file == null) {
                BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
                // Each path gets its own fixed colour. 0x808080 sets the top bit of each channel
                // and the low seven bits come from the path's hash, so every channel lies in
                // 128..255 and the same URL always shows the same colour.
                int colour = 0x808080 | (path.hashCode() & 0x7f7f7f);
                for (int x = 0; x < 8; x++) for (int y = 0; y < 8; y++) image.setRGB(x, y, colour);
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                ImageIO.write(image, "png", out);
                file = out.toByteArray();
            }
            log("GET " + path + " -> image");
            // The content type follows the path's extension: .png gives image/png, and every other
            // path gives image/jpeg.
            send(ex, 200, lower.endsWith(".png") ? "image/png" : "image/jpeg", file);
            return;
        }
        String title, text;
        if (article.matches()) {
            JsonObject a;
            // Each view of an article page counts one Click, under the same lock as the API.
            // PsychArticle GetList with OrderType 2 sorts on this count.
            synchronized (this) {
                a = find(articles, "UserArticleId", Integer.parseInt(article.group(1)));
                if (a != null) a.addProperty("Click", num(a, "Click") + 1);
            }
            title = a == null ? "文章不存在" : str(a, "Title");
            text = a == null ? "" : str(a, "_Body");
        } else if (content.matches() && pages.has(content.group(1))) {
            JsonObject page = pages.getAsJsonObject(content.group(1));
            title = str(page, "Title");
            text = str(page, "_Body");
        } else if (lower.equals("/")) {
            title = "和心理";
            text = "<p>心理咨询、问答、测试与文章。</p>";
        } else {
            log("GET " + path + " -> 404");
            send(ex, 404, "text/html; charset=utf-8", "<html><body>404</body></html>".getBytes(StandardCharsets.UTF_8));
            return;
        }
        log("GET " + path + " -> page " + title);
        // _Body is inserted as markup, so seed bodies may carry their own HTML tags.
        String html = "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3>" + text + "</body></html>";
        send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The declared length is the exact byte count, and closing the response stream completes the
     * exchange.
     */
    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * Reads in 8 KB chunks until the stream ends.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    /**
     * A null text, meaning no query string, is ignored. Pairs without '=' or with an empty name
     * ('=x') are skipped, and later duplicates overwrite earlier ones. URLDecoder turns '+' into a
     * space. Names are trimmed here; values are trimmed later by Req.s().
     */
    private static void parseForm(String text, Map<String, String> p) throws IOException {
        if (text == null) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            p.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8").trim(), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /** Text parts become parameters, file parts go to uploads. Bytes are kept 1:1 through ISO-8859-1. */
    private static void parseMultipart(byte[] body, String type, Map<String, String> p, List<byte[]> uploads) {
        // Accepts the boundary quoted or bare.
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (!b.find()) return;
        String all = new String(body, StandardCharsets.ISO_8859_1);
        // Splitting on '--boundary' also yields the preamble and the closing '--' tail. Neither
        // contains a blank line, so the next test skips both.
        for (String part : all.split("--" + Pattern.quote(b.group(1)))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            // Strips the CRLF that precedes the next boundary line.
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            // Any part with filename= counts as a file, whatever its field name. Only the first
            // upload is used, by saveUser.
            if (head.contains("filename=")) {
                uploads.add(value.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                // Text parts go in as they are, without URL-decoding, and overwrite a query
                // parameter of the same name.
                p.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    // ---------------------------------------------------------------- request and reply

    private final class Req {
        /**
         * page is lower-cased, but action keeps the client's case. Dispatch therefore lower-cases
         * it, and relation() and pay() compare ignoring case.
         */
        final String page, action;
        final Map<String, String> p;
        final List<byte[]> uploads;
        /**
         * handle() fills me and token under the lock, and signIn replaces them. base is the scheme
         * and host used to build absolute URLs.
         */
        JsonObject me;
        String token, base;

        Req(String page, String action, Map<String, String> p, List<byte[]> uploads) {
            this.page = page;
            this.action = action;
            this.p = p;
            this.uploads = uploads;
        }

        /**
         * A missing parameter and a blank one both read as ''; values are trimmed.
         */
        String s(String key) {
            String v = p.get(key);
            return v == null ? "" : v.trim();
        }

        /** The parameter's leading integer (so "4.0" and "4分" give 4), or def. */
        int i(String key, int def) {
            // '-3x' gives -3, while 'abc' and '' give def. '+5' also gives def, because only a
            // leading '-' is accepted. Digits beyond int range throw NumberFormatException, which
            // handle() answers with 500.
            Matcher m = Pattern.compile("^-?\\d+").matcher(s(key));
            return m.find() ? Integer.parseInt(m.group()) : def;
        }

        /**
         * Returns 0 when not logged in, so viewer-relative checks such as IsAttention match
         * nothing.
         */
        int id() {
            return me == null ? 0 : num(me, "UserId");
        }
    }

    /**
     * Every reply starts from this envelope. CurPage echoes the request's CurPage, at least 1, and
     * PageCount stays 0 unless page() sets it. LoginState reflects r.me at the moment of the call,
     * which is why signIn sets r.me before building its reply.
     */
    private JsonObject reply(Req r, int msg, String msgbox) {
        JsonObject o = new JsonObject();
        o.addProperty("msg", msg);
        o.addProperty("msgbox", msgbox);
        o.addProperty("CurPage", Math.max(1, r.i("CurPage", 1)));
        o.addProperty("PageCount", 0);
        o.addProperty("PageHtml", "");
        o.addProperty("Content", "");
        o.addProperty("LoginState", r.me == null ? 0 : 1);
        return o;
    }

    private JsonObject ok(Req r, String msgbox) {
        return reply(r, 200, msgbox);
    }

    private JsonObject fail(Req r, String msgbox) {
        return reply(r, 1, msgbox);
    }

    private JsonObject with(JsonObject reply, JsonObject other) {
        reply.add("otherContent", other);
        return reply;
    }

    /**
     * PageSize falls back to 10 when missing, zero or negative, and CurPage falls back to
     * PageIndex, then 1. With 23 items, PageSize 10 and CurPage 3, PageCount is (23 + 9) / 10 = 3
     * and items 20..22 are returned. CurPage 4 gives an empty PageContent with PageCount still 3.
     */
    private JsonObject page(Req r, List<JsonObject> items) {
        int size = r.i("PageSize", 10) > 0 ? r.i("PageSize", 10) : 10;
        int cur = Math.max(1, r.i("CurPage", r.i("PageIndex", 1)));
        JsonObject o = ok(r, "");
        o.addProperty("CurPage", cur);
        o.addProperty("PageCount", (items.size() + size - 1) / size);
        JsonArray a = new JsonArray();
        for (int i = (cur - 1) * size; i < Math.min(items.size(), cur * size); i++) a.add(items.get(i));
        o.add("PageContent", a);
        return o;
    }

    // ---------------------------------------------------------------- actions

    private JsonObject api(Req r) {
        // The route key is '<page>/<action>' in lower case: 'Ask.aspx?action=GetList' becomes
        // 'ask/getlist'.
        String name = r.page + "/" + r.action.toLowerCase();
        // ZhuanJiaInfo.aspx is rewritten to the otheruserinfo page, so both pages share one set of
        // handlers.
        if (name.startsWith("zhuanjiainfo/")) name = "otheruserinfo/" + r.action.toLowerCase();
        // Actions in this switch and the if-chain below need no login; a missing or invalid token
        // just gives LoginState 0.
        switch (name) {
            case "pubinfo/checkversion": return checkVersion(r);
            case "pubinfo/consultclassfylist": return categoryList(r);
            // The whole city tree is sent as one page. Only top-level cities count toward the 1000
            // items, because children are nested inside childList.
            case "pubinfo/citylist": return page(r, cityList(data.getAsJsonArray("cities"), 0), 1000);
            case "selfuserinfo/reg_getcode": return sendCode(r, "reg");
            case "selfuserinfo/resetpwd_getcode": return sendCode(r, "resetpwd");
            case "selfuserinfo/reg": return register(r);
            case "selfuserinfo/login": return login(r);
            case "selfuserinfo/resetpwd": return resetPassword(r);
            case "selfuserinfo/getuserad": return bannerList(r);
            default:
        }
        // QueryUserList is recognised only on QuerList.aspx.
        if (r.page.equals("querlist") && r.action.equalsIgnoreCase("QueryUserList")) return queryUsers(r);
        if (name.equals("otheruserinfo/zhuanjiainfo")) return counsellorDetail(r);
        if (name.equals("otheruserinfo/zhuanjiacontent")) return counsellorContent(r);
        if (name.equals("otheruserinfo/zhuanjiacount")) return counsellorCount(r);
        if (name.equals("otheruserinfo/answerlist")) return counsellorAnswers(r);
        if (name.equals("otheruserinfo/evaluatelist")) return counsellorEvaluations(r);
        if (name.equals("ask/getprobleminfo")) return questionDetail(r);
        if (name.equals("ask/thanklist")) return thankList(r);
        // Ask GetList is public unless IsViewAll is exactly '0', meaning the caller's own
        // questions. That case falls through to the login check and the second switch.
        if (name.equals("ask/searchlist") || (name.equals("ask/getlist") && !r.s("IsViewAll").equals("0"))) {
            return questionList(r);
        }
        if (name.equals("psychtest/getlist")) return testList(r);
        if (name.equals("psychtest/gettestdetail")) return testDetail(r);
        if (name.equals("psychtest/clicktest")) return testClick(r);
        if (name.equals("psycharticle/getlist")) return articleList(r);
        // Unknown names fail with msg 1 before the login check, so a mistyped action never reports
        // 'not logged in'.
        if (!known(name)) return fail(r, "未知的接口: " + r.page + ".aspx?action=" + r.action);
        // Every action below needs a valid token. Without one the reply is msg 0 with LoginState
        // 0.
        if (r.me == null) return reply(r, 0, "请登录后再进行此操作");
        switch (name) {
            case "selfuserinfo/changepwd": return changePassword(r);
            case "selfuserinfo/getuserbaseinfo": case "selfuserinfo/getuserallinfo":
                return with(ok(r, ""), self(r));
            case "selfuserinfo/getuseraccountinfo": return with(ok(r, ""), account(r.me));
            case "selfuserinfo/saveuserdata": return saveUser(r);
            case "selfuserinfo/myattentionlist": return followList(r);
            case "selfuserinfo/evaluatecallrecord": return evaluate(r);
            case "selfuserinfo/rechargelist": return rechargeList(r);
            case "selfuserinfo/callrecordlist": return callList(r);
            case "selfuserinfo/messagelist": return messageList(r);
            case "otheruserinfo/addattention": case "otheruserinfo/removeattention":
            case "otheruserinfo/removeblank": return relation(r);
            case "otheruserinfo/addblank": return addBlank(r);
            case "otheruserinfo/sendmessage": return sendMessage(r);
            case "otheruserinfo/delmessage": return deleteMessage(r);
            case "otheruserinfo/calluser": return callUser(r);
            case "ask/getlist": return questionList(r);
            case "ask/problemsub": return postQuestion(r);
            case "ask/problemthank": return thank(r);
            case "ask/pumbsub": return pump(r);
            case "ask/opentel": return openTel(r);
            case "ask/answersub": return postAnswer(r);
            case "psychtest/testresult": return testResult(r);
            // known() admits only the five paycenter actions beyond the named cases, so only
            // payment calls arrive here.
            default: return pay(r);
        }
    }

    /**
     * This must list every name the second switch in api() handles; a name handled there but
     * missing here is refused as unknown first.
     */
    private static boolean known(String name) {
        return Pattern.matches("selfuserinfo/(changepwd|getuserbaseinfo|getuserallinfo|getuseraccountinfo|saveuserdata"
                + "|myattentionlist|evaluatecallrecord|rechargelist|callrecordlist|messagelist)"
                + "|otheruserinfo/(addattention|removeattention|addblank|removeblank|sendmessage|delmessage|calluser)"
                + "|ask/(getlist|problemsub|problemthank|pumbsub|opentel|answersub)|psychtest/testresult"
                + "|paycenter/(cardpay|alipay|alipayreturn|weixinpaygetinfo|weixinpayreturn)", name);
    }

    /**
     * The version counts as newer only when data.json's versionCode is strictly greater than the
     * client's. Against data 12, client 12 gets msg 1 'up to date', while client 11 gets 200 with
     * the URL in msgbox and the notes in Content. A missing versionCode parameter counts as 0.
     */
    private JsonObject checkVersion(Req r) {
        JsonElement v = data.get("version");
        if (v == null || !v.isJsonObject() || num(v.getAsJsonObject(), "versionCode") <= r.i("versionCode", 0)) {
            return fail(r, "已是最新版本");
        }
        JsonObject o = reply(r, 200, str(v.getAsJsonObject(), "url"));
        o.addProperty("Content", str(v.getAsJsonObject(), "notes"));
        return o;
    }

    /**
     * Categories are seed arrays of [id, short title, full title], all top-level, and are returned
     * together on one page.
     */
    private JsonObject categoryList(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray("categories")) {
            JsonArray c = e.getAsJsonArray();
            JsonObject o = new JsonObject();
            o.addProperty("ConsultClassfyId", c.get(0).getAsInt());
            o.addProperty("SuperConsultClassfyId", 0);
            o.addProperty("TitleShort", c.get(1).getAsString());
            o.addProperty("TitleName", c.get(2).getAsString());
            list.add(o);
        }
        return page(r, list, list.size());
    }

    /**
     * Forces a single page of up to size items by overwriting PageSize and CurPage in the
     * request's own parameters, so the envelope's CurPage reads 1 too. A size of 0 becomes 1, so
     * an empty list still divides cleanly and gives PageCount 0.
     */
    private JsonObject page(Req r, List<JsonObject> items, int size) {
        r.p.put("PageSize", "" + Math.max(1, size));
        r.p.put("CurPage", "1");
        return page(r, items);
    }

    /**
     * Recursively records every city at any depth with its direct parent, for city names in user()
     * and the parent match in queryUsers.
     */
    private void indexCities(JsonArray list, int parent) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            cityNames.put(num(c, "CityId"), str(c, "CityName"));
            cityParents.put(num(c, "CityId"), parent);
            if (c.has("childList")) indexCities(c.getAsJsonArray("childList"), num(c, "CityId"));
        }
    }

    /**
     * Rebuilds the tree with SuperCity and an OrderId giving the 1-based position among siblings.
     * childList is always present and empty for leaves.
     */
    private List<JsonObject> cityList(JsonArray list, int parent) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.addProperty("CityId", num(c, "CityId"));
            o.addProperty("CityName", str(c, "CityName"));
            o.addProperty("SuperCity", parent);
            o.addProperty("OrderId", out.size() + 1);
            JsonArray children = new JsonArray();
            if (c.has("childList")) for (JsonObject child : cityList(c.getAsJsonArray("childList"), num(c, "CityId"))) children.add(child);
            o.add("childList", children);
            out.add(o);
        }
        return out;
    }

    // ---------------------------------------------------------------- account

    private JsonObject sendCode(Req r, String purpose) {
        String phone = r.s("PhoneNum");
        // Only 11 digits with a leading 1 are accepted.
        if (!phone.matches("1\\d{10}")) return fail(r, "请输入正确的手机号");
        boolean exists = byPhone(phone) != null;
        // Registration codes go only to new numbers, and reset codes only to registered ones.
        if (purpose.equals("reg") && exists) return fail(r, "该手机号已注册");
        if (!purpose.equals("reg") && !exists) return fail(r, "该手机号未注册");
        // Zero-padded to four digits: 42 becomes '0042'.
        String code = String.format("%04d", random.nextInt(10000));
        // A new code replaces any earlier one for the same phone, whatever its purpose, so
        // requesting a reset code voids a pending registration code.
        codes.put(phone, new String[]{purpose, code, "" + System.currentTimeMillis()});
        lastCodes.put(phone, code);
        log("SMS to " + phone + " (" + purpose + "): code " + code);
        return ok(r, "验证码已发送");
    }

    /**
     * Returns an error message, or null on success. The code must be the phone's latest one,
     * issued for this purpose and no older than CODE_LIFE. The password length (at least 6) is
     * checked only after the code passes. The code is consumed only on full success, so a short
     * password leaves it usable for a retry.
     */
    private String checkCode(Req r, String purpose) {
        String[] c = codes.get(r.s("PhoneNum"));
        if (c == null || !c[0].equals(purpose) || !c[1].equals(r.s("pincode"))
                || System.currentTimeMillis() - Long.parseLong(c[2]) > CODE_LIFE) {
            return "验证码错误或已过期";
        }
        if (r.s("Pwd").length() < 6) return "密码不能少于6位";
        codes.remove(r.s("PhoneNum"));
        return null;
    }

    private JsonObject register(Req r) {
        String phone = r.s("PhoneNum");
        // Checked again because another registration may have taken the number after the code was
        // sent.
        if (byPhone(phone) != null) return fail(r, "该手机号已注册");
        String error = checkCode(r, "reg");
        if (error != null) return fail(r, error);
        JsonObject u = new JsonObject();
        int id = nextId++;
        u.addProperty("UserId", id);
        u.addProperty("UserType", 1);
        // UserZXID is the id plus 10000, so user 1000 gets '11000'.
        u.addProperty("UserZXID", "" + (10000 + id));
        // The display name takes the last four digits, substring(7) of an 11-digit number.
        u.addProperty("ShowUserName", "用户" + phone.substring(7));
        u.addProperty("_Phone", phone);
        u.addProperty("_Pwd", hash(r.s("Pwd")));
        users.put(id, u);
        // Sender 0 with type 1 marks a system message.
        addMessage(id, 0, 1, "欢迎注册和心理，祝您生活愉快。");
        return signIn(r, u, "注册成功");
    }

    private JsonObject login(Req r) {
        // The account name comes from the first non-empty of username, PhoneNum or UserName.
        // Spaces are removed, so a number typed in groups still matches. The password likewise
        // comes from password, Pwd or UserPwd.
        String phone = first(r, "username", "PhoneNum", "UserName").replace(" ", "");
        JsonObject u = byPhone(phone);
        // An unknown phone and a wrong password get the same message.
        if (u == null || !str(u, "_Pwd").equals(hash(first(r, "password", "Pwd", "UserPwd")))) {
            return fail(r, "账号或密码错误");
        }
        return signIn(r, u, "登录成功");
    }

    /**
     * Issues a new 32-character hex token, a UUID without dashes, and leaves earlier tokens valid.
     * r.me and r.token are set first, so the reply's LoginState is 1 and self() carries the new
     * token; Content repeats it.
     */
    private JsonObject signIn(Req r, JsonObject u, String msgbox) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, num(u, "UserId"));
        r.me = u;
        r.token = token;
        JsonObject o = with(ok(r, msgbox), self(r));
        o.addProperty("Content", token);
        return o;
    }

    private JsonObject resetPassword(Req r) {
        JsonObject u = byPhone(r.s("PhoneNum"));
        if (u == null) return fail(r, "该手机号未注册");
        String error = checkCode(r, "resetpwd");
        if (error != null) return fail(r, error);
        u.addProperty("_Pwd", hash(r.s("Pwd")));
        // Removing by value drops every map entry for this user, so all of the user's devices have
        // to log in again.
        tokens.values().removeAll(Collections.singleton(num(u, "UserId")));
        return ok(r, "密码已重置，请重新登录");
    }

    /**
     * Tokens stay valid after a change, the caller's included.
     */
    private JsonObject changePassword(Req r) {
        if (!str(r.me, "_Pwd").equals(hash(r.s("UserPwdOld")))) return fail(r, "原密码错误");
        if (r.s("UserPwd").length() < 6) return fail(r, "新密码不能少于6位");
        r.me.addProperty("_Pwd", hash(r.s("UserPwd")));
        return ok(r, "密码修改成功");
    }

    private JsonObject saveUser(Req r) {
        JsonObject u = r.me;
        // Empty fields keep their stored value.
        if (!r.s("Nick").isEmpty()) u.addProperty("ShowUserName", r.s("Nick"));
        // Saved only when it parses to 0 or more, so 0 is accepted and a missing value leaves the
        // field alone.
        if (r.i("UserSex", -1) >= 0) u.addProperty("UserSex", r.i("UserSex", -1));
        // Must start as year-month-day; only the first 10 characters are stored, which drops a
        // trailing time part.
        if (r.s("birthday").matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) u.addProperty("Birthday", r.s("birthday").substring(0, 10));
        for (String key : new String[]{"EmotionalState", "Career"}) {
            // These fields are saved whenever sent, even when empty; the literal '未设置' clears
            // them.
            if (r.p.containsKey(key)) u.addProperty(key, r.s(key).equals("未设置") ? "" : r.s(key));
        }
        if (!r.uploads.isEmpty()) {
            // The path embeds the user id and a fresh counter value, so each upload gets a new
            // URL.
            String path = "/UserData/Photo-" + r.id() + "-" + (nextId++) + ".jpg";
            files.put(path, r.uploads.get(0));
            u.addProperty("UserPhotoSmall", path);
            u.addProperty("UserPhotoBig", path);
        }
        return with(ok(r, "保存成功"), self(r));
    }

    /**
     * Falls back to the seed's lower-case 'grade' when no 'Grade' is stored.
     */
    private JsonObject account(JsonObject u) {
        JsonObject o = new JsonObject();
        o.addProperty("UserId", num(u, "UserId"));
        for (String k : ACCOUNT_KEYS) o.addProperty(k, num(u, k));
        if (!u.has("Grade")) o.addProperty("Grade", num(u, "grade"));
        return o;
    }

    // ---------------------------------------------------------------- views

    private JsonObject user(Req r, JsonObject u) {
        // Builds u's public view relative to the viewer r.me. The relation flags and absolute
        // photo URLs depend on the request, so views are rebuilt for every reply, never cached.
        JsonObject v = new JsonObject();
        int id = num(u, "UserId");
        for (String k : INT_KEYS) v.addProperty(k, num(u, k));
        for (String k : STR_KEYS) v.addProperty(k, str(u, k));
        int sex = num(u, "UserSex");
        v.addProperty("UserSexName", sex == 1 ? "男" : sex == 2 ? "女" : "保密");
        v.addProperty("UserAge", age(str(u, "Birthday")));
        v.addProperty("CityName", cityNames.containsKey(num(u, "CityId")) ? cityNames.get(num(u, "CityId")) : "");
        int type = num(u, "UserType");
        v.addProperty("UserTypeName", type == 3 ? "认证咨询师" : type == 2 ? "心理咨询师" : "普通用户");
        StringBuilder titles = new StringBuilder();
        if (u.has("_Classfys")) for (JsonElement c : u.getAsJsonArray("_Classfys")) {
            titles.append(titles.length() > 0 ? "、" : "").append(categoryNames.get(c.getAsInt()));
        }
        v.addProperty("ConsultClassfyTitle", titles.toString());
        v.addProperty("ConsultClassfys", titles.toString().replace("、", ","));
        // A counsellor (UserType above 1) without a stored photo gets a generated path, which
        // serveStatic answers with an image. Ordinary users keep an empty photo.
        String small = str(u, "UserPhotoSmall").isEmpty() && type > 1 ? "/UserData/PhotoSmall-" + id + ".png" : str(u, "UserPhotoSmall");
        String big = str(u, "UserPhotoBig").isEmpty() && type > 1 ? "/UserData/PhotoBig-" + id + ".png" : str(u, "UserPhotoBig");
        v.addProperty("UserPhotoSmall", small.isEmpty() ? "" : r.base + small);
        v.addProperty("UserPhotoBig", big.isEmpty() ? "" : r.base + big);
        v.addProperty("UserPhotoPath", small.isEmpty() ? "" : r.base + small);
        v.addProperty("UserDataComplete", sex > 0 && !str(u, "Birthday").isEmpty() ? 1 : 0);
        int good = 0, bad = 0, success = 0, seconds = 0;
        // Statistics are recomputed from all calls on every view. An evaluated call scoring 3 or
        // more counts as good and one below 3 as bad. A call of at least 30 seconds counts as
        // successful.
        for (JsonObject c : calls) {
            if (num(c, "_CounselorId") != id) continue;
            if (bool(c, "IsEvaluate")) {
                if (num(c, "EvaluateScore") >= 3) good++; else bad++;
            }
            if (num(c, "_Seconds") >= 30) {
                success++;
                seconds += num(c, "_Seconds");
            }
        }
        v.addProperty("EvaluateGoodCount", good);
        v.addProperty("EvaluateBadCount", bad);
        // The good share in percent, rounded down, or 100 with no evaluations: 2 good and 1 bad
        // give 200 / 3 = 66.
        v.addProperty("EvaluateScore", good + bad == 0 ? 100 : good * 100 / (good + bad));
        v.addProperty("CallSuccessCount", success);
        // Whole minutes rounded down: 125 seconds gives 2.
        v.addProperty("CallSuccessLength", seconds / 60);
        // Viewer-relative flags. For a viewer not logged in r.id() is 0, so all three read 0.
        v.addProperty("IsAttention", follows.contains(r.id() + ">" + id) ? 1 : 0);
        v.addProperty("IsFans", follows.contains(id + ">" + r.id()) ? 1 : 0);
        v.addProperty("IsBanckName", blacklist.contains(r.id() + ">" + id) ? 1 : 0);
        return v;
    }

    /**
     * The caller's own view: the public view plus balances and the token currently in use.
     */
    private JsonObject self(Req r) {
        JsonObject v = user(r, r.me);
        for (String k : ACCOUNT_KEYS) v.addProperty(k, num(r.me, k));
        v.addProperty("token", r.token);
        return v;
    }

    private JsonObject question(Req r, JsonObject q, boolean detail) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"AskProblemId", "ConsultClassfyId", "BrowseCount", "CallCharge"}) v.addProperty(k, num(q, k));
        for (String k : new String[]{"ProblemTitle", "ProblemContent", "AddTime"}) v.addProperty(k, str(q, k));
        for (String k : new String[]{"IsAnonymous", "IsCanCall", "CallIsSolve"}) v.addProperty(k, bool(q, k));
        JsonObject asker = users.get(num(q, "_UserId"));
        // True when the asker has any positive balance.
        v.addProperty("IsHaveBiAccount", num(asker, "AccountBi") > 0);
        v.addProperty("ProblemTelStateName", !bool(q, "IsCanCall") ? "未开启电话咨询" : bool(q, "CallIsSolve") ? "已解决" : "电话咨询中");
        List<JsonObject> list = select(answers, "AskProblemId", num(q, "AskProblemId"));
        v.addProperty("AnswerCount", list.size());
        // Answers come in insertion order, so the last one is the newest. It supplies the preview
        // text and UpdateTime.
        JsonObject last = list.isEmpty() ? null : list.get(list.size() - 1);
        v.addProperty("AnswerContent", last == null ? "" : str(last, "AnswerContent"));
        v.addProperty("UpdateTime", last == null ? str(q, "AddTime") : str(last, "AddTime"));
        JsonObject who = user(r, asker);
        // Anonymous questions hide the asker's name and photos, but the rest of the asker's view
        // stays.
        if (bool(q, "IsAnonymous")) {
            who.addProperty("ShowUserName", "匿名用户");
            for (String k : new String[]{"UserPhotoSmall", "UserPhotoBig", "UserPhotoPath"}) who.addProperty(k, "");
        }
        v.add("UserInfo", who);
        // The same answer array goes out under both names.
        if (detail) {
            JsonArray a = new JsonArray();
            for (JsonObject answer : list) a.add(answer(r, answer));
            v.add("ListAnswer", a);
            v.add("ListAskAnswer", a);
            v.add("ListCallInfo", new JsonArray());
        }
        return v;
    }

    /**
     * ListPump and ListAskPump share one array of raw pump records, copied as stored.
     */
    private JsonObject answer(Req r, JsonObject a) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"AskAnswerId", "AskProblemId", "ThankCount"}) v.addProperty(k, num(a, k));
        v.addProperty("AnswerContent", str(a, "AnswerContent"));
        v.addProperty("AddTime", str(a, "AddTime"));
        v.add("UserInfo", user(r, users.get(num(a, "_UserId"))));
        JsonArray p = new JsonArray();
        for (JsonObject pump : select(pumps, "AskAnswerId", num(a, "AskAnswerId"))) p.add(pump);
        v.add("ListPump", p);
        v.add("ListAskPump", p);
        JsonArray t = new JsonArray();
        for (JsonObject thank : select(thanks, "AskAnswerId", num(a, "AskAnswerId"))) t.add(thank(r, thank));
        v.add("ListAskThank", t);
        return v;
    }

    private JsonObject thank(Req r, JsonObject t) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"AskThankId", "AskAnswerId", "AskProblemId", "AccountBi", "SubUserId", "ThankUserId"}) {
            v.addProperty(k, num(t, k));
        }
        // AccountDou mirrors AccountBi: the amount the sender paid is the amount the author
        // received.
        v.addProperty("AccountDou", num(t, "AccountBi"));
        for (String k : new String[]{"ThankContent", "AddTime", "IPAddress"}) v.addProperty(k, str(t, k));
        JsonObject sender = user(r, users.get(num(t, "SubUserId")));
        v.addProperty("UserNick", str(sender, "ShowUserName"));
        v.addProperty("UserPhotoPath", str(sender, "UserPhotoSmall"));
        return v;
    }

    /** A counsellor's answer as AnswerOfCounselorPageContent / AskAnswer. */
    private JsonObject counsellorAnswer(JsonObject a) {
        JsonObject q = find(questions, "AskProblemId", num(a, "AskProblemId"));
        JsonObject asker = users.get(num(q, "_UserId"));
        JsonObject v = new JsonObject();
        for (String k : new String[]{"AskAnswerId", "AskProblemId", "ThankCount"}) v.addProperty(k, num(a, k));
        v.addProperty("AnswerContent", str(a, "AnswerContent"));
        v.addProperty("AddTime", str(a, "AddTime"));
        v.addProperty("ProblemTitle", str(q, "ProblemTitle"));
        v.addProperty("ProblemContent", str(q, "ProblemContent"));
        v.addProperty("ConsultClassfyId", num(q, "ConsultClassfyId"));
        v.addProperty("CallIsSolve", bool(q, "CallIsSolve") ? 1 : 0);
        v.addProperty("IsCanCall", "" + bool(q, "IsCanCall"));
        v.addProperty("CallCharge", "" + num(q, "CallCharge"));
        String name = bool(q, "IsAnonymous") ? "匿名用户" : str(asker, "ShowUserName");
        v.addProperty("UserName", name);
        v.addProperty("UserNick", name);
        v.addProperty("UserPhoto", "");
        return v;
    }

    private JsonObject call(Req r, JsonObject c, boolean withCounsellor) {
        JsonObject v = new JsonObject();
        // Billing rounds up to whole minutes: 61 seconds bills 2, and 0 seconds bills 0. At a
        // charge of 300 that makes 600 for both CallsFee and CallsDou.
        int seconds = num(c, "_Seconds"), minutes = (seconds + 59) / 60;
        v.addProperty("CallRecordId", num(c, "CallRecordId"));
        // Without the counsellor, AddTime is cut to characters 5..9, the month-day part of
        // 'yyyy-MM-dd HH:mm'.
        v.addProperty("AddTime", withCounsellor ? str(c, "AddTime") : str(c, "AddTime").substring(5, 10));
        v.addProperty("BillingTimeLength", minutes);
        v.addProperty("CallRecordLengthString", seconds / 60 + "分" + seconds % 60 + "秒");
        // 0 seconds means failed, 1..29 too short, and 30 or more successful.
        v.addProperty("CallRecordStateString", seconds == 0 ? "呼叫失败" : seconds < 30 ? "通话不足30秒" : "呼叫成功");
        v.addProperty("UserCharge", num(c, "UserCharge"));
        v.addProperty("CallsFee", minutes * num(c, "UserCharge"));
        v.addProperty("CallsDou", minutes * num(c, "UserCharge"));
        v.addProperty("EvaluateScore", num(c, "EvaluateScore"));
        v.addProperty("IsEnd", true);
        v.addProperty("IsEvaluate", bool(c, "IsEvaluate"));
        if (withCounsellor) v.add("otherUserInfo", user(r, users.get(num(c, "_CounselorId"))));
        return v;
    }

    /**
     * The view of the user who made the call, with the evaluation fields added.
     */
    private JsonObject evaluation(Req r, JsonObject c) {
        JsonObject v = user(r, users.get(num(c, "_UserId")));
        v.addProperty("ZhujiaoEvaluateContent", str(c, "ZhujiaoEvaluateContent"));
        v.addProperty("ZhujiaoEvaluateDate", str(c, "ZhujiaoEvaluateDate"));
        v.addProperty("EvaluateScore", num(c, "EvaluateScore"));
        return v;
    }

    private JsonObject article(Req r, JsonObject a) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"UserArticleId", "ArticleType", "ConsultClassfyId", "Click"}) v.addProperty(k, num(a, k));
        for (String k : new String[]{"Title", "Daodu", "Keyword", "ImgUrl", "AddTime"}) v.addProperty(k, str(a, k));
        // Zhaiyao repeats Daodu. Form defaults to the site name when the seed has none.
        v.addProperty("Zhaiyao", str(a, "Daodu"));
        v.addProperty("Form", a.has("Form") ? str(a, "Form") : "和心理");
        for (String k : new String[]{"IsHot", "IsMsg", "IsTop", "IsRed", "IsLock"}) v.addProperty(k, bool(a, k));
        v.add("UserInfo", user(r, users.get(num(a, "_UserId"))));
        return v;
    }

    private JsonObject test(JsonObject t, boolean detail) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"PsychtestId", "ConsultClassfyId", "PsychtestType", "Click", "TestCount", "TestSuccessCount"}) {
            v.addProperty(k, num(t, k));
        }
        for (String k : new String[]{"PsychtestTitle", "PsychtestContent", "Form", "Author", "Daodu", "ImgUrl", "AddTime"}) {
            v.addProperty(k, str(t, k));
        }
        // Adds the question array built by the constructor itself, shared rather than copied.
        if (detail) v.add("ListQuest", t.get("ListQuest"));
        return v;
    }

    // ---------------------------------------------------------------- counsellors

    private JsonObject queryUsers(Req r) {
        // A value of -1, or a missing parameter, disables each filter. Category, city, type and
        // qualification test '> 0', so 0 disables them too. Sex, charge, age and online test '>=
        // 0'.
        final int order = r.i("OrderType", 0);
        int category = r.i("ConsultClassfyId", -1), city = r.i("CityId", -1), sex = r.i("UserSex", -1);
        int type = r.i("UserType", -1), charge1 = r.i("UserCharge1", -1), charge2 = r.i("UserCharge2", -1);
        int age1 = r.i("UserAge1", -1), age2 = r.i("UserAge2", -1), qualification = r.i("ProfessionalQualificationsId", -1);
        int online = r.i("UserOnlineState", -1);
        // UserZXID, when given, replaces Keyword.
        String keyword = r.s("UserZXID").isEmpty() ? r.s("Keyword") : r.s("UserZXID");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject u : users.values()) {
            JsonObject v = user(r, u);
            int charge = num(u, "UserCharge"), age = num(v, "UserAge");
            // Only counsellors (UserType 2 or more) are listed. Category matching uses a
            // word-boundary regex on the JSON text of _Classfys, so category 2 matches [2,12] but
            // not [12]. For sex, 1 requires 1 and any other non-negative value, 0 included,
            // requires 2. Any UserOnlineState of 0 or more keeps only counsellors whose
            // UserCallState is 0.
            if (num(u, "UserType") < 2
                    || category > 0 && !(u.has("_Classfys") && u.getAsJsonArray("_Classfys").toString().matches(".*\\b" + category + "\\b.*"))
                    || city > 0 && num(u, "CityId") != city && cityParents.get(num(u, "CityId")) != city
                    || sex >= 0 && (sex == 1 ? num(u, "UserSex") != 1 : num(u, "UserSex") != 2)
                    || type > 0 && num(u, "UserType") != type
                    || qualification > 0 && num(u, "ProfessionalQualificationsId") != qualification
                    || charge1 >= 0 && charge < charge1 || charge2 >= 0 && charge > charge2
                    || age1 >= 0 && age < age1 || age2 >= 0 && age > age2
                    || online >= 0 && num(u, "UserCallState") != 0
                    || !keyword.isEmpty() && !(str(u, "UserZXID").contains(keyword) || str(u, "ShowUserName").contains(keyword)
                    || str(v, "ConsultClassfyTitle").contains(keyword))) {
                continue;
            }
            // The key sorts ascending. Orders 1, 3 and 4 negate their counts, so larger counts
            // come first. Order 2 uses _Order when seeded, else 100 - grade, so grade 5 (key 95)
            // ranks before grade 3 (key 97). Any other order sorts by UserCallState, with free (0)
            // first.
            v.addProperty("_Key", order == 1 ? -num(u, "DailSuccessCount") : order == 2 ? (u.has("_Order") ? num(u, "_Order") : 100 - num(u, "grade"))
                    : order == 3 ? -followers(num(u, "UserId")) : order == 4 ? -num(u, "DailSuccessLength") : num(u, "UserCallState"));
            found.add(v);
        }
        // Ties fall back to ascending UserId, so pages stay stable between requests.
        Collections.sort(found, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                int c = Integer.compare(num(a, "_Key"), num(b, "_Key"));
                return c != 0 ? c : Integer.compare(num(a, "UserId"), num(b, "UserId"));
            }
        });
        // The helper key is dropped before paging, so it never reaches the client.
        for (JsonObject v : found) v.remove("_Key");
        return page(r, found);
    }

    /**
     * Counts the follow entries that end in '>id'.
     */
    private int followers(int id) {
        int n = 0;
        for (String f : follows) if (f.endsWith(">" + id)) n++;
        return n;
    }

    /**
     * ViewUserId wins over UserId. A user below UserType 2 gives null, as if missing.
     */
    private JsonObject counsellor(Req r) {
        JsonObject u = users.get(r.i("ViewUserId", r.i("UserId", 0)));
        return u != null && num(u, "UserType") >= 2 ? u : null;
    }

    /**
     * Unlike counsellor(), this shows any existing user, counsellor or not.
     */
    private JsonObject counsellorDetail(Req r) {
        JsonObject u = users.get(r.i("ViewUserId", 0));
        if (u == null) return fail(r, "用户不存在");
        JsonObject v = user(r, u);
        JsonArray records = new JsonArray(), times = new JsonArray();
        for (JsonObject c : select(calls, "_CounselorId", num(u, "UserId"))) {
            JsonObject o = new JsonObject();
            // The call length is sent as a string of seconds.
            o.addProperty("CallLength", "" + num(c, "_Seconds"));
            o.addProperty("CallTime", str(c, "AddTime"));
            o.addProperty("EvaluateScore", num(c, "EvaluateScore"));
            o.addProperty("IsEvaluate", bool(c, "IsEvaluate"));
            records.add(o);
        }
        // Seed call times are pairs of [weekday, time text].
        if (u.has("_CallTimes")) for (JsonElement e : u.getAsJsonArray("_CallTimes")) {
            JsonObject o = new JsonObject();
            o.addProperty("CallTime", e.getAsJsonArray().get(1).getAsString());
            o.addProperty("WeekDay", e.getAsJsonArray().get(0).getAsInt());
            times.add(o);
        }
        v.add("ListCallRecord", records);
        v.add("listUserCallTimeSet", times);
        v.add("UserAccount", account(u));
        return with(ok(r, ""), v);
    }

    /**
     * Every list here keeps insertion order, oldest first, unlike AnswerList and EvaluateList.
     */
    private JsonObject counsellorContent(Req r) {
        JsonObject u = counsellor(r);
        if (u == null) return fail(r, "咨询师不存在");
        int id = num(u, "UserId");
        JsonObject o = new JsonObject(), intro = new JsonObject();
        intro.addProperty("SelfIntroduction", str(u, "SelfIntroduction"));
        o.add("SelfIntroduction", intro);
        JsonArray callList = new JsonArray(), answerList = new JsonArray(), articleList = new JsonArray(), evaluations = new JsonArray();
        for (JsonObject c : select(calls, "_CounselorId", id)) {
            callList.add(call(r, c, false));
            if (bool(c, "IsEvaluate")) evaluations.add(evaluation(r, c));
        }
        for (JsonObject a : select(answers, "_UserId", id)) answerList.add(counsellorAnswer(a));
        for (JsonObject a : select(articles, "_UserId", id)) articleList.add(article(r, a));
        o.add("UserCallRecord", callList);
        o.add("AskAnswer", answerList);
        o.add("UserArticle", articleList);
        o.add("UserCallRecordEvaluate", evaluations);
        return with(ok(r, ""), o);
    }

    /**
     * infoCount is 1 when there is a self-introduction, else 0.
     */
    private JsonObject counsellorCount(Req r) {
        JsonObject u = counsellor(r);
        if (u == null) return fail(r, "咨询师不存在");
        int id = num(u, "UserId"), evaluated = 0;
        for (JsonObject c : select(calls, "_CounselorId", id)) if (bool(c, "IsEvaluate")) evaluated++;
        JsonObject o = new JsonObject();
        o.addProperty("CallRecordCount", select(calls, "_CounselorId", id).size());
        o.addProperty("infoCount", str(u, "SelfIntroduction").isEmpty() ? 0 : 1);
        o.addProperty("EvaluateCount", evaluated);
        o.addProperty("AnswerCount", select(answers, "_UserId", id).size());
        o.addProperty("ArticleCount", select(articles, "_UserId", id).size());
        return with(ok(r, ""), o);
    }

    private JsonObject counsellorAnswers(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        // An unknown id or a non-counsellor simply yields an empty page, not a failure.
        for (JsonObject a : newestFirst(select(answers, "_UserId", r.i("ViewUserId", r.i("UserId", 0))))) list.add(counsellorAnswer(a));
        return page(r, list);
    }

    private JsonObject counsellorEvaluations(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : newestFirst(select(calls, "_CounselorId", r.i("ViewUserId", r.i("UserId", 0))))) {
            if (bool(c, "IsEvaluate")) list.add(evaluation(r, c));
        }
        return page(r, list);
    }

    /**
     * Banners are sorted by OrderId; the sort is stable, so equal OrderIds keep seed order. Each
     * entry is the linked counsellor's view with the banner fields added.
     */
    private JsonObject bannerList(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        List<JsonObject> sorted = new ArrayList<JsonObject>(banners);
        Collections.sort(sorted, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return Integer.compare(num(a, "OrderId"), num(b, "OrderId"));
            }
        });
        for (JsonObject b : sorted) {
            // Skips banners marked IsUse false and stops adding after Top entries (default 10), so
            // a Top of 0 or less gives none.
            if (b.has("IsUse") && !bool(b, "IsUse") || list.size() >= r.i("Top", 10)) continue;
            JsonObject v = user(r, users.get(num(b, "UserId")));
            v.addProperty("UserAdId", num(b, "UserAdId"));
            // Paths under /FILES/Ad/ end in .png, so serveStatic answers them with a generated
            // image.
            v.addProperty("ImagePath", r.base + "/FILES/Ad/" + num(b, "UserAdId") + ".png");
            v.addProperty("AdBeginTime", "2024-01-01 00:00");
            v.addProperty("AdEndTime", "2099-12-31 23:59");
            v.addProperty("IsUse", true);
            v.addProperty("OrderId", num(b, "OrderId"));
            v.addProperty("AddUserId", 0);
            v.addProperty("AddTime", "2024-01-01 00:00");
            list.add(v);
        }
        return page(r, list, list.size());
    }

    /**
     * Serves AddAttention, RemoveAttention and RemoveBlank; any other action reaching here is
     * treated as RemoveBlank. Adding is idempotent, and removing an absent key still answers 200.
     * The identity test works because r.me is the same object stored in users, so users cannot
     * target themselves.
     */
    private JsonObject relation(Req r) {
        JsonObject u = users.get(r.i("ViewUserId", 0));
        if (u == null || u == r.me) return fail(r, "用户不存在");
        String key = r.id() + ">" + num(u, "UserId");
        if (r.action.equalsIgnoreCase("AddAttention")) {
            if (!follows.contains(key)) follows.add(key);
            return ok(r, "关注成功");
        }
        if (r.action.equalsIgnoreCase("RemoveAttention")) {
            follows.remove(key);
            return ok(r, "已取消关注");
        }
        blacklist.remove(key);
        return ok(r, "已移出黑名单");
    }

    private JsonObject addBlank(Req r) {
        JsonObject u = users.get(r.i("ViewUserId", 0));
        // IsReport 0 with an existing user blacklists that user. IsReport 1, or no matching user
        // such as a request without ViewUserId, is a report or feedback. It needs a title or
        // content and is not stored.
        if (u != null && r.i("IsReport", 0) == 0) {
            String key = r.id() + ">" + num(u, "UserId");
            if (!blacklist.contains(key)) blacklist.add(key);
            return ok(r, "已加入黑名单");
        }
        if (r.s("ReportContent").isEmpty() && r.s("ReportTitle").isEmpty()) return fail(r, "内容不能为空");
        return ok(r, u == null ? "感谢您的反馈" : "举报已提交");
    }

    private JsonObject followList(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        // Walks follows from the end, so the most recently followed counsellor comes first.
        for (int i = follows.size() - 1; i >= 0; i--) {
            String[] pair = follows.get(i).split(">");
            if (Integer.parseInt(pair[0]) == r.id()) list.add(user(r, users.get(Integer.parseInt(pair[1]))));
        }
        return page(r, list);
    }

    private JsonObject callUser(Req r) {
        JsonObject u = counsellor(r);
        if (u == null) return fail(r, "咨询师不存在");
        JsonObject request = new JsonObject();
        request.addProperty("UserId", r.id());
        request.addProperty("ViewUserId", num(u, "UserId"));
        request.addProperty("AddTime", now());
        // Every attempt is recorded before the balance and availability checks, refused ones
        // included.
        callRequests.add(request);
        // The balance must cover one minute at the counsellor's charge: AccountBi 200 against
        // UserCharge 300 answers 100.
        if (num(r.me, "AccountBi") < num(u, "UserCharge")) return reply(r, 100, "余额不足，请先充值");
        if (num(u, "UserCallState") != 0) return fail(r, "咨询师暂时无法接听，请稍后再试");
        JsonObject c = new JsonObject();
        c.addProperty("CallRecordId", nextId++);
        c.addProperty("_UserId", r.id());
        c.addProperty("_CounselorId", num(u, "UserId"));
        c.addProperty("AddTime", now());
        c.addProperty("_Seconds", 0);
        c.addProperty("UserCharge", num(u, "UserCharge"));
        // The recorded call has 0 seconds and charges nothing, so CallRecordList shows it as
        // failed.
        calls.add(c);
        return ok(r, "正在为您接通，请注意接听来电");
    }

    /**
     * UserCallRecordId wins over CallRecordId. Only the caller on that record may evaluate it, and
     * only once. The score is clamped to 1..5: 0 becomes 1, 9 becomes 5 and a missing score 5.
     */
    private JsonObject evaluate(Req r) {
        JsonObject c = find(calls, "CallRecordId", r.i("UserCallRecordId", r.i("CallRecordId", 0)));
        if (c == null || num(c, "_UserId") != r.id()) return fail(r, "通话记录不存在");
        if (bool(c, "IsEvaluate")) return fail(r, "该通话已评价");
        if (r.s("ZhujiaoEvaluateContent").isEmpty()) return fail(r, "评价内容不能为空");
        c.addProperty("IsEvaluate", true);
        c.addProperty("EvaluateScore", Math.max(1, Math.min(5, r.i("EvaluateScore", 5))));
        c.addProperty("ZhujiaoEvaluateContent", r.s("ZhujiaoEvaluateContent"));
        c.addProperty("ZhujiaoEvaluateDate", now());
        return ok(r, "评价成功");
    }

    private JsonObject callList(Req r) {
        int evaluated = r.i("IsEvaluate", -1);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject c : newestFirst(select(calls, "_UserId", r.id()))) {
            // IsEvaluate -1 keeps all calls and 1 only evaluated ones; any other value, such as 0,
            // keeps only unevaluated ones.
            if (evaluated < 0 || bool(c, "IsEvaluate") == (evaluated == 1)) list.add(call(r, c, true));
        }
        return page(r, list);
    }

    // ---------------------------------------------------------------- messages and payments

    private void addMessage(int to, int from, int type, String content) {
        // Ids come from the shared counter, so a message id never equals a question or call id.
        JsonObject m = new JsonObject();
        m.addProperty("UserMessageId", nextId++);
        m.addProperty("_ToUserId", to);
        m.addProperty("_FromUserId", from);
        m.addProperty("MessageType", type);
        m.addProperty("MessageContent", content);
        m.addProperty("SendTime", now());
        messages.add(m);
    }

    private JsonObject sendMessage(Req r) {
        JsonObject u = users.get(r.i("ViewUserId", 0));
        if (u == null) return fail(r, "用户不存在");
        if (r.s("MessageContent").isEmpty()) return fail(r, "消息内容不能为空");
        // Refused when the recipient has blacklisted the sender ('recipient>sender'); the sender's
        // own blacklist does not stop sending.
        if (blacklist.contains(num(u, "UserId") + ">" + r.id())) return fail(r, "对方已将您加入黑名单");
        addMessage(num(u, "UserId"), r.id(), 10, r.s("MessageContent"));
        return ok(r, "发送成功");
    }

    /**
     * Lists messages both to and from the caller. MessageType -1 keeps all types.
     */
    private JsonObject messageList(Req r) {
        int type = r.i("MessageType", -1);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject m : newestFirst(messages)) {
            if (num(m, "_ToUserId") != r.id() && num(m, "_FromUserId") != r.id() || type >= 0 && num(m, "MessageType") != type) continue;
            JsonObject v = new JsonObject();
            for (String k : new String[]{"UserMessageId", "MessageType"}) v.addProperty(k, num(m, k));
            for (String k : new String[]{"MessageContent", "SendTime"}) v.addProperty(k, str(m, k));
            // Messages the caller sent always read as read.
            v.addProperty("IsRead", bool(m, "IsRead") || num(m, "_ToUserId") != r.id());
            list.add(v);
        }
        JsonObject reply = page(r, list);
        // Only messages on the returned page are marked, and only after the page was built. This
        // reply still shows them unread, and the next request sees IsRead true.
        for (JsonElement e : reply.getAsJsonArray("PageContent")) {
            JsonObject m = find(messages, "UserMessageId", num(e.getAsJsonObject(), "UserMessageId"));
            if (num(m, "_ToUserId") == r.id()) m.addProperty("IsRead", true);
        }
        return reply;
    }

    /**
     * Either party can delete a message, which removes it for both.
     */
    private JsonObject deleteMessage(Req r) {
        JsonObject m = find(messages, "UserMessageId", r.i("UserMessageId", -1));
        if (m == null || num(m, "_ToUserId") != r.id() && num(m, "_FromUserId") != r.id()) return fail(r, "消息不存在");
        messages.remove(m);
        return ok(r, "删除成功");
    }

    private JsonObject pay(Req r) {
        String action = r.action.toLowerCase();
        // The two '...return' actions record nothing. CardPay, AliPay and WeixinPayGetInfo each
        // add an unpaid recharge, typed 3, 2 and 1.
        if (!action.endsWith("return")) {
            boolean card = action.equals("cardpay");
            JsonObject o = new JsonObject();
            o.addProperty("RechargeId", nextId++);
            o.addProperty("_UserId", r.id());
            // The code joins the current millisecond time with the record id.
            o.addProperty("RechargeCode", "R" + System.currentTimeMillis() + o.get("RechargeId"));
            int type = card ? 3 : action.equals("alipay") ? 2 : 1;
            o.addProperty("RechargeType", type);
            o.addProperty("RechargeTypeName", type == 3 ? "充值卡" : type == 2 ? "支付宝" : "微信");
            o.addProperty("RechargeState", 0);
            o.addProperty("RechargeStateName", "未支付");
            o.addProperty("RechargeMoney", r.i("RechargeMoney", 0));
            o.addProperty("RechargeAccount", 0);
            o.addProperty("BossType", card ? r.s("BossType") : "");
            o.addProperty("RechargeDate", now());
            o.addProperty("RechargeSuccessDate", "");
            recharges.add(o);
        }
        // Every payment action, recorded or not, answers msg 1 with ResultCode 1 and moves no
        // balance.
        JsonObject reply = fail(r, "未支付：演示服务器不接入支付");
        reply.addProperty("ResultCode", 1);
        return reply;
    }

    private JsonObject rechargeList(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject o : newestFirst(select(recharges, "_UserId", r.id()))) {
            // A deep copy, so removing _UserId from the view leaves the stored record intact.
            JsonObject v = o.deepCopy();
            v.remove("_UserId");
            list.add(v);
        }
        return page(r, list);
    }

    // ---------------------------------------------------------------- questions

    private JsonObject questionList(Req r) {
        // IsViewAll '0' means the caller's own questions; api() has already required a login for
        // that case. Otherwise a positive UserId filters by asker.
        boolean mine = r.s("IsViewAll").equals("0");
        int owner = mine ? r.id() : r.i("UserId", -1), category = r.i("ConsultClassfyId", 0);
        String keyword = r.s("Keyword");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject q : newestFirst(questions)) {
            // The keyword is searched in title and content joined together, so a keyword that
            // spans their junction also matches.
            if (owner > 0 && num(q, "_UserId") != owner || category > 0 && num(q, "ConsultClassfyId") != category
                    || !keyword.isEmpty() && !(str(q, "ProblemTitle") + str(q, "ProblemContent")).contains(keyword)) {
                continue;
            }
            list.add(question(r, q, false));
        }
        return page(r, list);
    }

    private JsonObject questionDetail(Req r) {
        JsonObject q = find(questions, "AskProblemId", r.i("AskProblemId", 0));
        if (q == null) return fail(r, "问题不存在");
        // BrowseCount rises before the view is built, so the reply already counts this view.
        q.addProperty("BrowseCount", num(q, "BrowseCount") + 1);
        return with(ok(r, ""), question(r, q, true));
    }

    private JsonObject postQuestion(Req r) {
        // Length counts Java chars, so a three-character Chinese title passes.
        if (r.s("ProblemTitle").length() < 3) return fail(r, "问题标题不能少于3个字符");
        if (r.s("ProblemContent").isEmpty()) return fail(r, "问题内容不能为空");
        JsonObject q = new JsonObject();
        q.addProperty("AskProblemId", nextId++);
        q.addProperty("_UserId", r.id());
        // Negative category and charge values are clamped to 0.
        q.addProperty("ConsultClassfyId", Math.max(0, r.i("ConsultClassfyId", 0)));
        q.addProperty("ProblemTitle", r.s("ProblemTitle"));
        q.addProperty("ProblemContent", r.s("ProblemContent"));
        q.addProperty("AddTime", now());
        // These flags are true only when the value is exactly 1.
        q.addProperty("IsAnonymous", r.i("IsAnonymous", 0) == 1);
        q.addProperty("IsCanCall", r.i("IsCanCall", 0) == 1);
        q.addProperty("CallCharge", Math.max(0, r.i("CallCharge", 0)));
        questions.add(q);
        return with(ok(r, "提交成功"), question(r, q, false));
    }

    private JsonObject postAnswer(Req r) {
        JsonObject q = find(questions, "AskProblemId", r.i("AskProblemId", 0));
        if (q == null) return fail(r, "问题不存在");
        // Only counsellors (UserType 2 or more) may answer. The new answer is appended, so
        // question() shows it as the newest preview.
        if (num(r.me, "UserType") < 2) return fail(r, "只有咨询师可以回答");
        if (r.s("AnswerContent").isEmpty()) return fail(r, "回答内容不能为空");
        JsonObject a = new JsonObject();
        a.addProperty("AskAnswerId", nextId++);
        a.addProperty("AskProblemId", num(q, "AskProblemId"));
        a.addProperty("_UserId", r.id());
        a.addProperty("AnswerContent", r.s("AnswerContent"));
        a.addProperty("AddTime", now());
        answers.add(a);
        return ok(r, "回答成功");
    }

    private JsonObject thank(Req r) {
        JsonObject a = find(answers, "AskAnswerId", r.i("AskAnswerId", 0));
        if (a == null) return fail(r, "回答不存在");
        if (r.s("ThankContent").isEmpty()) return fail(r, "答谢内容不能为空");
        // A negative amount becomes 0, and a thank with no money still counts.
        int amount = Math.max(0, r.i("AccountBi", 0));
        // The check comes before any change: 50 against a balance of 30 fails and nothing moves.
        // On success the sender's AccountBi falls, the author's AccountDou rises and ThankCount
        // grows by one.
        if (amount > num(r.me, "AccountBi")) return fail(r, "余额不足，请充值");
        JsonObject to = users.get(num(a, "_UserId"));
        r.me.addProperty("AccountBi", num(r.me, "AccountBi") - amount);
        to.addProperty("AccountDou", num(to, "AccountDou") + amount);
        a.addProperty("ThankCount", num(a, "ThankCount") + 1);
        JsonObject t = new JsonObject();
        t.addProperty("AskThankId", nextId++);
        t.addProperty("AskAnswerId", num(a, "AskAnswerId"));
        t.addProperty("AskProblemId", num(a, "AskProblemId"));
        t.addProperty("SubUserId", r.id());
        t.addProperty("ThankUserId", num(to, "UserId"));
        t.addProperty("ThankContent", r.s("ThankContent"));
        t.addProperty("AccountBi", amount);
        t.addProperty("AddTime", now());
        t.addProperty("IPAddress", "127.0.0.1");
        thanks.add(t);
        return ok(r, "答谢成功");
    }

    private JsonObject thankList(Req r) {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject t : newestFirst(select(thanks, "AskAnswerId", r.i("AskAnswerId", 0)))) list.add(thank(r, t));
        return page(r, list);
    }

    private JsonObject pump(Req r) {
        JsonObject q = find(questions, "AskProblemId", r.i("AskProblemId", 0));
        JsonObject a = find(answers, "AskAnswerId", r.i("AskAnswerId", 0));
        // The answer must belong to the given question.
        if (q == null || a == null || num(a, "AskProblemId") != num(q, "AskProblemId")) return fail(r, "回答不存在");
        // Only the asker may add a follow-up question.
        if (num(q, "_UserId") != r.id()) return fail(r, "只有提问者可以追问");
        if (r.s("PumpContent").isEmpty()) return fail(r, "追问内容不能为空");
        JsonObject p = new JsonObject();
        p.addProperty("AskPumpId", nextId++);
        p.addProperty("AskAnswerId", num(a, "AskAnswerId"));
        p.addProperty("AskProblemId", num(q, "AskProblemId"));
        p.addProperty("PumpContent", r.s("PumpContent"));
        p.addProperty("AddTime", now());
        pumps.add(p);
        return ok(r, "追问成功");
    }

    private JsonObject openTel(Req r) {
        JsonObject q = find(questions, "AskProblemId", r.i("AskProblemId", 0));
        if (q == null) return fail(r, "问题不存在");
        if (num(q, "_UserId") != r.id()) return fail(r, "只有提问者可以开启悬赏");
        int charge = r.i("CallCharge", 0);
        // CallCharge must be 100 to 600 inclusive. Calling again on an open question replaces the
        // charge.
        if (charge < 100 || charge > 600) return fail(r, "悬赏金额应在1到6金币之间");
        q.addProperty("IsCanCall", true);
        q.addProperty("CallCharge", charge);
        return ok(r, "已开启电话咨询");
    }

    // ---------------------------------------------------------------- tests and articles

    private JsonObject testList(Req r) {
        int type = r.i("PsychtestType", 0), category = r.i("ConsultClassfyId", 0);
        // OrderType 2 sorts by TestCount; any other value sorts by AddTime.
        boolean hot = r.i("OrderType", 1) == 2;
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject t : tests) {
            if (type > 0 && num(t, "PsychtestType") != type || category > 0 && num(t, "ConsultClassfyId") != category) continue;
            list.add(test(t, false));
        }
        sort(list, hot ? "TestCount" : "AddTime");
        return page(r, list);
    }

    private JsonObject testDetail(Req r) {
        JsonObject t = find(tests, "PsychtestId", r.i("PsychtestId", 0));
        return t == null ? fail(r, "测试不存在") : with(ok(r, ""), test(t, true));
    }

    /**
     * Content returns the new click count as text.
     */
    private JsonObject testClick(Req r) {
        JsonObject t = find(tests, "PsychtestId", r.i("PsychtestId", 0));
        if (t == null) return fail(r, "测试不存在");
        t.addProperty("Click", num(t, "Click") + 1);
        JsonObject o = ok(r, "");
        o.addProperty("Content", "" + num(t, "Click"));
        return o;
    }

    private JsonObject testResult(Req r) {
        JsonObject t = find(tests, "PsychtestId", r.i("PsychtestId", 0));
        if (t == null) return fail(r, "测试不存在");
        int score = 0, answered = 0;
        for (JsonElement qe : t.getAsJsonArray("ListQuest")) {
            JsonObject q = qe.getAsJsonObject();
            String id = "" + num(q, "PsychtestQuestId");
            // Each answer is read from quest_<id>, else from a parameter named just <id>:
            // quest_702=7023 picks option 3 of question 702. Unanswered questions add nothing to
            // the score.
            int chosen = r.i("quest_" + id, r.i(id, -1));
            for (JsonElement ae : q.getAsJsonArray("ListAnser")) {
                if (num(ae.getAsJsonObject(), "PsychtestAnserId") == chosen) {
                    score += num(ae.getAsJsonObject(), "AnserScore");
                    answered++;
                }
            }
        }
        // At least one question must be answered.
        if (answered == 0) return fail(r, "请先完成测试");
        String html = "";
        // Bands are [min, max, html], both bounds inclusive. The last band that contains the score
        // wins, and a score in no band gives an empty result that still answers 200.
        for (JsonElement e : t.getAsJsonArray("_Results")) {
            JsonArray band = e.getAsJsonArray();
            if (score >= band.get(0).getAsInt() && score <= band.get(1).getAsInt()) html = band.get(2).getAsString();
        }
        // Both counters rise together on every scored submission.
        t.addProperty("TestCount", num(t, "TestCount") + 1);
        t.addProperty("TestSuccessCount", num(t, "TestSuccessCount") + 1);
        JsonObject o = ok(r, html);
        o.addProperty("Content", html);
        return o;
    }

    private JsonObject articleList(Req r) {
        // ViewUserId wins over UserId; 0 or missing lists every author.
        int author = r.i("ViewUserId", r.i("UserId", 0)), category = r.i("ConsultClassfyId", 0);
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonObject a : articles) {
            if (author > 0 && num(a, "_UserId") != author || category > 0 && num(a, "ConsultClassfyId") != category) continue;
            list.add(article(r, a));
        }
        sort(list, r.i("OrderType", 1) == 2 ? "Click" : "AddTime");
        return page(r, list);
    }

    // ---------------------------------------------------------------- helpers

    private List<JsonObject> list(String key) {
        // The list is new, but its elements are the JsonObjects inside data, so changing a record
        // also changes data.
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : data.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    /**
     * Keeps the source order, so newestFirst() still works on the result.
     */
    private static List<JsonObject> select(List<JsonObject> from, String key, int value) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonObject o : from) if (num(o, key) == value) out.add(o);
        return out;
    }

    /**
     * Returns the earliest match in list order.
     */
    private static JsonObject find(List<JsonObject> from, String key, int value) {
        List<JsonObject> found = select(from, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Reverses a copy and leaves the caller's list untouched.
     */
    private static List<JsonObject> newestFirst(List<JsonObject> list) {
        List<JsonObject> out = new ArrayList<JsonObject>(list);
        Collections.reverse(out);
        return out;
    }

    /** Descending by a number or text key. */
    private static void sort(List<JsonObject> list, final String key) {
        // The type is taken from a's value. Numbers compare as ints and text compares
        // lexicographically, which for 'yyyy-MM-dd HH:mm' stamps is chronological.
        Collections.sort(list, new Comparator<JsonObject>() {
            public int compare(JsonObject a, JsonObject b) {
                return a.get(key).getAsJsonPrimitive().isNumber() ? Integer.compare(num(b, key), num(a, key))
                        : str(b, key).compareTo(str(a, key));
            }
        });
    }

    private JsonObject byPhone(String phone) {
        // An empty phone never matches, so users without _Phone cannot log in or receive codes.
        for (JsonObject u : users.values()) if (str(u, "_Phone").equals(phone) && !phone.isEmpty()) return u;
        return null;
    }

    /**
     * Returns the first non-blank parameter among keys, or '' if none is set.
     */
    private static String first(Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty()) return r.s(k);
        return "";
    }

    /**
     * A missing key, JSON null or a null object gives 0, so views of a missing user degrade to
     * zeros.
     */
    private static int num(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /**
     * A missing key or a null object gives false.
     */
    private static boolean bool(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).getAsBoolean();
    }

    /**
     * Counts years only, so a birthday later this year still adds the full year.
     */
    private static int age(String birthday) {
        if (!birthday.matches("\\d{4}.*")) return 0;
        return Calendar.getInstance().get(Calendar.YEAR) - Integer.parseInt(birthday.substring(0, 4));
    }

    /**
     * Minute precision in the JVM's default time zone; the format matters to call() and sort().
     */
    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    /**
     * Gives the SHA-256 of the UTF-8 bytes as 64 lower-case hex digits. Every Java platform must
     * provide SHA-256, so the catch only wraps the checked exception.
     */
    private static String hash(String password) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8))) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
