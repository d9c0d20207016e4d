/*
 * Each request is handled by reading its whole body, answering picture paths straight from the
 * stored bytes, and otherwise parsing a body that starts with "{" as JSON (other bodies become an
 * empty object) before routing it by path. Sign-in, registration, captcha, password reset, member
 * items, day cards, activation codes and the union order path are answered without a session.
 * Other /valsavan/app/ paths first need a "token" header that a sign-in or registration issued, or
 * they get 401; paths outside /valsavan/app/ get an empty 404. Failures still go out as HTTP 200
 * with a code and msg envelope, and a RuntimeException during parsing or routing becomes a 400
 * envelope. State lives only in concurrent maps, and one counter numbers both users and orders.
 */
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the app's own server (api.example, app-server.example and server.example under
 * /valsavan/ and /union/): sign-in and registration, user info, member products, Ping++ orders,
 * activation codes, day cards and picture upload. It runs on this machine and keeps everything
 * in memory. Sign-in and registration work for any well-formed account and give a user who is
 * not VIP; orders stay unpaid; activation codes are refused; nothing here grants VIP.
 * Point the app at it with -Dvalsavan.server=http://127.0.0.1:PORT.
 *
 * Start: java -cp target/classes:~/.m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar server.AppServer [port]
 */
public class AppServer {

    static final class Account {
        String userId, account, password, nickName, avatar, email, sex, openId, unionId, platform;
        int bindMobile;

        JSONObject toJson() {
            JSONObject o = new JSONObject(true);
            o.put("userId", userId);
            o.put("account", account);
            o.put("nickName", nickName);
            o.put("avatar", avatar);
            o.put("email", email);
            o.put("sex", sex);
            o.put("openId", openId);
            o.put("unionId", unionId);
            o.put("platform", platform);
            o.put("bindMobile", bindMobile);
            o.put("vipExpireTime", 0);
            return o;
        }
    }

    /** The day cards (content, note); each date gets the one its day number picks. */
    private static final String[][] DAY_CARDS = {
            {"A penny saved is a penny earned.", "省一分是一分。"},
            {"Little and often fills the purse.", "积少成多，钱袋自满。"},
            {"Waste not, want not.", "俭则不匮。"},
            {"Take care of the pence and the pounds will take care of themselves.", "小处节省，大处自丰。"},
            {"Cut your coat according to your cloth.", "量入为出。"},
    };

    private final HttpServer http;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final Map<String, String> captchas = new ConcurrentHashMap<>();
    private final Map<String, byte[]> pictures = new ConcurrentHashMap<>();
    private final Map<String, JSONObject> orders = new ConcurrentHashMap<>();
    private final AtomicLong ids = new AtomicLong(10000);
    private final Random random = new Random();

