package app.server;

import app.common.AppConstants;
import app.network.ServerSetting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the app's own HTTP API, which can't be had here: the recharge and wallet server behind the
 * session domain (DOMAIN + V5 + the USER_* paths) and the fixed AppConstants hosts (reached through the
 * valdezo.server setting, which keeps their paths). It serves on a free port of this machine, takes GET and POST
 * (query string and form body) and answers UTF-8 JSON computed from the request and a small state seeded from
 * standin-data.json beside it: users with password, role, balances, flags and notices, operators, number series,
 * transactions and banners. Paths and parameter names are read from the session settings the app ships
 * (src/main/res), so both agree. A test may plug a fixed reply on a path (an error status, an empty or a
 * non-JSON body). Run from the project root.
 */
public class StandInServer {

    public static final String DATA = "stubs/server/app/server/standin-data.json";
    private static final String RES = "src/main/res/";
    /** The picture of every image asked for: one of the app's own placeholder images. */
    private static final String PLACEHOLDER = RES + "drawable/ic_prepaid.png";
    private static final String ORIGIN = "^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*";
    /** User fields the server keeps to itself; every other field of a user is part of the login profile. */
    private static final List<String> PRIVATE = java.util.Arrays.asList("mobile", "password", "parent", "otp", "locked", "notices");

    interface Route {
        JsonElement answer(Map<String, String> request);
    }

    private final HttpServer http;
    private final String dataFile;
    private JsonObject data;
    private final JsonObject paths;
    private final JsonObject names;
    private final String v5;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, String[]> plugs = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    private int nextTransaction = 5000;

    /** Starts the server and points the app at it (the valdezo.server setting). */
    public static StandInServer start() throws IOException {
        StandInServer server = new StandInServer(DATA);
        System.setProperty(ServerSetting.PROPERTY, server.url());
        return server;
    }

