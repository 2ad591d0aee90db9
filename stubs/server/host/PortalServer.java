// Stand-in for the portal server (/ws/mobile/v5/...) and the plans server (/plans/...) of the
// recharge app, used by tests and the start host. Everything it answers is computed from
// /portal.json (a fresh copy per instance) and from what earlier calls changed, kept in memory.
//
// Data notes: prefixes and subscribers hold circle NAMES ("Delhi") since the app shows them;
// plans and settings.planoperators hold circle CODES ("DL"). The customer care number sits on
// each settings.planoperators entry as "careNumber". Money in replies is two-decimal text.
package host;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * start binds an HttpServer on loopback whose daemon threads all run handle, which merges body
 * fields over query parameters and routes them under this instance's lock, so the JSON in data
 * changes one request at a time. A non-zero outage status wins over routing, an unknown path gives
 * 404 and any exception 500. login stores a random token in memory; portal calls read it from
 * apiToken, plans calls from ApiToken. Recharges and balance transfers move two-decimal amounts,
 * and recharges number new transactions after the highest loaded reqid, or 1000.
 */
public final class PortalServer {
    private static final String PORTAL = "/ws/mobile/v5/";
    private static final String PLANS = "/plans/";
    private static final Set<String> PORTAL_AUTHED = Set.of("logout", "operators", "recharge", "transactions",
            "paymentrequests", "addbalance", "updatepaymentrequeststatus");
    private static final Set<String> PLANS_PATHS = Set.of("OpLookUp", "CheckOperator", "PrepaidInfo",
            "GetCustomerCareNumber", "MobilePlans", "MobileROffer");
    private static final String[] KYC_KEYS = {"aadhaarnumber", "pancard", "aadhaarfilepath", "aadhaarfile2path",
            "pancardfilepath", "profilepicturepath", "shoppicturepath"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    /** The live data of this instance (a fresh copy of /portal.json, changed by the calls). */
    public final JSONObject data;
    private final HttpServer http;
    private final ExecutorService pool;
    private final Map<String, String> tokens = new HashMap<>(); // apiToken -> username
    private volatile int outage;
    private long seq; // last transaction sequence number used

    private PortalServer(int port) throws Exception {
        try (InputStream in = PortalServer.class.getResourceAsStream("/portal.json")) {
            if (in == null) {
                throw new IllegalStateException("/portal.json is not on the class path");
            }
            data = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        seq = 1000;
        for (JSONObject t : list(data, "transactions")) {
            seq = Math.max(seq, toLong(t.optString("reqid")));
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "portal-stub");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Binds 127.0.0.1:port (0 = any free port) and starts serving. */
    public static PortalServer start(int port) {
        try {
            return new PortalServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException("Cannot start the portal stand-in", e);
        }
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** While non-zero every request is answered with this HTTP status and a short text body. */
    public void outage(int httpStatus) {
        outage = httpStatus;
    }

    /** The live record of that user (balance, dmrbalance, lastlogin, ...), or null. */
    public synchronized JSONObject user(String username) {
        for (JSONObject u : list(data, "users")) {
            if (u.optString("username").equals(username)) {
                return u;
            }
        }
        return null;
    }

    // ---- HTTP plumbing ----

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        try {
            String form = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            int down = outage;
            String path = ex.getRequestURI().getPath();
            if (down != 0) {
                code = down;
                type = "text/plain; charset=utf-8";
                body = "Simulated outage: HTTP " + down;
            } else {
                Map<String, String> p = parseForm(ex.getRequestURI().getRawQuery());
                p.putAll(parseForm(form));
                JSONObject reply;
                synchronized (this) {
                    reply = route(path, p);
                }
                if (reply == null) {
                    code = 404;
                    type = "text/plain; charset=utf-8";
                    body = "Not found: " + path;
                } else {
                    body = reply.toString();
                }
            }
        } catch (Exception e) {
            code = 500;
            type = "text/plain; charset=utf-8";
            body = "Internal error: " + e;
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        boolean bodyless = code < 200 || code == 204 || code == 304;
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bodyless ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!bodyless) {
                out.write(bytes);
            }
        }
    }

    private static Map<String, String> parseForm(String s) {
        Map<String, String> m = new HashMap<>();
        if (s == null) {
            return m;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i);
            String v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private JSONObject route(String path, Map<String, String> p) throws Exception {
        if (path.startsWith(PORTAL)) {
            String op = path.substring(PORTAL.length());
            if (op.equals("login")) {
                return login(p);
            }
            if (op.equals("getsettings")) {
                JSONObject s = data.getJSONObject("settings");
                return obj("statuscode", "SUCCESS", "status", "Settings loaded", "marquee", s.optString("marquee"),
                        "planoperators", s.optJSONArray("planoperators"), "dateformat", s.optString("dateformat"));
            }
            if (!PORTAL_AUTHED.contains(op)) {
                return null;
            }
            JSONObject me = byToken(arg(p, "apiToken"));
            if (me == null) {
                return op.equals("recharge") ? obj("status", "FAILED", "code", "AUTH", "remark", "Invalid API token")
                        : obj("statuscode", "ERROR", "status", "Invalid API token");
            }
            switch (op) {
                case "logout":
                    tokens.remove(arg(p, "apiToken"));
                    return obj("statuscode", "SUCCESS", "status", "Logged out successfully");
                case "operators":
                    return operators();
                case "recharge":
                    return recharge(me, p);
                case "transactions":
                    return obj("statuscode", "SUCCESS", "status", "Transactions", "transactions",
                            new JSONArray(transactionsOf(me.optString("username"))));
                case "paymentrequests":
                    return paymentRequests(me);
                case "addbalance":
                    return addBalance(me, p);
                default:
                    return updatePaymentRequest(me, p);
            }
        }
        if (path.startsWith(PLANS)) {
            String op = path.substring(PLANS.length());
            if (!PLANS_PATHS.contains(op)) {
                return null;
            }
            if (byToken(arg(p, "ApiToken")) == null) {
                return obj("Status", "FAILED", "ErrorCode", "1", "Remark", "Invalid API token");
            }
            switch (op) {
                case "OpLookUp":
                    return opLookUp(arg(p, "Number"));
                case "CheckOperator":
                    return checkOperator(arg(p, "number"));
                case "PrepaidInfo":
                    return prepaidInfo(arg(p, "number"));
                case "GetCustomerCareNumber":
                    return careNumber(arg(p, "OpCode"));
                case "MobilePlans":
                    return mobilePlans(arg(p, "OpCode"), arg(p, "CircleCode"));
                default:
                    return rOffers(arg(p, "OpCode"), arg(p, "Number"));
            }
        }
        return null;
    }

    // ---- portal ----

    private JSONObject login(Map<String, String> p) throws Exception {
        JSONObject u = user(arg(p, "uid"));
        if (u == null || !u.optString("password").equals(arg(p, "pwd"))) {
            return obj("statuscode", "FAILED", "status", "Invalid username or password");
        }
        String username = u.optString("username");
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, username);
        boolean otp = u.optBoolean("loginotp", false);
        JSONObject defaults = data.getJSONObject("defaults");
        JSONObject r = new JSONObject();
        copyAsText(defaults, r);
        copyAsText(u.optJSONObject("profile"), r);
        String[] names = u.optString("name").split(" ", 2);
        if (r.optString("firstname").isEmpty()) {
            r.put("firstname", names[0]);
        }
        if (r.optString("lastname").isEmpty()) {
            r.put("lastname", names.length > 1 ? names[1] : "");
        }
        List<JSONObject> txns = transactionsOf(username);
        BigDecimal success = BigDecimal.ZERO;
        BigDecimal failed = BigDecimal.ZERO;
        BigDecimal pending = BigDecimal.ZERO;
        BigDecimal refund = BigDecimal.ZERO;
        for (JSONObject t : txns) {
            BigDecimal a = money(t.optString("amt"));
            String st = t.optString("status").toUpperCase();
            if (st.equals("SUCCESS")) {
                success = success.add(a);
            } else if (st.equals("FAILED")) {
                failed = failed.add(a);
            } else if (st.equals("PENDING")) {
                pending = pending.add(a);
            } else if (st.startsWith("REFUND")) {
                refund = refund.add(a);
            }
        }
        BigDecimal target = money(r.optString("saletarget"));
        r.put("totalsuccess", fmt(success)).put("totalfailed", fmt(failed)).put("totalpending", fmt(pending));
        r.put("totalrefund", fmt(refund)).put("totalsales", fmt(success));
        r.put("remainingtarget", fmt(target.subtract(success).max(BigDecimal.ZERO)));

        Object kycData = u.has("kyc") ? u.opt("kyc") : defaults.opt("kyc");
        Object kyc = JSONObject.NULL;
        if (kycData instanceof JSONObject) {
            JSONObject k = new JSONObject();
            for (String key : KYC_KEYS) {
                k.put(key, ((JSONObject) kycData).optString(key, r.optString(key)));
            }
            kyc = k;
        }
        Object last = JSONObject.NULL;
        if (!txns.isEmpty()) {
            JSONObject t = txns.get(0);
            last = pick(t, "providername", "mn", "amt", "timestamp", "status");
        }
        r.put("statuscode", otp ? "LOGINOTP" : "SUCCESS");
        r.put("status", "Welcome, " + u.optString("name"));
        r.put("apiToken", token);
        r.put("otpstatus", otp ? "true" : "false");
        r.put("notices", noticeList());
        r.put("lastrecharge", last);
        r.put("kyc", kyc);
        r.put("balance", fmt(money(u, "balance")));
        r.put("dmrbalance", fmt(money(u, "dmrbalance")));
        r.put("lastlogin", u.optString("lastlogin", r.optString("lastlogin", "null")));
        u.put("lastlogin", LocalDateTime.now().format(TIME));
        return r;
    }

    private JSONArray noticeList() throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject n : list(data, "notices")) {
            a.put(obj("message", n.optString("message"), "type", n.optString("type")));
        }
        return a;
    }

