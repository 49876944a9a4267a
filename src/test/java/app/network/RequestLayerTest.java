package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import app.account.AccountRequest;
import app.account.AwardListLoader;
import app.account.BankListLoader;
import app.account.BannerRequest;
import app.account.BasicUserListApi;
import app.account.CommissionLoader;
import app.account.CompletionChecker;
import app.account.HistoryApi;
import app.account.LoginLoader;
import app.account.LoginManager;
import app.account.LogoutApi;
import app.account.PaymentHistoryApi;
import app.account.RemarkApi;
import app.account.ResultLoader;
import app.account.StatusRequester;
import app.account.StatusResultApi;
import app.account.SubmitRequest;
import app.account.TransactionLoader;
import app.account.UserListApi;
import app.account.UtilityReportTask;
import app.account.VolleyRequester;
import app.cache.AppCache;
import app.care.data.CareNumberStore;
import app.common.AppConstants;
import app.core.model.RechargeResponse;
import app.core.plan.request.CareNumberRequester;
import app.core.recharge.RechargeRequest;
import app.listener.ResponseListener;
import app.network.request.ApiRequester;
import app.prefs.AppPreferences;
import app.server.StandInServer;
import app.subscription.remote.ChannelsFetcher;
import app.subscription.remote.PlansFetcher;
import app.subscription.remote.RawResponseFetcher;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The request classes against the stand-in server, the app pointed at it through ServerSetting: each
 * reply shape's success branch, then empty bodies, bodies that aren't the JSON expected and HTTP
 * errors, each giving exactly one callback.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {

    /**
     * Each class keeps its singleton in a public static field named instance; setUp nulls them so
     * getInstance builds new ones for each test's Robolectric application instead of reusing ones
     * made for an earlier test.
     */
    private static final Class<?>[] SINGLETONS = {LoginManager.class, LoginLoader.class, StatusResultApi.class,
            RemarkApi.class, UserListApi.class, CommissionLoader.class, CompletionChecker.class, HistoryApi.class,
            UtilityReportTask.class, RechargeRequest.class, VolleyRequester.class, AccountRequest.class,
            CareNumberRequester.class, BannerRequest.class, ApiRequester.class, AwardListLoader.class, BankListLoader.class,
            BasicUserListApi.class, LogoutApi.class, PaymentHistoryApi.class, ResultLoader.class, StatusRequester.class,
            SubmitRequest.class, TransactionLoader.class, ChannelsFetcher.class, PlansFetcher.class, RawResponseFetcher.class};

    private StandInServer server;
    private Context context;
    private AppPreferences prefs;
    private final List<String> replies = new ArrayList<>();
    /**
     * Records each callback as tag, colon and message, the form every assertion compares whole.
     */
    private final ResponseListener listener = (tag, message) -> replies.add(tag + ": " + message);
    /**
     * Set by the three-argument recharge callback, so the response object can be checked after
     * reply returns.
     */
    private RechargeResponse recharge;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.start();
        System.setProperty(ServerSetting.PROPERTY, server.url());
        context = RuntimeEnvironment.getApplication();
        ServerSetting.storeSessionSettings(context);
        prefs = new AppPreferences(context);
        // getField finds only public fields, and set with a null target works only because the
        // field is static.
        for (Class<?> singleton : SINGLETONS) {
            singleton.getField("instance").set(null, null);
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // Cleared so a later test does not reach this test's stopped server.
        System.clearProperty(ServerSetting.PROPERTY);
    }

    /** Sends a request, waits until its reply has been handled and checks there was one callback only. */
    private String reply(Runnable request) throws InterruptedException {
        // Cleared so a callback left from an earlier request does not count.
        replies.clear();
        request.run();
        // Waits up to 250 rounds of 20 ms, about 5 seconds, idling the main looper each round so
        // callbacks posted to it run; stops at the first callback.
        for (int i = 0; i < 250 && replies.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Five more rounds, about 100 ms, give a second callback time to arrive, so a class that
        // answers twice fails the count below.
        for (int i = 0; i < 5; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The assertion message lists every callback, so a failure shows what arrived.
        assertEquals("callbacks " + replies, 1, replies.size());
        return replies.get(0);
    }

    private String session(String path) {
        // Session URLs are the stored domain, then the stored version value, then the path.
        return prefs.getDomain() + prefs.getV5Value() + path;
    }

    private Map<String, String> params(String... keysAndValues) {
        Map<String, String> params = new HashMap<>();
        // Every request carries the format and API token entries; the token is read when params
        // runs, so after a sign-in it is the new session's token.
        params.put(prefs.getFormat(), prefs.getJsonFile());
        params.put(prefs.getApiParam(), prefs.getApiToken());
        // Keys and values alternate; an odd count throws ArrayIndexOutOfBoundsException on the
        // last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            params.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return params;
    }

    private String signIn(String mobile, String password) throws InterruptedException {
        // The mobile number goes both to login and in the user id parameter; session and params
        // run inside the lambda, so they read the preferences as they are when reply runs it.
        return reply(() -> LoginManager.getInstance(context).login(listener, mobile, password, true,
                session(prefs.getUserLogins()), params(prefs.getUserIdParam(), mobile, prefs.getPassword(), password)));
    }

    @Test
    public void loginSignsInAsksForOtpOrRefuses() throws Exception {
        // A good password signs in, stores the balance and a token longer than 20 characters, and
        // caches two notices; the same number with a wrong password is refused.
        assertEquals("SUCCESS: Welcome Asha", signIn("9000000001", "retail@1"));
        assertEquals("1500.00", prefs.getUserBalance());
        assertTrue(prefs.getApiToken().length() > 20);
        assertEquals(2, AppCache.notices.size());
        assertEquals("FAILED: Invalid mobile number or password", signIn("9000000001", "wrong"));
        // LoginLoader for the second account answers RESEND with the OTP message instead of
        // signing in.
        assertEquals("RESEND: An OTP has been sent to 9000000002",
                reply(() -> LoginLoader.getInstance(context).login(listener, "9000000002", "retail@2", true,
                        session(prefs.getUserLogins()), params(prefs.getUserIdParam(), "9000000002", prefs.getPassword(), "retail@2"))));
    }

    /**
     * The data array of one provider group as Gson serializes it.
     */
    private static JsonArray data(JsonElement group) {
        return group.getAsJsonObject().getAsJsonArray("data");
    }

    @Test
    public void sessionListsFillTheirCaches() throws Exception {
        // Signs in as account 9000000003 so the following requests carry its token.
        signIn("9000000003", "dist@3");
        assertEquals("USER: Load", reply(() -> UserListApi.getInstance(context).request(listener,
                session(prefs.getUserDownline()), params())));
        // The reply's message says little, so the checks read the caches the request filled.
        assertEquals("Imran Ali", AppCache.users.get(2).getName());
        // The commission callback's message is null, so the checks fall on
        // AppCache.providerGroups.
        assertEquals("COMM: null", reply(() -> CommissionLoader.getInstance(context).loadCommissions(listener,
                session(prefs.getUserComm()), params())));
        // Each group lists its own providers, each provider its own slabs.
        JsonArray groups = new Gson().toJsonTree(AppCache.providerGroups).getAsJsonArray();
        for (JsonElement group : groups) {
            // For example, a group whose providersCount is 3 must have three entries in data.
            assertEquals(group.getAsJsonObject().get("providersCount").getAsInt(), data(group).size());
        }
        assertEquals(2, data(groups.get(1)).get(0).getAsJsonObject().getAsJsonArray("slabs").size());
        assertEquals(0, data(groups.get(0)).get(2).getAsJsonObject().getAsJsonArray("slabs").size());

        // Switches to the retail account for its history and report.
        signIn("9000000001", "retail@1");
        assertEquals("HISTORY: Load", reply(() -> HistoryApi.getInstance(context).send(listener,
                session(prefs.getRechargeHistory()), params(prefs.getOffsetParam(), "0", prefs.getRowValue(), "2"))));
        // Offset 0 and 2 rows ask for the first page of two; the ids come back as T1003, then
        // T1002.
        assertEquals("T1003 T1002", AppCache.cachedItems.get(0).getTransactionId() + " " + AppCache.cachedItems.get(1).getTransactionId());
        assertEquals("RPM: Load", reply(() -> UtilityReportTask.getInstance(context).execute(listener,
                session(prefs.getTodayUser()), params())));
        // The report's closing balance matches the 1500.00 balance stored at this account's
        // sign-in.
        assertEquals("1500.00", AppCache.mainBalance.getClosingBalance());
    }

    @Test
    public void sessionCallsReportWhatTheServerDid() throws Exception {
        signIn("9000000001", "retail@1");
        // RechargeRequest's listener takes the response as a third argument, which is kept in
        // recharge.
        assertEquals("RECHARGE: Airtel recharge of 199.00 to 9811112222 done", reply(() -> RechargeRequest.getInstance(context).send(
                (type, message, response) -> { replies.add(type + ": " + message); recharge = response; },
                session(prefs.getUserCall()), params(prefs.getMobileNumberParam(), "9811112222", prefs.getCodeParam(), "1",
                        prefs.getAmount(), "199"))));
        // The balance after the recharge is 1500.00 less 199.00, that is 1301.00.
        assertEquals("SUCCESS 1301.00", recharge.getStatus() + " " + recharge.getBalance());
        assertEquals("COMP: Complaint registered for T1001: wrong number", reply(() -> CompletionChecker.getInstance(context)
                .checkCompletion(listener, session(prefs.getUserComplaints()), params(prefs.getReqId(), "T1001", prefs.getReason(), "wrong number"))));
        Map<String, String> registration = params(prefs.getMobileParam(), "9000000001", prefs.getNameParam(), "Asha");
        // Registering a mobile number the server already knows is refused with FAILED.
        assertEquals("FAILED: Mobile number 9000000001 is already registered", reply(() -> StatusResultApi.getInstance(context)
                .request(listener, session(prefs.getRegisterState()), registration)));
    }

    @Test
    public void fixedHostRepliesReachTheirCallers() throws Exception {
        // One shared parameter map for all these calls; they send to fixed AppConstants URLs or to
        // the domain, not to session paths.
        Map<String, String> number = params(AppConstants.numberKey, "9811112222", "Optional1", "Asha", AppConstants.opCodeParam, "1");
        assertEquals("SUCCESS: Thank you Asha, we will call you on 9811112222",
                reply(() -> RemarkApi.getInstance(context).request(listener, AppConstants.requestCallUrl, number)));
        // VolleyRequester passes the raw JSON body on as its message, so the check is a pattern
        // over that text.
        assertTrue(reply(() -> VolleyRequester.getInstance(context).request(listener, AppConstants.opLookUpUrl, number))
                .matches("OPCODE: \\{.*\"OpCode\":\"1\",\"Circle\":\"Delhi\".*"));
        assertEquals("CARE: Airtel", reply(() -> CareNumberRequester.getInstance(context).request(listener,
                AppConstants.customerCareNumberUrl, number)));
        // CareNumberRequester also caches the formatted care number in CareNumberStore.
        assertEquals(Arrays.asList("Airtel customer care: 121"), CareNumberStore.careNumbers);
        // No session parameters here: an empty map, sent to the domain plus the operator path.
        assertEquals("OP: 1 operators", reply(() -> AccountRequest.getInstance(context).sendRequest(listener,
                prefs.getDomain() + AppConstants.opCallLpsPath, new HashMap<>())));
        assertEquals("City Power", AppCache.operatorList.get(0).getName());
        assertEquals("899: Load", reply(() -> BannerRequest.getInstance(context).request(listener,
                session(AppConstants.slidersImagesPath), params())));
        // The banner's image URL is the server URL plus its path, with the space left as it is.
        assertEquals(server.url() + "images/banners/festive offer.png", AppCache.banners.get(0).getImageUrl());
    }

    /** One class of each reply shape, each sending to its own plugged path. */
    private Map<String, Consumer<String>> shapes() {
        // LinkedHashMap keeps insertion order, so plugged returns results in the order the
        // assertions list them.
        Map<String, Consumer<String>> shapes = new LinkedHashMap<>();
        shapes.put("login", url -> LoginManager.getInstance(context).login(listener, "1", "2", true, url, params()));
        shapes.put("loginOtp", url -> LoginLoader.getInstance(context).login(listener, "1", "2", true, url, params()));
        shapes.put("status", url -> StatusResultApi.getInstance(context).request(listener, url, params()));
        shapes.put("remark", url -> RemarkApi.getInstance(context).request(listener, url, params()));
        shapes.put("users", url -> UserListApi.getInstance(context).request(listener, url, params()));
        shapes.put("history", url -> HistoryApi.getInstance(context).send(listener, url, params()));
        shapes.put("lookup", url -> VolleyRequester.getInstance(context).request(listener, url, params()));
        shapes.put("check", url -> ApiRequester.getInstance(context).request(listener, url, params()));
        shapes.put("banners", url -> BannerRequest.getInstance(context).request(listener, url, params()));
        return shapes;
    }

    /** Plugs each shape's path with this status and body and collects the callbacks. */
    private List<String> plugged(int status, String body) throws InterruptedException {
        List<String> got = new ArrayList<>();
        for (Map.Entry<String, Consumer<String>> shape : shapes().entrySet()) {
            // Each shape gets its own plugged path under its key, so a plug meant for one shape
            // never answers another.
            String url = "https://api.valdezo.example/plugged/" + shape.getKey();
            // server.plug sets the status and body that this path answers with before the request
            // goes out.
            server.plug(url, status, body);
            // Each entry is the shape's key, a space, then its one callback.
            got.add(shape.getKey() + " " + reply(() -> shape.getValue().accept(url)));
        }
        return got;
    }

    @Test
    public void emptyBodiesGiveTheEmptyBranch() throws Exception {
        // With an empty 200 body most classes give their empty-branch tag; lookup passes the empty
        // body through as its message.
        assertEquals(Arrays.asList("login ELSE: Server not Responding!", "loginOtp ELSE: Server not Responding!",
                "status ELSE: Server not Responding!", "remark ELSE: Server not Responding!", "users NOUSER: No Record Found!",
                "history ELSE: No Record Found!", "lookup OPCODE: ", "check ELSE: No Record Found!",
                "banners 900: No Record Found!"), plugged(200, ""));
    }

    @Test
    public void bodiesThatAreNotTheJsonExpectedGiveError() throws Exception {
        // A non-JSON 200 body gives ERROR for most classes, with three exclamation marks only for
        // the two login classes, while lookup and check hand the body back as their message.
        assertEquals(Arrays.asList("login ERROR: Something wrong happening!!!", "loginOtp ERROR: Something wrong happening!!!",
                "status ERROR: Something wrong happening!!", "remark ERROR: Something wrong happening!!",
                "users ERROR: Something wrong happening!!", "history ERROR: Something wrong happening!!",
                "lookup OPCODE: <p>down</p>", "check Check: <p>down</p>", "banners ERROR: Something wrong happening!!"),
                plugged(200, "<p>down</p>"));
    }

    @Test
    public void httpErrorsGiveTheirMessageOnce() throws Exception {
        // Messages and statuses pair by index: 404 resource not found, 500 generic error, 503
        // maintenance, 504 gateway timeout.
        String[] messages = {AppConstants.resourceNotFoundMessage, AppConstants.genericErrorMessage,
                AppConstants.maintenanceMessage, AppConstants.gatewayTimeoutMessage};
        int[] statuses = {404, 500, 503, 504};
        for (int i = 0; i < statuses.length; i++) {
            // The body is valid JSON, so only the status decides the callback.
            for (String got : plugged(statuses[i], "{}")) {
                // Strips the shape key up to the first space; the full line is the failure
                // message.
                assertEquals(got, "ERROR: " + messages[i], got.substring(got.indexOf(' ') + 1));
            }
        }
    }

    @Test
    public void noResponseAtAllGivesOneError() throws Exception {
        int closedPort;
        // Port 0 asks the system for a free port; the socket closes at the end of the block,
        // leaving a port nothing listens on.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Points ServerSetting at that closed port, so requests get no response at all.
        System.setProperty(ServerSetting.PROPERTY, "http://localhost:" + closedPort + "/");
        // shapes returns a new map on each call, so adding entries here changes no other test.
        Map<String, Consumer<String>> calls = shapes();
        calls.put("awards", url -> AwardListLoader.getInstance(context).loadAwards(listener, url, params()));
        calls.put("banks", url -> BankListLoader.getInstance(context).sendRequest(listener, url, params()));
        calls.put("basicUsers", url -> BasicUserListApi.getInstance(context).request(listener, url, params()));
        calls.put("commission", url -> CommissionLoader.getInstance(context).loadCommissions(listener, url, params()));
        calls.put("complaint", url -> CompletionChecker.getInstance(context).checkCompletion(listener, url, params()));
        calls.put("logout", url -> LogoutApi.getInstance(context).request(listener, url, params()));
        calls.put("fills", url -> PaymentHistoryApi.getInstance(context).request(listener, url, params()));
        calls.put("result", url -> ResultLoader.getInstance(context).loadResult(listener, url, params()));
        calls.put("payment", url -> StatusRequester.getInstance(context).sendRequest(listener, url, params()));
        calls.put("submit", url -> SubmitRequest.getInstance(context).loadStatus(listener, url, params()));
        calls.put("transactions", url -> TransactionLoader.getInstance(context).loadTransactions(listener, url, params()));
        calls.put("channels", url -> ChannelsFetcher.getInstance(context).request(listener, url, params()));
        calls.put("plans", url -> PlansFetcher.getInstance(context).request(listener, url, params()));
        calls.put("raw", url -> RawResponseFetcher.getInstance(context).request(listener, url, params()));
        for (Map.Entry<String, Consumer<String>> call : calls.entrySet()) {
            // Every class, the nine reply shapes and fourteen more, must give one ERROR with the
            // internal server error message; reply also checks that there is only one callback.
            assertEquals(call.getKey(), "ERROR: " + AppConstants.internalServerErrorMessage,
                    reply(() -> call.getValue().accept("https://api.valdezo.example/" + call.getKey())));
        }
    }
}