    public StandInServer(String dataFile) throws IOException {
        this.dataFile = dataFile;
        data = read(dataFile).getAsJsonObject();
        paths = read(RES + "raw/session_paths.json").getAsJsonObject();
        names = read(RES + "raw/session_params.json").getAsJsonObject();
        Matcher v = Pattern.compile("name=\"session_v5\"[^>]*>([^<]*)<")
                .matcher(new String(Files.readAllBytes(Paths.get(RES + "values/strings_session.xml")), StandardCharsets.UTF_8));
        v5 = v.find() ? v.group(1) : "";
        session("USER_LOGINS", this::login);
        session("USER_OTP", this::otp);
        session("USER_REGISTER", this::register);
        session("USER_DOWNLINE", this::downline);
        session("USER_RECHARGE_HISTORY", this::history);
        session("USER_CALL", this::recharge);
        session("USER_COMPLAINTS", this::complaint);
        session("USER_COMM", this::commission);
        session("USER_TODAY", request -> report(request, "balance"));
        session("USER_TODAY_DMR", request -> report(request, "dmrbalance"));
        routes.put(normalize(v5 + AppConstants.logoutType), this::logout);
        routes.put(normalize(AppConstants.requestCallUrl), this::requestCall);
        routes.put(normalize(AppConstants.regNumberCheckUrl), this::registrationLookUp);
        routes.put(normalize(AppConstants.whatsAppPath), this::whatsApp);
        routes.put(normalize(AppConstants.opLookUpUrl), this::operatorLookUp);
        routes.put(normalize(AppConstants.opCallLpsPath), this::operatorList);
        routes.put(normalize(AppConstants.customerCareNumberUrl), this::careNumbers);
        routes.put(normalize(v5 + AppConstants.slidersImagesPath), this::banners);
        // prepaid recharge: the operator list, the number tools, the plans
        session("USER_OPERATORS", this::operators);
        routes.put(normalize(AppConstants.checkOperatorUrl), this::checkOperator);
        routes.put(normalize(AppConstants.dndCheckerUrl), this::dndStatus);
        routes.put(normalize(AppConstants.prepaidInfoUrl), this::numberInfo);
        routes.put(normalize(AppConstants.mobilePlansAmountSearchUrl), this::planOfAmount);
        routes.put(normalize(AppConstants.rechargeRequestUrl), this::planOfAmount);
        routes.put(normalize(AppConstants.mobilePlansUrl), request -> plans(request, false));
        routes.put(normalize(AppConstants.mobileROfferUrl), request -> plans(request, true));
        // Profile: the password change
        session("USER_CHANGES", this::changePassword);
        // add money: the Paytm checkout's checksum, the UPI intent and the payment status callback
        routes.put(normalize(v5 + "/paytmchecksum"), request -> addMoneyOrder(request, false));
        routes.put(normalize(v5 + "/paytmchecksumupiintent"), request -> addMoneyOrder(request, true));
        routes.put(normalize(AppConstants.paytmCallbackPath.replaceFirst("\\?.*", "")), this::paymentStatus);
        // Services: downline transactions, transaction search, bank accounts, statements, bill status
        session("USER_DOWNLINE_TRAN", this::downlineTransactions);
        session("USER_BANKSITES", request -> caller(request) == null ? new JsonArray() : data.getAsJsonArray("banks"));
        session("USER_STATEMENT_NEW", request -> fills(request, "balance"));
        session("USER_STATEMENT_NEW_DMR", request -> fills(request, "dmrbalance"));
        routes.put(normalize(v5 + AppConstants.tranSearchPath), this::transactionSearch);
        routes.put(normalize(AppConstants.lastPayStatusUrl), this::lastPayment);
        // payment and application forms: the GST lookup of the merchant application, the gift-card operators
        routes.put(normalize(AppConstants.gstVerifyUrl), this::gstVerify);
        routes.put(normalize(AppConstants.opCallGiftCardPath), this::giftCards);
        // Home: the VIP numbers, the WhatsApp notice request, the cash-back list (live chat: "whatsapp")
        routes.put(normalize(AppConstants.vipNumberUrl), this::vipNumbers);
        routes.put(normalize(AppConstants.whatsAppNoticeUrl), this::whatsAppNotices);
        session("USER_WINNER", this::cashBacks);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** The server's origin, for the valdezo.server setting. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** Answers every request for this URL or path with this status and body, as they are. */
    public void plug(String urlOrPath, int status, String body) {
        plugs.put(normalize(urlOrPath), new String[]{String.valueOf(status), body});
    }

    /** Back to the seeded state: the data file as it is, no sessions, codes or plugged replies. */
    public synchronized void reset() throws IOException {
        data = read(dataFile).getAsJsonObject();
        tokens.clear();
        codes.clear();
        plugs.clear();
        nextTransaction = 5000;
    }

    public void stop() {
        http.stop(0);
        System.clearProperty(ServerSetting.PROPERTY);
    }

    private void session(String pathKey, Route route) {
        routes.put(normalize(v5 + paths.get(pathKey).getAsString()), route);
    }

    /** The path of a URL or path without origin, leading slash or doubled slashes. */
    static String normalize(String urlOrPath) {
        return urlOrPath.replaceFirst(ORIGIN, "").replaceAll("/{2,}", "/").replaceFirst("^/", "");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> request = new HashMap<>();
        decode(exchange.getRequestURI().getRawQuery(), request);
        decode(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), request);
        // The whole request target, as a path that begins with "//" would read as a host.
        String path = normalize(exchange.getRequestURI().toString().replaceFirst("[?#].*", ""));
        String[] plugged = plugs.get(path);
        int status = 200;
        String body;
        if (plugged != null) {
            status = Integer.parseInt(plugged[0]);
            body = plugged[1];
        } else if (routes.containsKey(path)) {
            synchronized (this) {
                body = routes.get(path).answer(request).toString();
            }
        } else if (path.endsWith(".png") && exchange.getRequestMethod().equals("GET")) {
            // The images this server names (banners, logos) and the operator icons on the session domain.
            answer(exchange, 200, "image/png", Files.readAllBytes(Paths.get(PLACEHOLDER)));
            return;
        } else {
            status = 404;
            body = status("FAILED", "No such endpoint: " + path).toString();
        }
        answer(exchange, status, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void answer(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().add("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- the endpoints ----

    private JsonElement login(Map<String, String> request) {
        JsonObject user = signIn(request);
        if (user.has("statuscode")) return user;
        boolean otp = user.get("otp").getAsBoolean();
        if (otp) sendOtp(user);
        return profile(user, otp);
    }

    /** The OTP step: the sign-in parameters with the code sent; without a code, a new one is sent (LOGINOTP again). */
    private JsonElement otp(Map<String, String> request) {
        JsonObject user = signIn(request);
        if (user.has("statuscode")) return user;
        String code = param(request, "PARAM_OTP");
        if (code.isEmpty()) {
            sendOtp(user);
            return profile(user, true);
        }
        if (!code.equals(codes.get(text(user, "mobile")))) return status("FAILED", "Invalid OTP");
        codes.remove(text(user, "mobile"));
        return profile(user, false);
    }

    /** The user the sign-in parameters name, or the FAILED reply refusing them. */
    private JsonObject signIn(Map<String, String> request) {
        String mobile = param(request, "PARAM_USERID");
        JsonObject user = user(mobile.isEmpty() ? param(request, "PARAM_MOBILE") : mobile);
        if (user == null || !text(user, "password").equals(param(request, "PARAM_PASSWORD"))) {
            return status("FAILED", "Invalid mobile number or password");
        }
        if (user.get("locked").getAsBoolean()) {
            return status("FAILED", "Your account is locked");
        }
        return user;
    }

    /** Texts a new 6-digit code to the user (see {@link #lastOtp}). */
    private void sendOtp(JsonObject user) {
        codes.put(text(user, "mobile"), String.format(Locale.US, "%06d", random.nextInt(1000000)));
    }

    /** The last code texted to this mobile number: what the user reads on the phone. */
    public synchronized String lastOtp(String mobile) {
        return codes.get(mobile);
    }

    /** The user's whole login profile: LOGINOTP (no token yet) or SUCCESS with a new API token. */
    private JsonObject profile(JsonObject user, boolean otp) {
        JsonObject reply = data.getAsJsonObject("profileDefaults").deepCopy();
        for (Map.Entry<String, JsonElement> field : user.entrySet()) {
            if (!PRIVATE.contains(field.getKey())) reply.add(field.getKey(), field.getValue());
        }
        reply.addProperty("statuscode", otp ? "LOGINOTP" : "SUCCESS");
        reply.addProperty("status", otp ? "An OTP has been sent to " + text(user, "mobile") : "Welcome " + text(user, "firstname"));
        reply.addProperty("otpstatus", String.valueOf(otp));
        if (!otp) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, text(user, "mobile"));
            reply.addProperty("apiToken", token);
        }
        String now = now();
        reply.addProperty("lastlogin", user.has("lastlogin") ? text(user, "lastlogin") : now);
        reply.addProperty("lastactivity", now);
        user.addProperty("lastlogin", now);
        Map<String, Integer> totals = new HashMap<>();
        JsonElement last = new com.google.gson.JsonPrimitive("null");
        for (JsonObject t : transactionsOf(user)) {
            totals.merge(text(t, "status"), 1, Integer::sum);
            last = object("providername", text(operator(text(t, "operator")), "name"), "mn", text(t, "number"),
                    "amt", text(t, "amount"), "timestamp", text(t, "time"), "status", text(t, "status"));
        }
        for (String s : new String[]{"SUCCESS", "FAILED", "PENDING", "REFUND"}) {
            reply.addProperty("total" + s.toLowerCase(Locale.US), String.valueOf(totals.getOrDefault(s, 0)));
        }
        reply.add("lastrecharge", last);
        reply.addProperty("kyc", "null");
        JsonArray notices = data.getAsJsonArray("notices").deepCopy();
        notices.addAll(user.getAsJsonArray("notices"));
        reply.add("notices", notices);
        return reply;
    }

    private JsonElement logout(Map<String, String> request) {
        return tokens.remove(param(request, "PARAM_API")) != null
                ? status("SUCCESS", "You have been logged out") : status("FAILED", "Your session has expired");
    }

    private JsonElement register(Map<String, String> request) {
        String mobile = param(request, "PARAM_MOBILE");
        if (!mobile.matches("\\d{10}")) return status("FAILED", "Enter a valid 10 digit mobile number");
        if (user(mobile) != null) return status("FAILED", "Mobile number " + mobile + " is already registered");
        String pan = param(request, "PARAM_PANCARD_NO");
        if (!pan.matches("[A-Z]{5}[0-9]{4}[A-Z]")) return status("FAILED", "Enter a valid PAN number");
        JsonObject user = object("mobile", mobile, "password", "pw" + mobile.substring(6), "parent", "", "otp", "true",
                "locked", "false", "firstname", param(request, "PARAM_NAME"), "outletname", param(request, "PARAM_OUTLETNAME"),
                "email", param(request, "PARAM_EMAILID"), "role", "Vendor", "balance", "0.00", "dmrbalance", "0.00",
                "pancard", pan, "aadhaarnumber", param(request, "PARAM_AADHAAR_NUMBER"));
        user.add("notices", new JsonArray());
        data.getAsJsonArray("users").add(user);
        return status("SUCCESS", "Registered " + mobile + "; your password has been sent by SMS");
    }

    private JsonElement downline(Map<String, String> request) {
        JsonObject parent = caller(request);
        JsonArray users = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject();
            if (parent == null || !text(u, "parent").equals(text(parent, "mobile"))) continue;
            if (!param(request, "PARAM_ROLE").isEmpty() && !text(u, "role").equals(param(request, "PARAM_ROLE"))) continue;
            users.add(object("username", text(u, "mobile"), "name", text(u, "firstname") + " " + text(u, "lastname"),
                    "balance", text(u, "balance"), "dmrbalance", text(u, "dmrbalance"), "userid", text(u, "mobile"),
                    "outletname", text(u, "outletname"), "islocked", text(u, "locked")));
        }
        return users;
    }

    /**
     * The caller's transactions, newest first, within the dates and filters asked for, one page of them: a recharge
     * is deducted (a negative amount), a refund credited, a failure neither; a complaint is offered ("Complain") on
     * any but a failure until one is recorded.
     */
    private JsonElement history(Map<String, String> request) {
        JsonObject user = caller(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : user == null ? new ArrayList<JsonObject>() : transactionsOf(user)) {
            String number = param(request, "PARAM_MOBILE_NUMBER");
            String status = param(request, "PARAM_STATUS");
            if (inDates(request, t) && (number.isEmpty() || text(t, "number").contains(number))
                    && (status.isEmpty() || text(t, "status").equals(status))) {
                found.add(0, t);
            }
        }
        return page(request, found);
    }

    /**
     * A recharge or payment: the amount leaves the caller's balance when the operator exists and the balance covers
     * it. An application (an operator of type Application: merchant, instant loan) may come with no fee.
     */
    private JsonElement recharge(Map<String, String> request) {
        JsonObject user = caller(request);
        JsonObject op = operator(param(request, "PARAM_CODE"));
        boolean application = text(op, "type").equals("Application");
        double amount = money(param(request, "PARAM_AMOUNT"));
        if (application && !(amount > 0)) amount = 0;
        JsonObject reply;
        if (user == null) return status("FAILED", "Your session has expired");
        double balance = money(text(user, "balance"));
        if (op == null) {
            reply = status("FAILED", "Unknown operator " + param(request, "PARAM_CODE"));
        } else if (!(amount > 0) && !application) {
            reply = status("FAILED", "Enter a valid amount");
        } else if (amount > balance) {
            reply = status("FAILED", "Insufficient balance for " + format(amount));
        } else if (op.has("down")) {
            JsonObject t = object("id", "T" + (nextTransaction++), "user", text(user, "mobile"), "number", param(request, "PARAM_MOBILE_NUMBER"),
                    "operator", text(op, "code"), "amount", format(amount), "status", "FAILED", "time", now(), "balance", format(balance));
            data.getAsJsonArray("transactions").add(t);
            reply = status("FAILED", text(op, "name") + " is not responding; " + format(amount) + " was not taken");
            reply.addProperty("txnid", text(t, "id"));
        } else {
            balance -= amount;
            user.addProperty("balance", format(balance));
            JsonObject t = object("id", "T" + (nextTransaction++), "user", text(user, "mobile"),
                    "number", param(request, "PARAM_MOBILE_NUMBER"), "operator", text(op, "code"), "amount", format(amount),
                    "status", "SUCCESS", "time", now(), "balance", format(balance));
            data.getAsJsonArray("transactions").add(t);
            reply = status("SUCCESS", application ? text(op, "name") + " request received"
                    : text(op, "name") + " recharge of " + format(amount) + " to " + text(t, "number") + " done");
            reply.addProperty("txnid", text(t, "id"));
        }
        reply.addProperty("balance", format(balance));
        return reply;
    }

    /** A complaint about one of the caller's transactions, recorded against it with its reason. */
    private JsonElement complaint(Map<String, String> request) {
        JsonObject user = caller(request);
        String id = param(request, "PARAM_REQID");
        JsonObject reply = object("status", "No transaction " + id + " found");
        for (JsonObject t : user == null ? new ArrayList<JsonObject>() : transactionsOf(user)) {
            if (text(t, "id").equals(id)) {
                t.addProperty("complaint", param(request, "PARAM_REASON"));
                reply.addProperty("status", "Complaint registered for " + id + ": " + param(request, "PARAM_REASON"));
            }
        }
        return reply;
    }

    /** Commission groups by operator type, each with its operators and their slabs. */
    private JsonElement commission(Map<String, String> request) {
        Map<String, JsonObject> groups = new java.util.LinkedHashMap<>();
        for (JsonElement e : data.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            JsonObject group = groups.get(text(op, "type"));
            if (group == null) {
                group = object("providertype", text(op, "type"), "icon", text(op, "type").toLowerCase(Locale.US) + ".png");
                group.add("data", new JsonArray());
                groups.put(text(op, "type"), group);
            }
            JsonArray slabs = op.has("slabs") ? op.getAsJsonArray("slabs") : new JsonArray();
            JsonObject item = object("providername", text(op, "name"), "commission", text(op, "commission"));
            item.addProperty("providercode", Integer.parseInt(text(op, "code")));
            item.add("ispercent", op.get("ispercent"));
            item.addProperty("isslab", slabs.size() > 0);
            item.addProperty("slabcount", slabs.size());
            item.add("slab", slabs);
            group.getAsJsonArray("data").add(item);
            group.addProperty("providerscount", group.getAsJsonArray("data").size());
        }
        JsonArray reply = new JsonArray();
        groups.values().forEach(reply::add);
        return caller(request) == null ? new JsonArray() : reply;
    }

    /** Today's wallet report: what left and came back within the dates, with the balance now as closing balance. */
    private JsonElement report(Map<String, String> request, String wallet) {
        JsonObject user = caller(request);
        if (user == null) return status("FAILED", "Your session has expired");
        double recharged = 0, refunded = 0;
        for (JsonObject t : transactionsOf(user)) {
            if (!inDates(request, t) || !wallet.equals(t.has("wallet") ? text(t, "wallet") : "balance")) continue;
            if (text(t, "status").equals("SUCCESS") || text(t, "status").equals("PENDING")) recharged += money(text(t, "amount"));
            if (text(t, "status").equals("REFUND")) refunded += money(text(t, "amount"));
        }
        double closing = money(text(user, wallet));
        return object("openingbalance", format(closing + recharged - refunded), "closingbalance", format(closing),
                "addbalance", format(0), "baltransfer", format(0), "totalrecharge", format(recharged),
                "addoldrefund", format(refunded), "commission", format(0), "surcharge", format(0));
    }

    private JsonElement requestCall(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        boolean valid = number.matches("\\d{10}");
        return object("Status", valid ? "SUCCESS" : "FAILED", "Remark", valid ? "Thank you "
                + request.getOrDefault("Optional1", "") + ", we will call you on " + number : "Enter a valid 10 digit number");
    }

    /** The operator and circle of a mobile number, from the number series. */
    private JsonElement operatorLookUp(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        JsonObject series = seriesOf(number);
        if (series != null) {
            JsonObject op = operator(text(series, "operator"));
            return object("Number", number, "Operator", text(op, "name"), "OpCode", text(op, "code"),
                    "Circle", text(series, "circle"), "Remark", "Found", "Status", "SUCCESS", "ErrorCode", "0",
                    "NumberType", text(op, "type"));
        }
        return object("Number", number, "Operator", "", "OpCode", "", "Circle", "", "Remark", "No operator found for "
                + number, "Status", "FAILED", "ErrorCode", "1", "NumberType", "");
    }

    /** The bill-payment operators (not prepaid, R-Offer, DTH or the forms' ones), as {Status, Remark, Info:[{OpCode, OpName, OpLogo}]}. */
    private JsonElement operatorList(Map<String, String> request) {
        JsonArray info = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            if (java.util.Arrays.asList("Prepaid", "R-Offer", "DTH", "Credit Card", "Gift Card", "Application").contains(text(op, "type"))) continue;
            info.add(object("OpCode", text(op, "code"), "OpName", text(op, "name"), "OpLogo", text(op, "logo")));
        }
        JsonObject reply = object("Status", "SUCCESS", "Remark", info.size() + " operators");
        reply.add("Info", info);
        return reply;
    }