    private JSONObject operators() throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject o : list(data, "operators")) {
            a.put(pick(o, "opcode", "opname", "servicetype", "active", "iconurl"));
        }
        return obj("statuscode", "SUCCESS", "status", "Operators", "operators", a);
    }

    private JSONObject recharge(JSONObject me, Map<String, String> p) throws Exception {
        JSONObject operator = operator(arg(p, "op"));
        if (operator == null || !operator.optString("active").equals("true")) {
            return rechargeReply(me, "FAILED", "IOP", "Invalid operator");
        }
        BigDecimal amt = positiveAmount(arg(p, "amt"));
        if (amt == null) {
            return rechargeReply(me, "FAILED", "IAM", "Invalid amount");
        }
        String mn = arg(p, "mn").trim();
        if (mn.isEmpty()) {
            return rechargeReply(me, "FAILED", "IMN", "Invalid mobile number");
        }
        BigDecimal balance = money(me, "balance");
        if (balance.compareTo(amt) < 0) {
            return rechargeReply(me, "FAILED", "ISB", "Insufficient balance");
        }
        me.put("balance", balance.subtract(amt).doubleValue());
        JSONObject sub = subscriber(mn);
        boolean pending = sub != null && sub.optString("rechargestatus").equalsIgnoreCase("PENDING");
        long id = ++seq;
        String status = pending ? "PENDING" : "SUCCESS";
        data.getJSONArray("transactions").put(obj("username", me.optString("username"), "reqid", String.valueOf(id),
                "tranid", "T" + id, "optransid", "OP" + Long.toString(id * 7919 + 1_000_003L, 36).toUpperCase(),
                "providername", operator.optString("opname"), "mn", mn, "amt", fmt(amt), "status", status,
                "timestamp", LocalDateTime.now().format(TIME)));
        return pending ? rechargeReply(me, status, "TUP", "Recharge of " + fmt(amt) + " to " + mn + " is pending")
                : rechargeReply(me, status, "TXN", "Recharge of " + fmt(amt) + " to " + mn + " successful");
    }

    private JSONObject rechargeReply(JSONObject me, String status, String code, String remark) throws Exception {
        return obj("status", status, "balance", fmt(money(me, "balance")), "code", code, "remark", remark);
    }

    /** The user's transactions, newest first (by timestamp, then by reqid). */
    private List<JSONObject> transactionsOf(String username) {
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject t : list(data, "transactions")) {
            if (t.optString("username").equals(username)) {
                mine.add(t);
            }
        }
        mine.sort((a, b) -> {
            int c = b.optString("timestamp").compareTo(a.optString("timestamp"));
            return c != 0 ? c : Long.compare(toLong(b.optString("reqid")), toLong(a.optString("reqid")));
        });
        return mine;
    }

    private JSONObject paymentRequests(JSONObject me) throws Exception {
        JSONArray a = new JSONArray();
        for (JSONObject pr : list(data, "paymentrequests")) {
            JSONObject from = user(pr.optString("username"));
            if (pr.optString("status").equals("0") && isChild(from, me)) {
                JSONObject o = pick(pr, "prid", "username", "amount", "mode", "paymentmodeid", "type", "bank",
                        "accountnumber", "timestamp");
                o.put("name", from.optString("name")).put("amount", fmt(money(pr.optString("amount"))));
                a.put(o);
            }
        }
        return obj("statuscode", "SUCCESS", "status", "Payment requests", "paymentrequests", a);
    }

    private JSONObject addBalance(JSONObject me, Map<String, String> p) throws Exception {
        JSONObject to = user(arg(p, "uid"));
        if (!isChild(to, me)) {
            return obj("statuscode", "FAILED", "status", "User not found in your downline");
        }
        BigDecimal amt = positiveAmount(arg(p, "amt"));
        if (amt == null) {
            return obj("statuscode", "FAILED", "status", "Invalid amount");
        }
        BigDecimal mine = money(me, "balance");
        if (mine.compareTo(amt) < 0) {
            return obj("statuscode", "FAILED", "status", "Insufficient balance");
        }
        me.put("balance", mine.subtract(amt).doubleValue());
        to.put("balance", money(to, "balance").add(amt).doubleValue());
        return obj("statuscode", "SUCCESS", "status", "Balance of " + fmt(amt) + " added to " + to.optString("username"));
    }

    private JSONObject updatePaymentRequest(JSONObject me, Map<String, String> p) throws Exception {
        JSONObject found = null;
        for (JSONObject pr : list(data, "paymentrequests")) {
            if (pr.optString("prid").equals(arg(p, "prid")) && pr.optString("status").equals("0")
                    && isChild(user(pr.optString("username")), me)) {
                found = pr;
            }
        }
        if (found == null) {
            return obj("statuscode", "FAILED", "status", "Payment request not found");
        }
        String status = arg(p, "status");
        if (!status.equals("1") && !status.equals("2")) {
            return obj("statuscode", "FAILED", "status", "Invalid status");
        }
        found.put("status", status);
        return obj("statuscode", "SUCCESS", "status", "Payment request " + (status.equals("1") ? "accepted" : "rejected"));
    }

    // ---- plans ----

    /** {opcode, circle} for a number: the subscriber entry, else the longest matching prefix; or null. */
    private JSONObject lookup(String number) {
        JSONObject sub = subscriber(number);
        if (sub != null || number.isEmpty()) {
            return sub;
        }
        JSONObject best = null;
        for (JSONObject pre : list(data, "prefixes")) {
            String prefix = pre.optString("prefix");
            if (!prefix.isEmpty() && number.startsWith(prefix)
                    && (best == null || prefix.length() > best.optString("prefix").length())) {
                best = pre;
            }
        }
        return best;
    }

    private JSONObject opLookUp(String number) throws Exception {
        JSONObject hit = lookup(number);
        if (hit == null) {
            return obj("Status", "FAILED", "ErrorCode", "2", "Remark", "Operator not found");
        }
        JSONObject operator = operator(hit.optString("opcode"));
        String type = operator != null && operator.optString("servicetype").equals("Postpaid") ? "Postpaid" : "Prepaid";
        return obj("Number", number, "Operator", opName(hit.optString("opcode")), "OpCode", hit.optString("opcode"),
                "Circle", hit.optString("circle"), "Remark", "Operator found", "Status", "SUCCESS", "ErrorCode", "0",
                "NumberType", type);
    }

    private JSONObject checkOperator(String number) throws Exception {
        JSONObject hit = lookup(number);
        if (hit == null) {
            return obj("Status", "FAILED", "ErrorCode", "2", "Remark", "Operator not found");
        }
        return obj("Status", "SUCCESS", "ErrorCode", "0", "Remark", "",
                "Info", obj("Operator", opName(hit.optString("opcode")), "Circle", hit.optString("circle")));
    }

    private JSONObject prepaidInfo(String number) throws Exception {
        JSONObject sub = subscriber(number);
        if (sub == null) {
            return obj("Status", "FAILED", "Remark", "No customer info for this number");
        }
        return obj("Status", "SUCCESS", "Remark", "", "Info", pick(sub, "CustomerName", "AccountBalance", "NumberStatus"));
    }

    private JSONObject careNumber(String rofferCode) throws Exception {
        JSONObject po = planOperator("roffer", rofferCode);
        if (po == null) {
            return obj("Status", "FAILED", "Remark", "Operator not found");
        }
        return obj("Status", "SUCCESS", "Remark", "",
                "Info", obj("Operator", opName(po.optString("operator")), "CareNumber", po.optString("careNumber")));
    }

    private JSONObject mobilePlans(String opCode, String circle) throws Exception {
        JSONObject po = planOperator("simple", opCode);
        String opcode = po != null ? po.optString("operator") : opCode;
        JSONArray plans = new JSONArray();
        for (JSONObject plan : list(data, "plans")) {
            if (!opcode.isEmpty() && plan.optString("opcode").equals(opcode) && plan.optString("circle").equals(circle)) {
                plans.put(pick(plan, "category", "amount", "benefit", "validity"));
            }
        }
        if (plans.length() == 0) {
            return obj("Status", "FAILED", "Remark", "No plans found");
        }
        return obj("Status", "SUCCESS", "Remark", "", "Info", obj("plans", plans));
    }

    private JSONObject rOffers(String opCode, String number) throws Exception {
        JSONObject po = planOperator("roffer", opCode);
        String opcode = po != null ? po.optString("operator") : opCode;
        JSONObject sub = subscriber(number);
        JSONArray offers = sub == null ? null : sub.optJSONArray("offers");
        if (offers == null || offers.length() == 0) {
            return obj("Status", "FAILED", "Remark", "No offers for this number", "Data", obj("Id", "", "OpName", ""));
        }
        JSONArray info = new JSONArray();
        for (JSONObject o : list(sub, "offers")) {
            info.put(pick(o, "amount", "benefit"));
        }
        return obj("Status", "SUCCESS", "Remark", "", "Data", obj("Id", opCode, "OpName", opName(opcode)), "Info", info);
    }

    // ---- data helpers ----

    private JSONObject byToken(String token) {
        String username = tokens.get(token);
        return username == null ? null : user(username);
    }

    private static boolean isChild(JSONObject child, JSONObject parent) {
        return child != null && !parent.optString("username").isEmpty()
                && child.optString("parent").equals(parent.optString("username"));
    }

    private JSONObject operator(String opcode) {
        return find(list(data, "operators"), "opcode", opcode);
    }

    private String opName(String opcode) {
        JSONObject o = operator(opcode);
        return o == null ? "" : o.optString("opname");
    }

    private JSONObject subscriber(String number) {
        return find(list(data, "subscribers"), "number", number);
    }

    private JSONObject planOperator(String key, String code) {
        JSONObject s = data.optJSONObject("settings");
        return s == null ? null : find(list(s, "planoperators"), key, code);
    }

    private static JSONObject find(List<JSONObject> items, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        for (JSONObject o : items) {
            if (o.optString(key).equals(value)) {
                return o;
            }
        }
        return null;
    }

    private static List<JSONObject> list(JSONObject from, String key) {
        List<JSONObject> out = new ArrayList<>();
        JSONArray a = from.optJSONArray(key);
        for (int i = 0; a != null && i < a.length(); i++) {
            JSONObject o = a.optJSONObject(i);
            if (o != null) {
                out.add(o);
            }
        }
        return out;
    }

    /** Copies every key except "kyc" into {@code to}, turning scalars into text. */
    private static void copyAsText(JSONObject from, JSONObject to) throws Exception {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String k = it.next();
            Object v = from.opt(k);
            if (!k.equals("kyc")) {
                to.put(k, v == null || v == JSONObject.NULL ? "null" : String.valueOf(v));
            }
        }
    }

    /** A new object with those keys of {@code from} that it has. */
    private static JSONObject pick(JSONObject from, String... keys) throws Exception {
        JSONObject o = new JSONObject();
        for (String k : keys) {
            if (from.has(k)) {
                o.put(k, from.opt(k));
            }
        }
        return o;
    }

    private static JSONObject obj(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.put((String) kv[i], kv[i + 1] == null ? JSONObject.NULL : kv[i + 1]);
        }
        return o;
    }

    private static String arg(Map<String, String> p, String key) {
        return p.getOrDefault(key, "");
    }

    private static BigDecimal money(JSONObject o, String key) {
        Object v = o.opt(key);
        return money(v == null ? "" : String.valueOf(v));
    }

    private static BigDecimal money(String s) {
        try {
            return new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (RuntimeException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }

    /** The amount rounded to paise if it is a positive number, else null. */
    private static BigDecimal positiveAmount(String s) {
        try {
            BigDecimal a = new BigDecimal(s.trim()).setScale(2, RoundingMode.HALF_UP);
            return a.signum() > 0 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String fmt(BigDecimal a) {
        return a.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static long toLong(String s) {
        try {
            return Long.parseLong(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}