    private AppServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /** Starts a server on the port (0 picks a free one). */
    public static AppServer start(int port) throws IOException {
        AppServer server = new AppServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        AppServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("app server stand-in at " + server.baseUrl()
                + " (run the app with -Dvalsavan.server=" + server.baseUrl() + ")");
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] raw = readAll(ex.getRequestBody());
        if (path.startsWith("/valsavan/pictures/")) {
            byte[] picture = pictures.get(path.substring("/valsavan/pictures/".length()));
            send(ex, picture == null ? 404 : 200, picture == null ? new byte[0] : picture, "image/*");
            return;
        }
        JSONObject reply;
        try {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            JSONObject body = text.startsWith("{") ? JSON.parseObject(text) : new JSONObject();
            reply = route(path, body, raw, ex);
        } catch (RuntimeException e) {
            reply = fail(400, "请求格式错误");
        }
        if (reply == null) {
            send(ex, 404, new byte[0], "text/plain");
            return;
        }
        send(ex, 200, reply.toJSONString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private JSONObject route(String path, JSONObject body, byte[] raw, HttpExchange ex) {
        Account me = userOf(ex.getRequestHeaders().getFirst("token"));
        switch (path) {
            case "/valsavan/app/user/loginV3":
                return login(body);
            case "/valsavan/app/user/registerV3":
                return register(body);
            case "/valsavan/app/commonability/sendMobileCaptcha":
                return sendCaptcha(body.getString("mobile"));
            case "/valsavan/app/user/resetPassword":
                return resetPassword(body);
            case "/valsavan/app/item/queryMemberItemList":
                return ok(new JSONObject().fluentPut("itemInfoList", memberItems()));
            case "/valsavan/app/content/queryDayCard":
                String[] card = DAY_CARDS[(int) Math.floorMod(LocalDate.parse(body.getString("date")).toEpochDay(), (long) DAY_CARDS.length)];
                return ok(new JSONObject().fluentPut("content", card[0])
                        .fluentPut("note", card[1]).fluentPut("picurl", null));
            case "/valsavan/app/user/exchangeActiveCode":
                return me == null ? fail(401, "请先登录") : fail(400, "激活码无效");
            case "/valsavan/app/user/generateActiveCode":
                return me == null ? fail(401, "请先登录") : fail(403, "没有生成激活码的权限");
            case "/union/api/charge/createCutePigPingppOrder":
                return createOrder(null, body);
            default:
                break;
        }
        if (!path.startsWith("/valsavan/app/")) {
            return null;
        }
        if (me == null) {
            return fail(401, "登录已过期");
        }
        switch (path) {
            case "/valsavan/app/user/query":
                Account queried = accounts.get(String.valueOf(body.getString("userId")));
                return queried == null ? fail(404, "用户不存在") : ok(loginData(queried, null));
            case "/valsavan/app/user/update":
                if (body.containsKey("nickName")) {
                    me.nickName = body.getString("nickName");
                }
                if (body.containsKey("avatar")) {
                    me.avatar = body.getString("avatar");
                }
                return ok(loginData(me, null));
            case "/valsavan/app/user/logoutUser":
                accounts.remove(me.userId);
                tokens.values().removeIf(me.userId::equals);
                return ok("注销成功");
            case "/valsavan/app/user/bindMobile":
                String mobile = body.getString("mobile");
                if (!isMobile(mobile) || !checkCaptcha(mobile, body.getString("captcha"))) {
                    return fail(400, "验证码错误");
                }
                if (findByAccount(mobile) != null && findByAccount(mobile) != me) {
                    return fail(400, "该手机号已被绑定");
                }
                me.account = mobile;
                me.bindMobile = 1;
                return ok("绑定成功");
            case "/valsavan/app/user/unBindPhone":
                me.bindMobile = 0;
                return ok("解绑成功");
            case "/valsavan/app/charge/createPingppOrder":
                return createOrder(me, body);
            case "/valsavan/app/charge/queryOrderInfo":
                JSONObject order = orders.get(String.valueOf(body.getString("orderId")));
                return order == null ? fail(404, "订单不存在") : ok(new JSONObject().fluentPut("orderInfo", order));
            case "/valsavan/app/picture/upload":
                String key = me.userId + "_" + UUID.randomUUID().toString().replace("-", "");
                pictures.put(key, raw);
                String host = ex.getRequestHeaders().getFirst("Host");
                return ok(new JSONObject().fluentPut("key", key)
                        .fluentPut("url", "http://" + host + "/valsavan/pictures/" + key));
            default:
                return null;
        }
    }

    private JSONObject login(JSONObject body) {
        int type = body.getIntValue("loginType");
        if (type == 0) {
            String openId = body.getString("openId");
            if (isEmpty(openId)) {
                return fail(400, "第三方账号信息缺失");
            }
            for (Account a : accounts.values()) {
                if (openId.equals(a.openId)) {
                    return ok(loginData(a, newToken(a)).fluentPut("loginType", 0));
                }
            }
            return ok(new JSONObject().fluentPut("isNeedRegister", 1).fluentPut("loginType", 0));
        }
        String name = type == 1 ? body.getString("account") : body.getString("mobile");
        if (isEmpty(name) || (type != 1 && !isMobile(name))) {
            return fail(400, type == 1 ? "账号不能为空" : "手机号格式错误");
        }
        Account account = findByAccount(name);
        if (type == 3) {
            if (!checkCaptcha(name, body.getString("captcha"))) {
                return fail(400, "验证码错误");
            }
            if (account == null) {
                account = newAccount(name, null);
                account.bindMobile = 1;
            }
        } else {
            String password = body.getString("password");
            if (isEmpty(password)) {
                return fail(400, "密码不能为空");
            }
            if (account == null) {
                // A well-formed account signs in the first time it is seen.
                account = newAccount(name, password);
                account.bindMobile = type == 2 ? 1 : 0;
            } else if (!password.equals(account.password)) {
                return fail(400, "账号或密码错误");
            }
        }
        return ok(loginData(account, newToken(account)).fluentPut("loginType", type));
    }

    private JSONObject register(JSONObject body) {
        String name = body.getString("account");
        String password = body.getString("password");
        if (isEmpty(name) || isEmpty(password)) {
            return fail(400, "账号和密码不能为空");
        }
        if (findByAccount(name) != null) {
            return fail(400, "该账号已注册");
        }
        Account account = newAccount(name, password);
        account.nickName = isEmpty(body.getString("nickName")) ? account.nickName : body.getString("nickName");
        account.avatar = body.getString("avatar");
        account.email = body.getString("email");
        account.sex = body.getString("sex");
        account.openId = body.getString("openId");
        account.unionId = body.getString("unionId");
        account.platform = body.getString("platform");
        account.bindMobile = isMobile(name) ? 1 : 0;
        return ok(loginData(account, newToken(account)).fluentPut("loginType", 1));
    }

    private JSONObject sendCaptcha(String mobile) {
        if (isEmpty(mobile)) {
            return fail(400, "手机号不能为空");
        }
        String code = String.format("%06d", random.nextInt(1000000));
        captchas.put(mobile, code);
        System.out.println("captcha for " + mobile + ": " + code);
        return ok("发送成功");
    }

    private JSONObject resetPassword(JSONObject body) {
        Account account = findByAccount(String.valueOf(body.getString("account")));
        if (account == null) {
            return fail(400, "账号不存在");
        }
        if (!checkCaptcha(account.account, body.getString("captcha")) || isEmpty(body.getString("password"))) {
            return fail(400, "验证码错误");
        }
        account.password = body.getString("password");
        return ok("重置成功");
    }

    private JSONObject createOrder(Account me, JSONObject body) {
        String orderNo = "O" + System.currentTimeMillis() + ids.incrementAndGet();
        JSONObject order = new JSONObject(true);
        order.put("orderId", orderNo);
        order.put("status", "1");
        order.put("dailyUserId", me == null ? null : me.userId);
        order.put("payChannel", body.getString("payChannel"));
        order.put("itemId", body.getString("itemId"));
        order.put("platform", "APP");
        orders.put(orderNo, order);
        JSONObject charge = new JSONObject(true);
        charge.put("id", "ch_" + orderNo);
        charge.put("object", "charge");
        charge.put("order_no", orderNo);
        charge.put("channel", body.getString("payChannel"));
        charge.put("amount", body.getIntValue("price"));
        charge.put("paid", false);
        return ok(new JSONObject().fluentPut("charge", charge.toJSONString()));
    }

    private static JSONArray memberItems() {
        JSONArray items = new JSONArray();
        String[][] rows = {{"1", "月度会员", "12", "18"}, {"2", "年度会员", "68", "98"}, {"3", "永久会员", "128", "198"}};
        for (String[] row : rows) {
            items.add(new JSONObject(true).fluentPut("itemId", row[0]).fluentPut("itemName", row[1])
                    .fluentPut("price", row[2]).fluentPut("originalPrice", row[3]));
        }
        return items;
    }

    private Account newAccount(String name, String password) {
        Account account = new Account();
        account.userId = String.valueOf(ids.incrementAndGet());
        account.account = name;
        account.password = password;
        account.nickName = "萌猪" + account.userId;
        account.platform = "APP";
        accounts.put(account.userId, account);
        return account;
    }

    private Account findByAccount(String name) {
        for (Account a : accounts.values()) {
            if (name.equals(a.account)) {
                return a;
            }
        }
        return null;
    }

    private Account userOf(String token) {
        String userId = token == null ? null : tokens.get(token);
        return userId == null ? null : accounts.get(userId);
    }

    private String newToken(Account account) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, account.userId);
        return token;
    }

    private boolean checkCaptcha(String mobile, String captcha) {
        return captcha != null && captcha.equals(captchas.get(mobile));
    }

    private static JSONObject loginData(Account account, String token) {
        return new JSONObject(true).fluentPut("isNeedRegister", 0).fluentPut("expire", 30 * 24 * 3600)
                .fluentPut("token", token).fluentPut("userInfo", account.toJson()).fluentPut("platform", "APP");
    }

    private static boolean isMobile(String s) {
        return s != null && s.matches("1\\d{10}");
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static JSONObject ok(Object data) {
        return new JSONObject(true).fluentPut("code", 200).fluentPut("msg", "成功").fluentPut("data", data);
    }

    private static JSONObject fail(int code, String msg) {
        return new JSONObject(true).fluentPut("code", code).fluentPut("msg", msg).fluentPut("data", null);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, byte[] bytes, String type) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