    private JsonElement careNumbers(Map<String, String> request) {
        JsonObject op = operatorNamed(request.getOrDefault(AppConstants.opCodeParam, ""));
        JsonArray info = new JsonArray();
        if (op != null) {
            info.add(object("Name", text(op, "name") + " customer care", "Number", text(op, "care")));
        }
        JsonObject reply = object("Status", op == null ? "FAILED" : "SUCCESS", "Remark", op == null ? "Unknown operator" : text(op, "name"));
        reply.add("Info", info);
        return reply;
    }

    /**
     * The registration number lookup: what is known of a number not registered yet (its "customers" entry), each
     * of the eight form fields, empty where nothing is known; a registered number is refused.
     */
    private JsonElement registrationLookUp(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        if (user(number) != null) return object("Status", "FAILED", "Remark", "Mobile number " + number + " is already registered");
        JsonObject known = find("customers", "mobile", number);
        JsonObject info = new JsonObject();
        for (String field : new String[]{"OutletName", "EmailId", "CustomerName", "PanNumber", "AadhaarNumber", "Address", "District", "PinCode"}) {
            info.addProperty(field, text(known, field));
        }
        JsonObject reply = object("Status", "SUCCESS", "Remark", known == null ? "New customer" : "Customer found");
        reply.add("Info", info);
        return reply;
    }

    /** The WhatsApp help requests (Optional1 "UnLock", "UpdateNo"): the link to the help desk's chat for that request. */
    private JsonElement whatsApp(Map<String, String> request) {
        String kind = request.getOrDefault(AppConstants.optional1Key, "");
        JsonObject desks = data.getAsJsonObject("whatsapp");
        if (!desks.has(kind)) return object("Status", "FAILED", "AdditionalStatus", "false", "Remark", "No help desk for " + kind);
        return object("Status", "SUCCESS", "AdditionalStatus", "true", "Remark", "Chat with the help desk",
                "Calling", "https://wa.me/" + desks.get(kind).getAsString() + "?text=");
    }

    /** The banner images, as full URLs on this server. */
    private JsonElement banners(Map<String, String> request) {
        JsonArray reply = new JsonArray();
        for (JsonElement image : data.getAsJsonArray("banners")) {
            reply.add(object("imageurl", url() + image.getAsString()));
        }
        return reply;
    }

    // ---- prepaid recharge ----

    /** The session's operators: {code, name, type, enabled, count}, enabled "true" and count "0" unless the seed says. */
    private JsonElement operators(Map<String, String> request) {
        JsonArray reply = new JsonArray();
        for (JsonElement e : caller(request) == null ? new JsonArray() : data.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            reply.add(object("code", text(op, "code"), "name", text(op, "name"), "type", text(op, "type"),
                    "enabled", op.has("enabled") ? text(op, "enabled") : "true", "count", op.has("count") ? text(op, "count") : "0"));
        }
        return reply;
    }

    /** The operator (Info.Operator) and circle of a number from the number series. */
    private JsonElement checkOperator(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        JsonObject series = seriesOf(number);
        if (series == null) return object("Status", "FAILED", "ErrorCode", "1", "Remark", "No operator found for " + number);
        JsonObject reply = object("Status", "SUCCESS", "ErrorCode", "0", "Remark", "Found");
        reply.add("Info", object("Operator", text(operator(text(series, "operator")), "name"), "Circle", text(series, "circle")));
        return reply;
    }

    /** The DND registration of a 10-digit number: its subscriber's, else not registered. */
    private JsonElement dndStatus(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        if (!number.matches("\\d{10}")) return object("Status", "FAILED", "ErrorCode", "1", "Remark", "Enter a valid 10 digit number");
        JsonObject subscriber = find("subscribers", "number", number);
        JsonObject reply = object("Status", "SUCCESS", "ErrorCode", "0", "Remark", number);
        reply.add("Info", object("DNDStatus", subscriber == null ? "Not registered" : text(subscriber, "dnd")));
        return reply;
    }

    /** A subscriber's name, balance and status, when the number is in the series of the operator named (OpCode). */
    private JsonElement numberInfo(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        JsonObject subscriber = find("subscribers", "number", number);
        JsonObject op = operatorNamed(request.getOrDefault(AppConstants.opCodeParam, ""));
        JsonObject series = seriesOf(number);
        if (subscriber == null || op == null || series == null || !text(series, "operator").equals(text(op, "code"))) {
            return object("Status", "FAILED", "Remark", "No details found for " + number);
        }
        JsonObject reply = object("Status", "SUCCESS", "Remark", text(op, "name"));
        reply.add("Info", object("CustomerName", text(subscriber, "name"), "AccountBalance", text(subscriber, "balance"),
                "NumberStatus", text(subscriber, "status")));
        return reply;
    }

    /** The plan of this amount of the plan operator (OpCode, a plan's plancode); a circle code "0" is no circle. */
    private JsonElement planOfAmount(Map<String, String> request) {
        String amount = request.getOrDefault(AppConstants.amountParam, "");
        if (request.getOrDefault(AppConstants.circleCodeKey, "").equals("0")) {
            return object("Status", "FAILED", "ErrorCode", "2", "Remark", "Select your circle");
        }
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (text(plan, "plancode").equals(request.getOrDefault(AppConstants.opCodeParam, "")) && money(text(plan, "amount")) == money(amount)) {
                return object("Status", "SUCCESS", "ErrorCode", "0", "Remark", text(plan, "packagename") + ": " + text(plan, "description"));
            }
        }
        return object("Status", "FAILED", "ErrorCode", "1", "Remark", "No plan of " + amount + " for this operator");
    }

    /** The plans of an operator (OpCode), or its R-offers for a 10-digit number, as {Status, Remark, Info:{plans}}. */
    private JsonElement plans(Map<String, String> request, boolean offers) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("plans")) {
            JsonObject plan = e.getAsJsonObject();
            if (text(plan, "operator").equals(request.getOrDefault(AppConstants.opCodeParam, "")) && plan.get("offer").getAsBoolean() == offers
                    && (!offers || request.getOrDefault(AppConstants.numberKey, "").matches("\\d{10}"))) {
                list.add(object("packageid", text(plan, "packageid"), "packagename", text(plan, "packagename"),
                        "amount", text(plan, "amount"), "description", text(plan, "description")));
            }
        }
        if (list.size() == 0) return object("Status", "FAILED", "Remark", "No plans found");
        JsonObject reply = object("Status", "SUCCESS", "Remark", list.size() + " plans");
        JsonObject info = new JsonObject();
        info.add("plans", list);
        reply.add("Info", info);
        return reply;
    }

    private JsonObject seriesOf(String number) {
        for (JsonElement e : data.getAsJsonArray("series")) {
            if (number.length() == 10 && number.startsWith(text(e.getAsJsonObject(), "prefix"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The operator of this code, else of this name. */
    private JsonObject operatorNamed(String codeOrName) {
        JsonObject op = operator(codeOrName);
        return op != null ? op : find("operators", "name", codeOrName);
    }

    /** The caller's password change: refused unless the old password is the caller's. */
    private JsonElement changePassword(Map<String, String> request) {
        JsonObject user = caller(request);
        if (user == null) return status("FAILED", "Your session has expired");
        if (!text(user, "password").equals(param(request, "PARAM_OLDPASSWORD"))) return status("FAILED", "Your old password is wrong");
        user.addProperty("password", param(request, "PARAM_NEWPASSWORD"));
        return status("SUCCESS", "Your password has been changed");
    }

    // ---- add money ----

    /**
     * A new order of the amount (form field TXN_AMOUNT) for the caller's wallet (type "main" or "dmr"): the Paytm
     * checkout parameters signed with the merchant key, or for the UPI intent a deep link that pays the merchant.
     * The order stays unpaid until the gateway reports it paid (pay).
     */
    private JsonElement addMoneyOrder(Map<String, String> request, boolean upi) {
        JsonObject user = caller(request);
        double amount = money(request.getOrDefault("TXN_AMOUNT", ""));
        String type = request.getOrDefault("type", "");
        if (user == null) return status("FAILED", "Your session has expired");
        if (!(amount > 0)) return status("FAILED", "Enter a valid amount");
        if (!type.equals("main") && !type.equals("dmr")) return status("FAILED", "Unknown wallet " + type);
        JsonArray orders = data.getAsJsonArray("orders");
        String id = "ORDER" + (1001 + orders.size());
        orders.add(object("id", id, "user", text(user, "mobile"), "wallet", type.equals("dmr") ? "dmrbalance" : "balance",
                "amount", format(amount), "mode", request.getOrDefault("mode", ""), "paid", "false"));
        JsonObject merchant = data.getAsJsonObject("merchant");
        if (upi) {
            String link = "upi://pay?pa=" + text(merchant, "vpa") + "&pn=" + text(merchant, "name").replace(" ", "%20")
                    + "&tr=" + id + "&am=" + format(amount) + "&cu=INR";
            JsonObject body = new JsonObject();
            body.add("deepLinkInfo", object("deepLink", link, "orderId", id));
            JsonObject intent = new JsonObject();
            intent.add("body", body);
            JsonObject reply = status("SUCCESS", "Pay " + format(amount) + " from any UPI app");
            reply.add("paytmintent_response", intent);
            return reply;
        }
        JsonObject reply = object("MID", text(merchant, "mid"), "ORDER_ID", id, "CUST_ID", text(user, "mobile"),
                "MOBILE_NO", text(user, "mobile"), "EMAIL", text(user, "email"), "CHANNEL_ID", "WAP",
                "TXN_AMOUNT", format(amount), "WEBSITE", text(merchant, "website"), "INDUSTRY_TYPE_ID", text(merchant, "industry"),
                "CALLBACK_URL", url() + normalize(AppConstants.paytmCallbackPath) + id);
        StringBuilder signed = new StringBuilder();
        for (String key : new java.util.TreeSet<>(reply.keySet())) signed.append(key).append('=').append(text(reply, key)).append('|');
        try {
            // Paytm's own checksum utility adds a random salt and AES-encrypts the SHA-256 hash
            // with the merchant key; this hash has neither, so the same order parameters always
            // give the same CHECKSUMHASH.
            byte[] hash = java.security.MessageDigest.getInstance("SHA-256")
                    .digest(signed.append(text(merchant, "key")).toString().getBytes(StandardCharsets.UTF_8));
            reply.addProperty("CHECKSUMHASH", java.util.Base64.getEncoder().encodeToString(hash));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return reply;
    }

    /** An order's state (ORDERID): paid once the gateway has reported it, whatever the app sends as RESPONSE. */
    private JsonElement paymentStatus(Map<String, String> request) {
        String id = request.getOrDefault("ORDERID", "");
        JsonObject order = find("orders", "id", id);
        if (order == null) return status("FAILED", "No order " + id);
        if (!order.get("paid").getAsBoolean()) {
            return status("FAILED", "Payment of " + text(order, "amount") + " for order " + id + " not received");
        }
        return status("SUCCESS", text(order, "amount") + " added to your "
                + (text(order, "wallet").equals("balance") ? "prepaid" : "utilities") + " wallet");
    }

    /** The gateway's report that an order was paid: its amount goes to the wallet it was for, once. */
    public synchronized boolean pay(String orderId) {
        JsonObject order = find("orders", "id", orderId);
        if (order == null || order.get("paid").getAsBoolean()) return false;
        order.addProperty("paid", "true");
        JsonObject user = user(text(order, "user"));
        user.addProperty(text(order, "wallet"), format(money(text(user, text(order, "wallet"))) + money(text(order, "amount"))));
        return true;
    }

    /** A downline user's transactions within the dates, newest first, one page of them; only the user's parent may ask. */
    private JsonElement downlineTransactions(Map<String, String> request) {
        JsonObject parent = caller(request);
        JsonObject user = user(param(request, "PARAM_USERNAME"));
        List<JsonObject> found = new ArrayList<>();
        if (parent != null && user != null && text(user, "parent").equals(text(parent, "mobile"))) {
            for (JsonObject t : transactionsOf(user)) {
                if (inDates(request, t)) found.add(0, t);
            }
        }
        return page(request, found);
    }

    /** The transactions of the caller and of the users under it to a number holding the one asked for, newest first. */
    private JsonElement transactionSearch(Map<String, String> request) {
        JsonObject caller = caller(request);
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject owner = user(text(t, "user"));
            if (caller != null && owner != null && (owner == caller || text(owner, "parent").equals(text(caller, "mobile")))
                    && text(t, "number").contains(param(request, "PARAM_MOBILE_NUMBER"))) {
                found.add(0, t);
            }
        }
        return page(request, found);
    }

    /** The statement of one of the caller's wallets ("balance" or "dmrbalance"): the funds it was filled with. */
    private JsonElement fills(Map<String, String> request, String wallet) {
        JsonObject user = caller(request);
        JsonArray rows = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("fills")) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            if (user != null && text(row, "user").equals(text(user, "mobile")) && text(row, "wallet").equals(wallet)) {
                row.remove("user");
                row.remove("wallet");
                rows.add(row);
            }
        }
        return rows;
    }

    /** The last payment of a bill: the biller's record of the number at the operator named in OpCode, and the last payment made to it. */
    private JsonElement lastPayment(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "");
        String op = request.getOrDefault(AppConstants.opCodeParam, "");
        JsonObject bill = find("bills", "number", number);
        if (bill == null || !op.equals(text(bill, "operator"))) {
            return object("Status", "FAILED", "Remark", "No bill found for " + number);
        }
        String amount = "0", date = "";
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            JsonObject t = e.getAsJsonObject();
            if (text(t, "number").equals(number) && text(t, "status").equals("SUCCESS")) {
                amount = text(t, "amount");
                date = text(t, "time");
            }
        }
        JsonObject reply = object("Status", "SUCCESS", "Remark", "Found");
        reply.add("Info", object("CustomerName", text(bill, "customer"), "BillPeriod", text(bill, "period"),
                "LastPaymentAmount", amount, "LastPaymentDate", date));
        return reply;
    }

    // ---- payment and application forms ----

    /** The GST lookup: the registration of the GST number given, from the seeded "gstins". */
    private JsonElement gstVerify(Map<String, String> request) {
        String number = request.getOrDefault(AppConstants.numberKey, "").toUpperCase(Locale.US);
        JsonObject known = find("gstins", "GstNumber", number);
        if (known == null) return object("ErrorCode", "1", "Status", "FAILED", "Remark", "No GST registration found for " + number);
        JsonObject reply = object("ErrorCode", "0", "Status", "SUCCESS", "Remark", "GST number " + number);
        reply.add("Info", known);
        return reply;
    }

    /** The gift-card operators (type Gift Card), as {Status, Remark, Info:[{OpCode, OpName, OpLogo}]}, logos on this server. */
    private JsonElement giftCards(Map<String, String> request) {
        JsonArray info = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("operators")) {
            JsonObject op = e.getAsJsonObject();
            if (text(op, "type").equals("Gift Card")) {
                info.add(object("OpCode", text(op, "code"), "OpName", text(op, "name"), "OpLogo", url() + text(op, "logo")));
            }
        }
        JsonObject reply = object("Status", info.size() > 0 ? "SUCCESS" : "FAILED", "Remark", info.size() + " gift cards");
        reply.add("Info", info);
        return reply;
    }

    // ---- home ----

    /** The VIP numbers on offer, as {Status, Remark, Info:[{Number, Price, PayableAmount, CashBack}]}: the price less the cash back is payable. */
    private JsonElement vipNumbers(Map<String, String> request) {
        JsonArray info = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("vipnumbers")) {
            JsonObject row = e.getAsJsonObject();
            info.add(object("Number", text(row, "Number"), "Price", text(row, "Price"), "CashBack", text(row, "CashBack"),
                    "PayableAmount", format(money(text(row, "Price")) - money(text(row, "CashBack")))));
        }
        JsonObject reply = object("Status", info.size() > 0 ? "SUCCESS" : "FAILED", "Remark", info.size() + " numbers");
        reply.add("Info", info);
        return reply;
    }

    /** Account notices on WhatsApp: the signed-in user (ApiToken) gets them on the 10-digit number given, which is kept. */
    private JsonElement whatsAppNotices(Map<String, String> request) {
        String mobile = tokens.get(request.getOrDefault(AppConstants.apiTokenParam, ""));
        String number = request.getOrDefault(AppConstants.numberKey, "");
        if (mobile == null) return object("Status", "FAILED", "Remark", "Please sign in again");
        if (!number.matches("\\d{10}")) return object("Status", "FAILED", "Remark", "Enter a valid 10 digit WhatsApp number");
        user(mobile).addProperty("whatsapp", number);
        return object("Status", "SUCCESS", "Remark", "Account notices for " + request.getOrDefault(AppConstants.optional2Key, "")
                + " will be sent on WhatsApp to " + number);
    }

    /** The signed-in user's cash-back awards, as [{user, awardedamount, description, schemename, timestamp, parent}]. */
    private JsonElement cashBacks(Map<String, String> request) {
        JsonArray reply = new JsonArray();
        JsonObject user = caller(request);
        for (JsonElement e : user == null ? new JsonArray() : data.getAsJsonArray("awards")) {
            if (text(e.getAsJsonObject(), "user").equals(text(user, "mobile"))) reply.add(e);
        }
        return reply;
    }

    // ---- state and helpers ----

    private String param(Map<String, String> request, String paramKey) {
        return request.getOrDefault(names.get(paramKey).getAsString(), "");
    }

    private JsonObject caller(Map<String, String> request) {
        String mobile = tokens.get(param(request, "PARAM_API"));
        return mobile == null ? null : user(mobile);
    }

    private JsonObject user(String mobile) {
        return find("users", "mobile", mobile);
    }

    private JsonObject operator(String code) {
        return find("operators", "code", code);
    }

    private JsonObject find(String list, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (text(e.getAsJsonObject(), key).equals(value)) return e.getAsJsonObject();
        }
        return null;
    }

    private List<JsonObject> transactionsOf(JsonObject user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("transactions")) {
            if (text(e.getAsJsonObject(), "user").equals(text(user, "mobile"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** One page (the offset and row parameters) of these transactions, as history rows. */
    private JsonArray page(Map<String, String> request, List<JsonObject> found) {
        int offset = number(param(request, "PARAM_OFFSET"), 0);
        int rows = number(param(request, "PARAM_ROW"), found.size());
        JsonArray page = new JsonArray();
        for (JsonObject t : found.subList(Math.min(offset, found.size()), Math.min(offset + rows, found.size()))) {
            JsonObject op = operator(text(t, "operator"));
            boolean failed = text(t, "status").equals("FAILED");
            double deduction = failed ? 0 : text(t, "status").equals("REFUND") ? money(text(t, "amount")) : -money(text(t, "amount"));
            page.add(object("transactionid", text(t, "id"), "number", text(t, "number"), "amount", text(t, "amount"),
                    "deduction", format(deduction), "balance", text(t, "balance"), "status", text(t, "status"),
                    "summary", text(op, "name") + " recharge of " + text(t, "number"), "datetime", text(t, "time"),
                    "actionlabel", failed ? "" : t.has("complaint") ? "Complaint registered" : "Complain",
                    "opcode", text(op, "code"), "operatorname", text(op, "name"),
                    "servicetype", text(op, "type")));
        }
        return page;
    }

    /** Whether a transaction falls within the request's dates (dd-MM-yyyy, both ends kept; a missing end is open). */
    private boolean inDates(Map<String, String> request, JsonObject transaction) {
        String day = text(transaction, "time").substring(0, 10);
        String from = isoDay(param(request, "PARAM_DATE_ONE"));
        String to = isoDay(param(request, "PARAM_DATE_TWO"));
        return (from == null || day.compareTo(from) >= 0) && (to == null || day.compareTo(to) <= 0);
    }

    private static String isoDay(String dayMonthYear) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(dayMonthYear));
        } catch (ParseException e) {
            return null;
        }
    }

    private static JsonObject status(String code, String message) {
        return object("statuscode", code, "status", message);
    }

    private static JsonObject object(String... keysAndValues) {
        JsonObject object = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            object.addProperty(keysAndValues[i], keysAndValues[i + 1]);
        }
        return object;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date());
    }

    private static String text(JsonObject object, String key) {
        return object == null || !object.has(key) ? "" : object.get(key).getAsString();
    }

    private static int number(String text, int otherwise) {
        return text.matches("\\d+") ? Integer.parseInt(text) : otherwise;
    }

    private static double money(String text) {
        try {
            return Double.parseDouble(text);
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    private static String format(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    private static JsonElement read(String file) throws IOException {
        return JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void decode(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            into.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }
}
